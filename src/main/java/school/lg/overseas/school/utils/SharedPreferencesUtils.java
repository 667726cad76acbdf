package school.lg.overseas.school.utils;

import com.privetix.common.utils.SPUtil;

/**
 * The app's own preferences file; hands on to SPUtil.
 */
public class SharedPreferencesUtils {

    private static final String SP_NAME = "school_app";
    private static final SharedPreferencesUtils INSTANCE = new SharedPreferencesUtils();

    public static SharedPreferencesUtils getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defValue) {
        return SPUtil.getInstance(SP_NAME).getString(key, defValue);
    }

    public void setEditor(String key, String value) {
        SPUtil.getInstance(SP_NAME).put(key, value);
    }
}
