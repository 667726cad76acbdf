/*
 * Short-lived tip popup showing the given text with no shadow, ignoring outside taps and back
 * presses, and closing itself after 1500 ms. On the first showPop the delay comes from
 * initPopupContent; on later calls showPop posts its own 1500 ms dismiss after showing again.
 */
package school.lg.overseas.school.view.pop

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import school.lg.overseas.school.R

@SuppressLint("ViewConstructor")
class BaseTextTipPop(
    context: Context,tipString: String,
):CenterPopupView(context){

    private var show: BasePopupView? = null
    /**
     * The constructor tip is kept here so initPopupContent can read it.
     */
    private var mTipString: String = ""
    init {
        this.mTipString = tipString
    }

    override fun getImplLayoutId(): Int {
        return R.layout.empty_rank_list
    }

    override fun initPopupContent() {
        super.initPopupContent()
        val tipText =  findViewById<TextView>(R.id.tipText)
        tipText.text = mTipString
        // The timer is posted on the tip view, so it starts only once content setup reaches this
        // line.
        tipText.postDelayed({
            this.dismiss()
        },1500)
    }

    fun showPop(){
        if (show != null){
            show()
            postDelayed({
                this.dismiss()
            },1500)
        }else{
            show = XPopup.Builder(context)
                .dismissOnTouchOutside(false) //点击阴影区域是否关闭弹窗
                .hasShadowBg(false)
                .dismissOnBackPressed(false)
                .asCustom(this).show()
        }
    }
}
