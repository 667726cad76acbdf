// Stand-in for the JPush JPushInterface: there is no push server to report to, so reports are dropped.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
    }
}
