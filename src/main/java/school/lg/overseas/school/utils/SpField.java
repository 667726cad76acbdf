/*
 * Holds the key strings used for SharedPreferences entries, here the complaint list.
 */
package school.lg.overseas.school.utils;

/**
 * introduce:SharedPreferences缓存Key值映射
 */
public class SpField {
    public static String complaints = "complaints";//加入投诉列表
}
