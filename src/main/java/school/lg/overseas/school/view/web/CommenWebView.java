package school.lg.overseas.school.view.web;

import android.content.Context;
import android.util.AttributeSet;

/**
 * HTML view of the detail screens; setText is setHtmlText under the name its callers use.
 */
public class CommenWebView extends BaseWebView {

    public CommenWebView(Context context) {
        super(context);
    }

    public CommenWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommenWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setText(String html) {
        setHtmlText(html);
    }

    public void setText(String html, String baseUrl) {
        setHtmlText(html, baseUrl);
    }
}
