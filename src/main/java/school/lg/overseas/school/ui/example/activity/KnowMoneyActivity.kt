/*
 * Shows the fixed layout activity_know_money_layout with no behaviour beyond what BaseActivityV2
 * provides, and start opens it from any Context.
 */
package school.lg.overseas.school.ui.example.activity

import android.content.Context
import android.content.Intent

import com.privetix.common.factory.presenter.BaseContract

import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2

class KnowMoneyActivity : BaseActivityV2<BaseContract.Presenter>() {

    companion object {
        fun start(c: Context) {
            val intent = Intent(c, KnowMoneyActivity::class.java)
            c.startActivity(intent)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_know_money_layout
    }

}
