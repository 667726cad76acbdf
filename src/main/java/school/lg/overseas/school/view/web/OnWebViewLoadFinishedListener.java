/*
 * Callback receiving the loaded web view, plus a separate finish signal.
 */
package school.lg.overseas.school.view.web;

import android.view.View;

public interface OnWebViewLoadFinishedListener {
    void onLoadPageFinished(View wv);

    void onFinish();
}
