package school.lg.overseas.school.utils;

import android.util.Base64;

// Base64 text of bytes (no line breaks), as the login host expects user names and passwords.
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
