/*
 * Shows a cover image over an embedded video player and starts playback only when the cover is
 * tapped. initVideoPlayer supplies the source, play-log id and cover image, and the tap handler
 * set in init then hides the cover and starts play. Playback is paused and the player released
 * when the view turns invisible, when it is detached, or when an RxBus event arrives.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.bumptech.glide.Glide
import com.privetix.lgwvideo.vod.LGWVideoView
import com.shuyu.gsyvideoplayer.player.PlayerFactory

import school.lg.overseas.school.R
import school.lg.overseas.school.event.RxBusCode

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoView(context: Context?) : RelativeLayout(context) {

    var isVideoPlayerInited = false

    private var videoPlayer: LGWVideoView
    private var imgCover: ImageView
    private var relatVideoCover: RelativeLayout
    var tvTitle: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video, this)
        videoPlayer = this.findViewById(R.id.video_player)
        imgCover = this.findViewById(R.id.img_cover)
        relatVideoCover = this.findViewById(R.id.relat_video_cover)
        tvTitle = this.findViewById(R.id.tv_title)

        // The player stays hidden until the cover is tapped, so only the cover shows at first.
        videoPlayer.visibility = View.GONE

        relatVideoCover.setOnClickListener {
            relatVideoCover.visibility = View.GONE
            videoPlayer.visibility = View.VISIBLE
            videoPlayer.startPlayLogic()
        }

    }

    /**
     * Subscribes with this view as the tag so onDetachedFromWindow can unregister it; the Boolean
     * payload is ignored, and any event stops play.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        RxBus.getDefault().subscribe(this, RxBusCode.SERVICE_FRAGMENT_CHANGE_INVISIBLE,
            object : RxBus.Callback<Boolean>() {
                override fun onEvent(aBoolean: Boolean) {

                    this@VideoView.stopPlay()
                }

            })
    }

    fun initVideoPlayer(path: String, playLogId: String?, coverImage: String) {
        if (isVideoPlayerInited) {
            return
        }

        // This global PlayerFactory setting is applied before setUp configures this player.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        videoPlayer.setPlayLogId(playLogId)
        videoPlayer.setUp(path, true, "学员评价")
        Glide.with(this)
            .load(coverImage)
            .into(imgCover)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only INVISIBLE stops play here; a change to GONE does not.
        if (visibility == View.INVISIBLE) {
            this.stopPlay()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        RxBus.getDefault().unregister(this)
        this.stopPlay()
    }

    /**
     * 停止播放
     */
    private fun stopPlay() {
        videoPlayer.onVideoPause()
        videoPlayer.release()
    }
}
