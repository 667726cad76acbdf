/*
 * Centred popup that asks for an invitation code and passes it to the listener. The library
 * inflates the layout named by getImplLayoutId before initPopupContent runs, so the views can be
 * looked up there. showPop hands this instance to an XPopup builder, which displays it.
 */
package school.lg.overseas.school.ui.personal.fragment

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import school.lg.overseas.school.R

class BindInvitationPop(var mListener: OnContentListener, var mContext: Context) :
        CenterPopupView(mContext) {

    interface OnContentListener {
        fun onCode(code: String)
    }

    private lateinit var etCode:EditText
    private lateinit var tvSure:TextView

    override fun initPopupContent() {
        super.initPopupContent()
        etCode=findViewById(R.id.et_invitation)
        tvSure=findViewById(R.id.btnBindInvitation)
        tvSure.setOnClickListener {
            // TextUtils.isEmpty only checks for zero length. Text made only of spaces passes and
            // is sent on as it is, while an empty field shows a toast and leaves the popup open.
            if (TextUtils.isEmpty(etCode.text.toString())){
                ToastUtils.showShort("邀请码不能为空")
            }else{
                mListener.onCode(etCode.text.toString())
                // The listener gets the code before the popup closes.
                dismiss()
            }
        }
    }

    fun showPop() {
        XPopup.Builder(mContext).asCustom(this).show()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.fragment_personal_center_invitation_input
    }
}
