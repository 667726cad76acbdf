package com.lg.dengpan.videolibrary.listener;

/**
 * The video view starts or stops buffering.
 */
public interface OnVideoCatching {
    void onCatching(boolean isCatching);
}
