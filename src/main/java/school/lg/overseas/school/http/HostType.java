/*
 * Int codes selecting which API host a Retrofit instance talks to, running from 4 to 13 with no
 * duplicates.
 */
package school.lg.overseas.school.http;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Host codes passed to RetrofitProvider, whose switch maps each one to its base URL.
 */
public class HostType {
    public static final int LOGIN_URL_HOST = 7;
    public static final int BBS_VIP_URL_HOST = 8;
    public static final int API_IELTS = 9;
    public static final int API_NEW_IELTS = 13;
    public static final int API_GMAT = 10;
    public static final int PUSH_REPORT = 11;
    public static final int API_LIVE = 12;
    /**
     * With SOURCE retention, lint checks arguments against the three listed codes; nothing is
     * checked at run time.
     */
    @IntDef({LIUXUE_URL_HOST, SCHOOL_URL_HOST, THINK_URL_HOST})
    @Retention(RetentionPolicy.SOURCE)
    public @interface HostTypeChecker{

    }

    /**
     *  接口主机类型
     */

    public static final int LIUXUE_URL_HOST = 4;
    public static final int SCHOOL_URL_HOST = 5;
    public static final int THINK_URL_HOST = 6;
}
