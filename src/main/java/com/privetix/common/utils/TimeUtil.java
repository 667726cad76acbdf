/*
 * Converts between epoch timestamps, Date objects and formatted strings, and builds durations and
 * countdown text. Most converters make a new SimpleDateFormat on each call and use the default
 * time zone. Some take seconds and others milliseconds, and longToString guesses which by digit
 * count. Failed parses end in a fallback such as 0, "", "0", null or false, depending on the
 * method, not in a thrown exception.
 */
package com.privetix.common.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SpanUtils;
import com.privetix.common.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化
 */
public class TimeUtil {


    public static String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";

    public static String YYYY_MM_DD = "yyyy-MM-dd";


    public static String MM_DD_HH_MM = "MM-dd HH:mm";

    /**
     * The casts make these long values; each is a count of milliseconds.
     */
    public static long ONE_DAY = (long) 1000 * 60 * 60 * 24;
    public static long ONE_HOUR = (long) 1000 * 60 * 60;
    public static long ONE_MIN = (long) 1000 * 60;

    // ========将时间戳转换为时间=========== //
    public static String longToString(long currentTime, String formatType) {
        // A 10-digit value is treated as seconds and turned into milliseconds, so 1519644000
        // becomes 1519644000000; a 13-digit millisecond value passes through unchanged.
        if (String.valueOf(currentTime).length() == 10) {
            currentTime = currentTime * 1000;
        }
        Date date = longToDate(currentTime, formatType); // long类型转成Date类型
        String strTime = dateToString(date, formatType); // date类型转成String
        return strTime;
    }

    /**
     * 计算两个毫秒时间相差的整天数
     *
     * @param oldTime 较早的时间
     * @param nowTime 较晚的时间
     * @return (nowTime - oldTime) 中包含的整天数
     */
    public static int dateLess(long oldTime, long nowTime) {

        // Integer division truncates toward zero, so 36 hours gives 1 and an oldTime later than
        // nowTime gives a negative or zero count.
        long result = ((nowTime - oldTime) / ONE_DAY);
        return (int) result;
    }

    // ========将Date类型转换为时间=========== //
    public static String dateToString(Date data, String formatType) {
        return getDateFormat(formatType).format(data);
    }

    // ========将长整型数字转换为时间格式 =========== //
    public static Date longToDate(long currentTime, String formatType) {
        // Formatting and then parsing again drops whatever precision the pattern lacks; with
        // "yyyy-MM-dd" the result is local midnight of that day.
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
        String sDateTime = dateToString(dateOld, formatType); // 把date类型的时间转换为string
        Date date = stringToDate(sDateTime, formatType); // 把String类型转换为Date类型
        return date;
    }

    // ========将字符串转为时间戳=========== //
    public static long stringToLong(String strTime, String formatType) {
        if (TextUtils.isEmpty(strTime)) {
            return 0;
        }
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        // stringToDate returns null on a parse failure, and that is mapped to 0 here.
        if (date == null) {
            return 0;
        } else {
            long currentTime = date.getTime(); // date类型转成long类型
            return currentTime;
        }
    }

