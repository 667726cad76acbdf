// Stand-in for the Getui one-login GYManager: the carrier sign-in service can't be had here, so every
// pre-login and sign-in is answered "unavailable" and the app falls back to its other sign-in ways.
package com.g.gysdk;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.g.gysdk.cta.ELoginThemeConfig;

public class GYManager {
    private static final GYManager INSTANCE = new GYManager();

    public static GYManager getInstance() {
        return INSTANCE;
    }

    public boolean isPreLoginResultValid() {
        return false;
    }

    public void ePreLogin(int timeout, GyCallBack callBack) {
        callBack.onFailed(new GYResponse(-1, "one-login unavailable", null));
    }

    public void eAccountLogin(ELoginThemeConfig config, GyCallBack callBack) {
        callBack.onFailed(new GYResponse(-1, "one-login unavailable", null));
    }

    public void addRegisterViewConfig(String name, AuthRegisterViewConfig config) {
    }

    public void finishAuthActivity() {
    }
}
