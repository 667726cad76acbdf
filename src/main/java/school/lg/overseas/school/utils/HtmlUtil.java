package school.lg.overseas.school.utils;

import android.text.Spanned;

/**
 * HTML text helpers of the app. fromHtml hands on to the common HtmlUtil.
 */
public class HtmlUtil {

    public static Spanned fromHtml(String html) {
        return com.privetix.common.utils.HtmlUtil.fromHtml(html);
    }

    /**
     * The plain text of the HTML, without tags or entities; null gives "".
     */
    public static String deleteHtmlTag(String html) {
        return fromHtml(html).toString().trim();
    }
}
