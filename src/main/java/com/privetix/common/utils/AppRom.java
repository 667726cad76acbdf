package com.privetix.common.utils;

import com.blankj.utilcode.util.RomUtils;

/**
 * ROM detection.
 */
public class AppRom {

    public static boolean isMiui() {
        return RomUtils.isXiaomi();
    }
}
