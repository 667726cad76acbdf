/*
 * Shows a WebView screen titled 咨询 that loads ConstantBySean.SHANG_QIAO with JavaScript and DOM
 * storage on and file access off. During widget setup, initSetting configures the settings and
 * sets two clients. One client logs JavaScript alerts. The other dials tel: links, ignores
 * text/plain links, loads addresses that start with http in place, and closes the screen for any
 * other address.
 */
package school.lg.overseas.school.ui.other;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.blankj.utilcode.util.PhoneUtils;
import com.privetix.common.utils.LogUtil;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.utils.ConstantBySean;

public class BaiduActivity extends BaseActivityV2 {

  @BindView(R.id.webview)
  WebView webview;

  @Override
  protected void initWidget() {
    super.initWidget();
    initSetting();
    tv_title.setText("咨询");
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

  }

  private void initSetting() {
    WebSettings settings = webview.getSettings();
    settings.setJavaScriptEnabled(true);
    //设置DOM StorageEnabled
    settings.setDomStorageEnabled(true);
    //处理网页消息用户交互
    webview.setWebChromeClient(new WebChromeClient() {

      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        LogUtil.logI("测试测试web", "onJsAlert");
        // This keeps the default alert handling and only adds logging.
        return super.onJsAlert(view, url, message, result);
      }
    });
    //允许应用缓存
    settings.setAppCacheEnabled(true);
    //允许访问内容提供者
    settings.setAllowContentAccess(true);
    //禁止访问文件
    settings.setAllowFileAccess(false);
    settings.setAllowFileAccessFromFileURLs(false);
    settings.setAllowUniversalAccessFromFileURLs(false);

    webview.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.logI("测试测试web", "shouldOverrideUrlLoading" + url);
        // contains matches tel: anywhere in the URL. For example, tel:400-123-4567 splits into
        // "tel" and "400-123-4567", and the number is dialled as 4001234567.
        if (url.contains("tel:")) {
          String[] split = url.split(":");
          if (split.length > 1) {
            PhoneUtils.dial(split[1].replace("-", ""));
          }
          // Returns true even when nothing follows the colon, so the WebView never tries to load a
          // tel: link itself.
          return true;
        }
        if (url.contains("text/plain")) {
          return true;
        }

        if (url.startsWith("http")) {
          view.loadUrl(url);
          return false;
        } else {
          // Any address that does not start with http, such as an app scheme link, closes the
          // activity instead of being loaded.
          finish();
          return true;
        }
      }

    });
    // Both clients are set before this first load, so the first page and its links already go
    // through them.
    String url = ConstantBySean.SHANG_QIAO;

    webview.loadUrl(url);

  }


  @Override
  protected int getContentLayoutId() {
    // This layout must contain a WebView with id webview for the bound field.
    return R.layout.activity_baidu;
  }
}
