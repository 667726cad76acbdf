// Stand-in for GSYVideoPlayer IPlayerManager: a playback engine type.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
}
