/*
 * Returns the device's own number from TelephonyManager.getLine1Number, which needs phone-state
 * permission and may be null or empty.
 */
package com.privetix.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneUtil {

    public static String openFile(final Context mContext) {
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        String phoneNumber = tm.getLine1Number();  //获取本机号码
        return phoneNumber;
    }
}
