/*
 * Binds a video row. onBind shows the VideoModel's title, then two chained requests keyed by the
 * model's sdk value fetch the playback path and then a cover image. Only after both succeed is the
 * view's player set up with the path, play log id and cover URL. Both requests are bound to the
 * view's lifecycle, and neither error handler does anything, so a failure leaves the player unset.
 */
package school.lg.overseas.school.ui.studyAbroadProduct.viewHolder

import android.content.Context
import android.text.TextUtils

import com.trello.rxlifecycle3.kotlin.bindToLifecycle

import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.base.v3.BaseModel
import school.lg.overseas.school.base.v3.BaseViewHolder
import school.lg.overseas.school.bean.ResultBean
import school.lg.overseas.school.bean.abroadProduct.VideoCorveImageBean
import school.lg.overseas.school.bean.course.VideoPathData
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.studyAbroadProduct.model.VideoModel
import school.lg.overseas.school.ui.studyAbroadProduct.widget.VideoView

class VideoViewHolder(private val view: VideoView) : BaseViewHolder<BaseModel>(view) {
    override fun onCreate(context: Context?) {}
    /**
     * Assigned on every bind before loadVideoDate runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var model: VideoModel
    override fun onBind(model: BaseModel) {
        val model = model as VideoModel
        this.model = model
        view.tvTitle.text = model.title
        loadVideoDate()
    }

    private fun loadVideoDate() {
        // Skips both requests once the view reports its player as initialised, so binding the row
        // again does not fetch anything.
        if (view.isVideoPlayerInited) {
            return
        }
        HttpUtil.getLiveRecordPath(model.sdk)
                .bindToLifecycle(view)
                .subscribe(object : AweSomeSubscriber<ResultBean<VideoPathData>>() {
                    public override fun _onNext(videoPathDataResultBean: ResultBean<VideoPathData>) {
                        val data = videoPathDataResultBean.data
                        var playLogId = data.playLogId
                        // A null or empty playLogId becomes an empty string, so a non-null String
                        // is passed on.
                        if (TextUtils.isEmpty(playLogId)) {
                            playLogId = ""
                        }
                        val path = data.video
                        loadVideoCoverImage(path, playLogId)
                    }

                    override fun _onError(code:Int,msg: String) {
                    }
                })
    }

    private fun loadVideoCoverImage(path: String, playLogId: String) {
        // Asks for the cover for the same sdk value at 960 by 720. The path and playLogId from the
        // first request reach initVideoPlayer through this closure.
        HttpUtil.getVideoCorveImage(model.sdk, 960, 720)
                .bindToLifecycle(view)
                .subscribe(object : AweSomeSubscriber<VideoCorveImageBean>() {
                    public override fun _onNext(bean: VideoCorveImageBean) {
                        view.initVideoPlayer(path, playLogId,
                                bean.data.url)
                    }

                    override fun _onError(code:Int,msg: String) {

                    }
                })
    }

    companion object {
        fun create(context: Context?): VideoViewHolder {
            return VideoViewHolder(VideoView(context))
        }
    }
}
