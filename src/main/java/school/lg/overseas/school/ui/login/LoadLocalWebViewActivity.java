/*
 * Shows a web page in a WebView under a toolbar titled by the caller; the title and the address
 * arrive as intent extras.
 */
package school.lg.overseas.school.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import school.lg.overseas.school.R;
import school.lg.overseas.school.base.BaseActivityV2;

public class LoadLocalWebViewActivity extends BaseActivityV2 {

    @BindView(R.id.webView)
    WebView webView;

    private String title;
    private String url;

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, LoadLocalWebViewActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, title);
        intent.putExtra(Intent.EXTRA_INDEX, url);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Bundle bundle) {
        // Both extras are copied into fields here so that initToolbar and initWidget can use them.
        // A missing extra leaves its field null.
        title = getIntent().getStringExtra(Intent.EXTRA_TEXT);
        url = getIntent().getStringExtra(Intent.EXTRA_INDEX);
        return super.initArgs(bundle);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        tv_title.setText(title);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        webView.loadUrl(url);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_loacl_webview;
    }
}
