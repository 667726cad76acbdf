/*
 * Centered advert popup for one banner. It loads the banner image into action_iv behind a fixed
 * host prefix, closes on the close icon, and on an image tap passes the banner to
 * BannerClickHelp.jump before closing.
 */
package school.lg.overseas.school.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView

import com.privetix.common.common.widget.RoundImageView
import com.lxj.xpopup.core.CenterPopupView

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.banner.BannerBean
import school.lg.overseas.school.utils.GlideUtil
import school.lg.overseas.school.utils.banner.BannerClickHelp

@SuppressLint("ViewConstructor")
class HomeAdPop(context: Context,bannerBean:BannerBean)
    : CenterPopupView(context){

    /**
     * Public and nullable, so it can change or become null before the content is set up.
     */
    var mbannerBean:BannerBean? = null

    init {
        this.mbannerBean = bannerBean
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_action_layout
    }

    override fun initPopupContent() {
        super.initPopupContent()
        if (mbannerBean != null){
            // The image path is appended as is, so a path of "/a.png" becomes the prefix followed
            // by "/a.png".
            var imagePrefix =  "https://images.example"
            GlideUtil.load(imagePrefix+ mbannerBean!!.image, findViewById<RoundImageView>(R.id.action_iv) as ImageView)
        }
        findViewById<ImageView>(R.id.action_close).setOnClickListener {  this.dismiss()  }

        var actionIv = findViewById<RoundImageView>(R.id.action_iv)
        // This click still fires when mbannerBean is null, passing null to jump.
        actionIv.setOnClickListener {
            BannerClickHelp.jump(context,mbannerBean)
            this.dismiss()
        }
    }
}
