package school.lg.overseas.school.utils;

/**
 * Small string helpers.
 */
public class Utils {

    /** Drops the trailing comma of a joined list: "3,7," gives "3,7". */
    public static String getString(String s) {
        return s != null && s.endsWith(",") ? s.substring(0, s.length() - 1) : s;
    }
}
