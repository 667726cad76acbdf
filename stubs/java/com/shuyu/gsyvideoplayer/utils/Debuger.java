// Stand-in for GSYVideoPlayer Debuger: the debug-log switch.
package com.shuyu.gsyvideoplayer.utils;

public class Debuger {
    private static boolean debug;

    public static void enable() {
        debug = true;
    }
}
