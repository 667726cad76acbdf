package school.lg.overseas.school.view.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that shows an HTML fragment from the server, with images fitted to the width and
 * relative links resolved against a base URL.
 */
public class BaseWebView extends WebView {

    private float lineHeight = 1.5f;

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Line height of the text, as a multiple of the font size; applies to the next setHtmlText.
     */
    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setHtmlText(String html) {
        setHtmlText(html, null);
    }

    public void setHtmlText(String html, String baseUrl) {
        String page = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{margin:0;padding:0;word-wrap:break-word;line-height:" + lineHeight + ";}"
                + "img{max-width:100%;height:auto;}</style></head><body>"
                + (html == null ? "" : html) + "</body></html>";
        loadDataWithBaseURL(baseUrl, page, "text/html", "utf-8", null);
    }
}