    public static Date stringToDate(String strTime, String formatType) {
        try {
            return getDateFormat(formatType).parse(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static SimpleDateFormat getDateFormat(String formatType) {
        // A new formatter is made on every call because SimpleDateFormat instances are not safe to
        // share across threads; Locale.CHINA fixes the names and symbols, not the time zone.
        return new SimpleDateFormat(formatType, Locale.CHINA);
    }

    public static String getHM(int TIME) {
        int hour; // 时
        int minute; // 分

        StringBuilder text = new StringBuilder();

        // Input is a count of minutes; 125 gives hour 2 and minute 5, formatted as "02:05". Hours
        // of 100 or more print with more than two digits.
        hour = TIME / 60; // 一小时60分钟
        minute = TIME % 60;
        String.format(Locale.CHINA, "%02d", hour);
        String.format(Locale.CHINA, "%02d", minute);
        text.append(String.format("%02d", hour)).append(":");
        text.append(String.format("%02d", minute));
        return text.toString();
    }

    /**
     * 将秒变为 1h2m3s 这样的格式
     *
     * @param time
     * @return
     */
    public static String format(int time) {
        StringBuffer sb = new StringBuffer();
        // Seconds are split into hours, the remainder within the hour, then minutes and seconds.
        // 3725 gives h=1, mod=125, m=2, s=5 and the text "1h2m5s".
        int h = time / 60 / 60;
        int mod = time % 3600;
        if (h > 0) {
            sb.append(h);
            sb.append("h");
        }
        int m = mod / 60;
        int s = mod % 60;
        if (m > 0) {
            sb.append(m);
            sb.append("m");

        }
        // Seconds are always written, but zero hours or minutes are left out, so 3605 gives "1h5s"
        // and 0 gives "0s".
        sb.append(s);
        sb.append("s");
        return sb.toString();
    }

    /**
     * 使用时间
     *
     * @param startLong
     * @return
     */
    public static int getUseTime(long startLong) {
        // Elapsed milliseconds since startLong; the int cast wraps once the gap passes about 24.8
        // days.
        return (int) (System.currentTimeMillis() - startLong);
    }

    public static int getDay(String day) {
        try {
            // The input is in seconds; the result is the day of the month in the local zone, or 0
            // if the string does not parse.
            Long aLong = Long.valueOf(day) * 1000;
            return Integer.valueOf(dateToString(new Date(aLong), "dd"));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 获取到秒转换为分
     *
     * @param seconds
     * @return
     */
    public static String getSecondToMin(int seconds) {
        // Under one minute only seconds are shown; 125 gives "2分5秒", and 120 gives "2分" because a
        // zero seconds part is left out.
        if (seconds < 60) {
            return seconds + "秒";
        }
        int minute = seconds / 60;
        int second = seconds % 60;
        String word = "";
        if (second != 0) {
            word = minute + "分" + second + "秒";
        } else {
            word = minute + "分";
        }
        return word;
    }


    public static SpannableStringBuilder getSecondToHHMMSS(long time, Context context) {
        // Input is in seconds; 3725 gives hh=1, mm=2, ss=5, shown as "01:02:05". Hours are not
        // wrapped at 24.
        int hh = (int) (time / 60 / 60);

        int mm = (int) (time / 60 % 60);

        int ss = (int) (time % 60);


        SpanUtils spanUtils = new SpanUtils();
        // Each two-digit field is white text on the red-price background, and each colon uses the
        // dark font colour.
        spanUtils.append((hh < 10 ? "0" + hh : hh + "")).setForegroundColor(context.getResources().getColor(R.color.font_white))
                .setBackgroundColor(context.getResources().getColor(R.color.font_red_price)).append(":")
                .setForegroundColor(context.getResources().getColor(R.color.font_dark_dark))
                .append((mm < 10 ? "0" + mm : mm + "")).setForegroundColor(context.getResources().getColor(R.color.font_white))
                .setBackgroundColor(context.getResources().getColor(R.color.font_red_price)).append(":")
                .setForegroundColor(context.getResources().getColor(R.color.font_dark_dark))
                .append((ss < 10 ? "0" + ss : ss + "")).setForegroundColor(context.getResources().getColor(R.color.font_white))
                .setBackgroundColor(context.getResources().getColor(R.color.font_red_price));
        return spanUtils.create();
    }


    /**
     * 计算从今天到给定时间的天数
     *
     * @param time
     * @return
     */
    public static int calculationDay(String time) {
        String s = time + " 00:00:00";
        Long aLong = stringToLong(s, YYYY_MM_DD_HH_MM_SS);
        // Counts whole days from now until local midnight of the given date, truncated. If it is
        // 10:00 now and the date is tomorrow, the gap is 14 hours and the result is 0. Past dates
        // and unparsable input, which stringToLong maps to 0, also give 0.
        if (aLong > System.currentTimeMillis()) {
            return (int) ((aLong - System.currentTimeMillis()) / (86400000L));
        } else {
            return 0;
        }
    }

    /**
     * 根据七天的时间轴返回时间段
     *
     * @param planCreateTime
     * @return
     */
    public static String getDataBy7Days(String planCreateTime) {
        try {
            // Unlike the methods nearby, this input is in milliseconds.
            long timeStamp = Long.parseLong(planCreateTime); //1519644000000
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            String s0 = sdf.format(new Long(timeStamp));
            // 604800000 ms is seven days, so the range ends exactly one week after the start.
            String s1 = sdf.format(new Long(timeStamp + 604800000L));
            return s0 + "-" + s1;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 根据时间戳返回时间
     *
     * @param planCreateTime
     * @return
     */
    public static String getPlanDataByTime(String planCreateTime) {
        try {
            // The input is in seconds; non-numeric input gives "".
            long timeStamp = Long.parseLong(planCreateTime) * 1000; //1519644000
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            return sdf.format(new Long(timeStamp));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 根据时间戳获取到斜杠时间轴
     *
     * @param startTime
     * @return
     */
    public static String getSlashTimeByMiao(long startTime) {
        long timeStamp = startTime * 1000; //1519644000
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd/HH/mm");
            return sdf.format(new Long(timeStamp));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取到时间区间
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String getInterval(String startTime, String endTime) {
        // Each side falls back to "" on its own, so a bad end time still yields "start-".
        return TimeUtil.getPlanDataByTime(startTime) + "-" + TimeUtil.getPlanDataByTime(endTime);
    }

    /**
     * 根据开始时间(秒)获取到开始和十分钟后的时间数组
     *
     * @param paypalTime
     * @return
     */
    public static String[] getSetCalenderTime(long paypalTime) {
        // Works in seconds: the sign is dropped, and the end is 600 seconds (ten minutes) later.
        // Both values are then formatted by getSlashTimeByMiao.
        long start = Math.abs(paypalTime);
        long end = start + 60 * 10;
        String startTime = getSlashTimeByMiao(start);
        String endTime = getSlashTimeByMiao(end);
        return new String[]{startTime, endTime};
    }

    /**
     * 判断给定的时间是否已经过去
     *
     * @param appointTime "yyyy-MM-dd HH:mm:ss"
     * @return
     */
    public static boolean judgeTimeIsPass(String appointTime) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long time = simpleDateFormat.parse(appointTime).getTime();
            // True only when the current time is strictly after the parsed time; unparsable or
            // null input logs and returns false.
            return System.currentTimeMillis() - time > 0;
        } catch (Exception e) {
            Log.e("TimeUtil", "judgeTimeIsPass: " + e.getMessage());
            return false;
        }
    }

    /**
     * 根据时间秒获取到年份
     *
     * @param timeSecond S
     * @return
     */
    public static String getYearByTimeSecond(String timeSecond) {
        try {
            // Input in seconds; any failure returns the string "0" rather than a year.
            long timeStamp = Long.parseLong(timeSecond) * 1000; //1519644000
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
            return sdf.format(new Long(timeStamp));
        } catch (Exception e) {
            Log.e("TimeUtil", "getYearByTimeSecond: " + e.getMessage());
            return "0";
        }
    }

    /**
     * 根据时间秒获取到月份
     *
     * @param timeSecond S
     * @return
     */
    public static String getMonthByTimeSecond(String timeSecond) {
        try {
            long timeStamp = Long.parseLong(timeSecond) * 1000; //1519644000
            SimpleDateFormat sdf = new SimpleDateFormat("MM");
            return sdf.format(new Long(timeStamp));
        } catch (Exception e) {
            Log.e("TimeUtil", "getYearByTimeSecond: " + e.getMessage());
            return "0";
        }
    }

    /**
     * 根据时间秒获取给定的时间 yyyy-MM-dd
     *
     * @param timeSecond S
     * @return
     */
    public static String getYYYYMMDDBySecond(String timeSecond) {
        try {
            // The fallback "0" is not in the yyyy-MM-dd form, so callers cannot tell it apart by
            // pattern alone.
            long timeStamp = Long.parseLong(timeSecond) * 1000; //1519644000
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            return sdf.format(new Long(timeStamp));
        } catch (Exception e) {
            Log.e("TimeUtil", "getYearByTimeSecond: " + e.getMessage());
            return "0";
        }
    }

    /**
     * 根据yyyy-MM-dd字符串返回秒级时间戳
     *
     * @param timeStr yyyy-MM-dd
     * @return s 类型
     */
    public static long getSecondStampByYYYY_MM_DD(String timeStr) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(timeStr);
            // Parses to local midnight and divides by 1000, so the result is in seconds; a failure
            // gives 0.
            return date.getTime() / 1000;
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * 根据yyyy-MM-dd HH:mm:ss字符串返回毫秒
     *
     * @param date
     * @return
     */
    public static long getSecondStampByYYYY_MM_DD_HH_mm_ss(String date) {
        try {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d1 = df.parse(date);
            // Returns milliseconds, not seconds, whatever the method name suggests; a failure
            // gives 0.
            return d1.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

}
