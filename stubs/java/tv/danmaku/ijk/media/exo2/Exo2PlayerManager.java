// Stand-in for GSYVideoPlayer's Exo2 engine: only its type is named by the app.
package tv.danmaku.ijk.media.exo2;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class Exo2PlayerManager implements IPlayerManager {
}
