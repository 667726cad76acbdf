package com.privetix.common.utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * SharedPreferences of one named file, through utilcode's SPUtils.
 */
public class SPUtil {

    private final SPUtils sp;

    private SPUtil(String name) {
        sp = SPUtils.getInstance(name);
    }

    public static SPUtil getInstance(String name) {
        return new SPUtil(name);
    }

    public void put(String key, String value) {
        sp.put(key, value);
    }

    public void put(String key, boolean value) {
        sp.put(key, value);
    }

    public String getString(String key) {
        return sp.getString(key);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
