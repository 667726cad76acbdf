// Stand-in for GSYVideoPlayer GSYVideoManager: no fullscreen player is ever open, so there is nothing to go back from.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

public class GSYVideoManager {
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
