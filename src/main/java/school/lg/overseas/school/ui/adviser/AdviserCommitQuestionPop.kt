/*
 * A centered popup where the user types a question for an adviser and submits it. The commit
 * button checks the text, then passes it to OnAdviserQuestionListener, which the owner supplies in
 * the constructor. showPop builds the XPopup wrapper on its first call and reuses it on later
 * calls.
 */
package school.lg.overseas.school.ui.adviser

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import school.lg.overseas.school.R
import school.lg.overseas.school.utils.MyToastUtils

class AdviserCommitQuestionPop(
    context: Context,
    listener: OnAdviserQuestionListener
) : CenterPopupView(context) {
  /**
   * The listener is nullable, so the commit click does nothing if it is cleared.
   */
  var mListener: OnAdviserQuestionListener? = listener
  /**
   * Holds the BasePopupView that XPopup returns on the first showPop call. Later calls check it to
   * avoid wrapping this view again.
   */
  var show: BasePopupView? = null
  override fun getImplLayoutId(): Int {
    return R.layout.layout_pop_adviser_quetion
  }

  override fun initPopupContent() {
    super.initPopupContent()
    findViewById<ImageView>(R.id.popQClose).setOnClickListener { dismiss() }
    findViewById<TextView>(R.id.popQCommit).setOnClickListener {
      // The empty check runs before the length check, so blank input shows the empty-data toast,
      // not the length toast.
      if (TextUtils.isEmpty(findViewById<EditText>(R.id.popQEt).text)) {
        MyToastUtils.show(context, "不能提交空数据哦")
      } else if (findViewById<EditText>(R.id.popQEt).text.length > 200) {
        MyToastUtils.show(context, "超过200字了啦")
      } else {
        // Submitting neither dismisses the popup nor clears the field. Closing after a successful
        // submit is up to the listener.
        mListener?.onContent(findViewById<EditText>(R.id.popQEt).text.toString())
      }
    }
    // Caps typed or pasted input at 200 characters, the same limit the commit check uses.
    findViewById<EditText>(R.id.popQEt).filters = arrayOf(InputFilter.LengthFilter(200))
  }

  fun showPop() {
    if (show != null) {
      show()
    } else {
      // Outside taps and the back key cannot dismiss the popup. It closes only through the close
      // icon or a dismiss call.
      show = XPopup.Builder(context)
          .dismissOnTouchOutside(false)
          .hasShadowBg(true)
          .dismissOnBackPressed(false)
          .asCustom(this).show()
    }
  }

  interface OnAdviserQuestionListener {
    fun onContent(content: String)
  }
}
