/*
 * A pass-through activity that opens a WeChat mini program and then closes itself. start opens the
 * mini program's default page. startToMiniOnlineService adds the service extra, so onCreate sets
 * the request path to pages/service/service. onCreate builds a WXLaunchMiniProgram request for the
 * release build and sends it through an IWXAPI.
 */
package school.lg.overseas.school.ui.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import school.lg.overseas.school.R;

public class OpenWechatMiniProActivity extends AppCompatActivity {


  public static void start(Context c) {
    c.startActivity(new Intent(c, OpenWechatMiniProActivity.class));
  }

  public static void startToMiniOnlineService(Context c) {
    Intent intent = new Intent(c, OpenWechatMiniProActivity.class);
    intent.putExtra("service", true);
    c.startActivity(intent);
  }

  /**
   * Read from the intent in onCreate. It is false when the activity is opened through start, which
   * adds no extra.
   */
  private boolean isGoService = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_openchat_layout);
    isGoService = getIntent().getBooleanExtra("service", false);
    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
    if (isGoService) {
      req.path = "pages/service/service";
    }
    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
    api.sendReq(req);
    // Finishing right after sendReq keeps this blank activity off the back stack once WeChat
    // opens.
    finish();
  }


}
