/*
 * Receives the playing position, in milliseconds, polled about every 100 ms.
 */
package com.privetix.common.utils.audio.helper;

/**
 * 音频监听器
 */
public interface OnProgressListener {
    void onProgress(int currentTime);
}
