package school.lg.overseas.school.utils;

import com.privetix.common.utils.TimeUtil;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

import school.lg.overseas.school.http.NetworkTitle;

/**
 * Date helpers of the app. The conversions hand on to the common TimeUtil, the relative texts to
 * utilcode's TimeUtils.
 */
public class TimeUtils {

    public static final String YYYY_MM_dd = "yyyy.MM.dd";
    public static final String YYYY_MM_DD_HHMMSS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYYMMDDHHMMSS = "yyyyMMddHHmmss";

    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    public static String formatDate(long millis, String pattern) {
        return TimeUtil.dateToString(new Date(millis), pattern);
    }

    public static String longToString(long time, String pattern) {
        return TimeUtil.longToString(time, pattern);
    }

    public static Date stringToDate(String time, String pattern) {
        return TimeUtil.stringToDate(time, pattern);
    }

    public static long stringToLong(String time, String pattern) {
        return TimeUtil.stringToLong(time, pattern);
    }

    public static String getNowString(DateFormat format) {
        return com.blankj.utilcode.util.TimeUtils.getNowString(format);
    }

    public static String getFriendlyTimeSpanByNow(long millis) {
        return com.blankj.utilcode.util.TimeUtils.getFriendlyTimeSpanByNow(millis);
    }

    /**
     * Host that the relative image paths of a record are served from. The record time is taken
     * for callers; every record lies on the same host.
     */
    public static String imgUrlFormat(String createTime) {
        return NetworkTitle.PICRESOURCE_LIUXUE;
    }

    /**
     * Whole days from start to end, both in milliseconds as text; unparsable values count as 0.
     */
    public static int equation(String start, String end) {
        return (int) ((toLong(end) - toLong(start)) / ONE_DAY);
    }

    /**
     * Calendar years from start to end, both in milliseconds as text.
     */
    public static int equationYear(String start, String end) {
        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(toLong(start));
        Calendar to = Calendar.getInstance();
        to.setTimeInMillis(toLong(end));
        return to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
    }

    private static long toLong(String millis) {
        try {
            return Long.parseLong(millis);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
