/*
 * Sets up app-wide services at start-up: PushDbUtil and AdDbUtil, registration with the WeChat SDK
 * under PayConfig.WX_APPID, and the default pull-to-refresh header and footer. A lifecycle
 * callback keeps a list of live activities, adding each when created and removing it when
 * destroyed, and finishAll closes every activity in that list.
 */
package school.lg.overseas.school;

import android.app.Activity;
import android.os.Bundle;

import com.privetix.common.common.app.Application;
import com.privetix.pay.PayConfig;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import school.lg.overseas.school.push.AdDbUtil;
import school.lg.overseas.school.push.PushDbUtil;

public class MyApplication extends Application {

    /**
     * Holds strong references from onActivityCreated until onActivityDestroyed. It is touched only
     * by lifecycle callbacks and finishAll.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static MyApplication getInstance() {
        // Casts the base class's instance, so it fails unless this class is the running
        // application object.
        return (MyApplication) Application.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PushDbUtil.init(this);
        AdDbUtil.init(this);
        WXAPIFactory.createWXAPI(this, null).registerApp(PayConfig.WX_APPID);
        // These defaults are set here so they apply to every SmartRefreshLayout that is built
        // afterwards.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /** Closes every open activity. */
    public void finishAll() {
        // Loops over a copy so that removals made by onActivityDestroyed during or after finish()
        // cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
