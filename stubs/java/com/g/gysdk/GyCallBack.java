// Stand-in for the Getui one-login GyCallBack: the result of a sign-in call.
package com.g.gysdk;

public interface GyCallBack {
    void onSuccess(GYResponse response);

    void onFailed(GYResponse response);
}
