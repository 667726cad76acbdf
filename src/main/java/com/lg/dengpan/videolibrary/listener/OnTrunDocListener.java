package com.lg.dengpan.videolibrary.listener;

/**
 * The cast view has turned from full screen back to small.
 */
public interface OnTrunDocListener {
    void onTurnSmall();
}
