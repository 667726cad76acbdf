package com.privetix.common.utils;

import com.blankj.utilcode.util.EncryptUtils;

/**
 * MD5 signature as 32 lower-case hex digits.
 */
public class MD5Util {

    public static String MD5(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
