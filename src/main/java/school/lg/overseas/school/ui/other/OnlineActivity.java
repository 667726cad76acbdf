/*
 * Hosts a web view for a URL passed through start. initArgs refuses a launch without a url.
 * initWidget sets the title, enables JavaScript and DOM storage, sends tel: links to the dialer
 * and loads the page. The back button first walks back through the page history and leaves the
 * screen only when there is none.
 */
package school.lg.overseas.school.ui.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.PhoneUtils;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;
import school.lg.overseas.school.view.web.CommenWebView;

/**
 * Web page screen: online consultation or an H5 page, with the given title or "咨询".
 */
public class OnlineActivity extends BaseActivityV2 {

  // Bound by OnlineActivity_ViewBinding.
  CommenWebView web;

  private String url;
  private String title;

  public static void start(Context context, String url) {
    start(context, url, null);
  }

  public static void start(Context context, String url, String title) {
    Intent intent = new Intent(context, OnlineActivity.class);
    intent.putExtra("url", url);
    intent.putExtra("title", title);
    // Starting from a context that is not an Activity, such as the application, needs the new-task
    // flag, or startActivity throws.
    if (!(context instanceof android.app.Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  protected boolean initArgs(Bundle bundle) {
    // A missing or empty url returns false here, and url and title stay unset.
    if (bundle == null || TextUtils.isEmpty(bundle.getString("url"))) {
      return false;
    }
    url = bundle.getString("url");
    title = bundle.getString("title");
    return true;
  }

  @Override
  protected void initWidget() {
    super.initWidget();
    tv_title.setText(TextUtils.isEmpty(title) ? "咨询" : title);
    WebSettings settings = web.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setAllowFileAccess(false);
    web.setWebChromeClient(new WebChromeClient());
    web.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // For example, tel:400-123-456 dials 400123456: the prefix is cut and the dashes removed
        // before PhoneUtils opens the dialer, and returning true keeps the web view from loading
        // the link.
        if (url.startsWith("tel:")) {
          PhoneUtils.dial(url.substring(4).replace("-", ""));
          return true;
        }
        // http and https links return false and load inside the web view; other schemes return
        // true, so the web view does not load them.
        return !url.startsWith("http");
      }
    });
    web.loadUrl(url);
  }

  @Override
  protected void backClick() {
    if (web.canGoBack()) {
      web.goBack();
    } else {
      super.backClick();
    }
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_online;
  }
}
