package com.privetix.common.common.app;

import com.blankj.utilcode.util.Utils;

/**
 * Application base of the common module. getInstance serves as a context where none is at hand.
 */
public class Application extends android.app.Application {

    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The utilcode helpers (toasts, prefs, paths) read the app from here.
        Utils.init(this);
    }
}
