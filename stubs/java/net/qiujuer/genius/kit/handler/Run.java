// Stand-in for Genius kit-handler Run: runs an action on the main thread without waiting for it.
package net.qiujuer.genius.kit.handler;

import android.os.Handler;
import android.os.Looper;

import net.qiujuer.genius.kit.handler.runable.Action;

public final class Run {
    private static Handler uiHandler;

    public static void onUiAsync(final Action action) {
        if (uiHandler == null) uiHandler = new Handler(Looper.getMainLooper());
        uiHandler.post(action::call);
    }
}
