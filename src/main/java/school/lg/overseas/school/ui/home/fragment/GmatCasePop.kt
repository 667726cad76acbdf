/*
 * Bottom sheet popup that shows one image, loaded from the path given to the constructor, and
 * closes when its cancel control is tapped. showPop builds the XPopup wrapper on the first call
 * and reuses it after that, and initPopupContent wires the views when the popup content is set up.
 */
package school.lg.overseas.school.ui.home.fragment

import android.content.Context
import android.widget.ImageView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

import school.lg.overseas.school.R
import school.lg.overseas.school.bean.home.HomeResult
import school.lg.overseas.school.utils.GlideUtil

class GmatCasePop(context: Context,imagePath:String) : BottomPopupView(context) {
    /**
     * Keeps the constructor's imagePath so that initPopupContent can load it later into
     * popCaseImage.
     */
    var mImagePath:String = ""
    init {
        this.mImagePath = imagePath
    }
    interface TimeSelectListener {
        fun showSelect(result: HomeResult.DataBean)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pop_gmat_casel
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.timeCaseCancel).setOnClickListener {
            dismiss()
        }
        GlideUtil.load(mImagePath,findViewById<ImageView>(R.id.popCaseImage))
    }
    /**
     * Holds the popup built by the first showPop call; a non-null value means XPopup has already
     * wrapped this view.
     */
    var show: BasePopupView? = null
    public fun showPop(){
        // On later calls this view's own show() is called again instead of building a second
        // wrapper around the same view.
        if (show!=null){
            show()
        }else{
            show = XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .hasShadowBg(true)
                .dismissOnBackPressed(true)
                .asCustom(this)
                .show()
        }
    }
}
