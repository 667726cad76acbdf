/*
 * Static helpers that hand control to the WeChat app. Three methods build a mini-program launch
 * request with one app id and a fixed original id, then send it through the SDK. The fourth starts
 * WeChat's launcher activity directly. No state is shared, so each call creates its own API
 * object.
 */
package school.lg.overseas.school.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class OpenWeChat {
    //跳转到微信端
    public static void goToWeChatProgram (Context context) {
        // The API object is only used within this call.
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_1";  //小程序原始id
        // In the SDK's numbering, 0 selects the release build.
        req.miniprogramType = 0;//可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
    //打开雅思测试小程序
    public static void goToIeltsTestWeChatProgram (Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_2";  //小程序原始id
        req.miniprogramType = 0;//可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
    //打开雅思小程序
    public static void goToIeltsMiniProgram (Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID_3";  //小程序原始id
        req.miniprogramType = 0;//可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
    //打开微信
    public static void openWechat(Context mcontext) {
        Intent intent = new Intent();
        // Naming the package and activity explicitly targets WeChat's own entry screen. If WeChat
        // is not installed, startActivity throws ActivityNotFoundException, and this method does
        // not catch it.
        ComponentName cmp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // This flag lets the launch work when the caller passes a non-Activity context; without
        // it, startActivity would throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        mcontext.startActivity(intent);
    }
}
