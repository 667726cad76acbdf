package com.privetix.common.utils;

import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/**
 * HTML text helpers.
 */
public class HtmlUtil {

    /**
     * Parses HTML into styled text; null gives empty text.
     */
    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Encodes the spaces of a URL so a player can open it.
     */
    public static String replaceSpace(String url) {
        return url == null ? null : url.replace(" ", "%20");
    }
}
