package school.lg.overseas.school.utils;

/**
 * Gson conversions of the app; hands on to the common JsonUtil.
 */
public class JsonUtil {

    public static String GsonString(Object object) {
        return com.privetix.common.utils.JsonUtil.GsonString(object);
    }

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return com.privetix.common.utils.JsonUtil.GsonToBean(json, cls);
    }
}
