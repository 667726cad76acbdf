/*
 * On each broadcast it receives, creates a WeChat SDK API object for the given context and
 * registers the app ID with it.
 */
package school.lg.overseas.school;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, null);
        wxapi.registerApp("YOUR_WX_APP_ID");
    }
}
