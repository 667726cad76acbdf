package com.privetix.lgwvideo.api;

import android.util.Log;

import io.reactivex.observers.DisposableObserver;

// Observer of the video module's requests: hands each result to onSuccess and logs failures.
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    protected abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        Log.e("BaseObserver", String.valueOf(e));
    }

    @Override
    public void onComplete() {
    }
}
