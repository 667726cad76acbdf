/*
 * Static helpers that parse strings into numbers with a fallback of 0, format numbers through
 * DecimalFormat, test for all-digit text, cut out the text between two markers, and mask
 * phone-like digit runs. None of them keeps state between calls.
 */
package com.privetix.common.utils;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.RegexUtils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {


    public static int StringToInt(String intStr) {
        int num = 0;
        try {
            // Any parse failure, including null or "12a", leaves the result at 0.
            num = Integer.valueOf(intStr);
        } catch (Exception e) {

        }
        return num;
    }

    public static long StringToLong(String time) {
        // Null or empty input returns 0 without trying to parse; other failures are logged and
        // also give 0.
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        long l;
        try {
            l = Long.valueOf(time);
        } catch (Exception e) {
            Log.e("TimeUtils", "String to long is error");
            return 0;
        }
        return l;
    }

    public static double StringToDouble(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        double l;
        try {
            l = Double.valueOf(time);
        } catch (Exception e) {
            Log.e("TimeUtils", "String to long is error");
            return 0;
        }
        return l;
    }

    /**
     * ****************格式化方法******************
     * 格式化方法，根据传入的格式化字符串，生成DecimalFormat对象，再格式化参数传入的数字
     *
     * @param number 要格式化的数
     * @param format 类似于"#,##0.00"
     * @return 返回格式化后的文字
     */
    public static String format(int number, String format) {
        DecimalFormat df;
        // Uses the default locale's symbols, so "#,##0.00" turns 1234 into "1,234.00" in an
        // English locale.
        df = new DecimalFormat(format);
        return df.format(number);
    }

    // ========以文本格式返回给定的数字=========== //
    public static String format(double number, String format) {
        DecimalFormat df;
        df = new DecimalFormat(format);
        return df.format(number);
    }

    // ========验证给定的字符串是否全为数字=========== //
    public static boolean isPureDigital(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Without extra flags Java's \d means ASCII 0-9 only, so "0123" passes while "-1" and
        // "1.5" fail.
        String regex = "\\d+";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    // ========截取两个字符串中间的内容=========== //
    public static String subString(String mSource, String strStart,
                                   String strEnd) {

        /* 找出指定的2个字符在 该字符串里面的 位置 */
        int strStartIndex = mSource.indexOf(strStart);  //strStartIndex为strStart在mSource中首次出现的位置
        // Both markers are found by first occurrence. If strEnd first appears before strStart,
        // substring throws StringIndexOutOfBoundsException.
        int strEndIndex = mSource.indexOf(strEnd);  //strEndIndex为strEnd在mSource中的位置

        /* index 为负数 即表示该字符串中 没有该字符 */
        if (strStartIndex < 0) {
            return "";
        }
        if (strEndIndex < 0) {
            return "";
        }
        /* 开始截取 */
        String result = mSource.substring(strStartIndex, strEndIndex).substring(strStart.length());
        return result;
    }

    public static String hideAccountStaticWord(String account) {
        if (RegexUtils.isEmail(account)) {
            // Masks the middle four of each eleven-digit run, for example "13812345678" becomes
            // "138****5678". Both branches apply the same replacement, so the result does not
            // depend on isEmail.
            return account.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        } else {
            return account.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }

    }

}
