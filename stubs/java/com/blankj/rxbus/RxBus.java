// Stand-in for Blankj RxBus: events posted with a tag reach the subscribers of that tag whose callback
// takes the event's type, on the main thread (or the scheduler given).
package com.blankj.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final List<Subscription> subscriptions = new ArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public <T> void subscribe(Object subscriber, String tag, Callback<T> callback) {
        subscribe(subscriber, tag, AndroidSchedulers.mainThread(), callback);
    }

    public <T> void subscribe(Object subscriber, Scheduler scheduler, Callback<T> callback) {
        subscribe(subscriber, "", scheduler, callback);
    }

    private <T> void subscribe(Object subscriber, String tag, Scheduler scheduler, Callback<T> callback) {
        synchronized (subscriptions) {
            subscriptions.add(new Subscription(subscriber, tag == null ? "" : tag, scheduler, callback));
        }
    }

    public void post(Object event) {
        post(event, "");
    }

    public void post(Object event, String tag) {
        String key = tag == null ? "" : tag;
        List<Subscription> targets = new ArrayList<>();
        synchronized (subscriptions) {
            for (Subscription s : subscriptions) {
                if (s.tag.equals(key) && s.accepts(event)) targets.add(s);
            }
        }
        for (final Subscription s : targets) {
            s.scheduler.scheduleDirect(() -> {
                synchronized (subscriptions) {
                    if (!subscriptions.contains(s)) return;
                }
                s.deliver(event);
            });
        }
    }

    public void unregister(Object subscriber) {
        synchronized (subscriptions) {
            for (int i = subscriptions.size() - 1; i >= 0; i--) {
                if (subscriptions.get(i).subscriber == subscriber) subscriptions.remove(i);
            }
        }
    }

    public static abstract class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static final class Subscription {
        final Object subscriber;
        final String tag;
        final Scheduler scheduler;
        final Callback callback;
        final Class<?> eventType;

        Subscription(Object subscriber, String tag, Scheduler scheduler, Callback callback) {
            this.subscriber = subscriber;
            this.tag = tag;
            this.scheduler = scheduler;
            this.callback = callback;
            this.eventType = eventTypeOf(callback.getClass());
        }

        boolean accepts(Object event) {
            return event != null && (eventType == null || eventType.isInstance(event));
        }

        @SuppressWarnings("unchecked")
        void deliver(Object event) {
            callback.onEvent(event);
        }

        private static Class<?> eventTypeOf(Class<?> type) {
            for (Class<?> c = type; c != null && c != Callback.class; c = c.getSuperclass()) {
                Type superType = c.getGenericSuperclass();
                if (superType instanceof ParameterizedType) {
                    Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                    if (arg instanceof Class) return (Class<?>) arg;
                    if (arg instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
            return null;
        }
    }
}
