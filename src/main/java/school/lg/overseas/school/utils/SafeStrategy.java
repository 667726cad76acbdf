package school.lg.overseas.school.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

// Encoding of the profile JSON kept in SharedPreferences (UserSource): Base64 of its UTF-8 bytes.
public class SafeStrategy {

    public static String encode(String text) {
        return Base64Util.encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
