/*
 * Shows the user's orders as a paged vertical list, with paging and list wiring coming from
 * BaseListActivity and each page fetched by HttpUtil.myOrder and unwrapped to its data field. An
 * integer "data" extra is read at start-up. PayOrderActivity passes 123 there after a payment, and
 * that value makes initWidget show a payment tip popup.
 */
package school.lg.overseas.school.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import io.reactivex.Flowable
import school.lg.overseas.school.base.BaseListActivity
import school.lg.overseas.school.bean.order.MyOrderBean
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.ui.order.adapter.MyOrderAdapter
import school.lg.overseas.school.view.pop.PaySccuessTipPop

class MyOrderActivity : BaseListActivity<MyOrderBean>() {

    /**
     * Stays 0 when no extras arrive, and only the value 123 changes what initWidget does.
     */
    var form:Int = 0

    var topPop: PaySccuessTipPop? = null

    override fun initArgs(extras: Bundle?): Boolean {
        extras?.let { form = it.getInt("data") }
        return super.initArgs(extras)
    }

    override fun initWidget() {
        super.initWidget()
        // 123 means the screen was opened right after a successful payment
        if(form == 123){
            showPayTipPop()
        }
    }

    override fun getBaseAdapter(): BaseQuickAdapter<*, *> {
        return MyOrderAdapter()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    override fun bindData(page: Int): Flowable<List<MyOrderBean>> {
        return HttpUtil.myOrder(page)
                .map { it.data }
    }

    fun showPayTipPop() {
        // The popup is built on the first call and the same instance is shown again on later
        // calls.
        if (topPop == null) {
            topPop = PaySccuessTipPop(this)
        }
        topPop!!.show()
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "我的订单"
    }

    companion object{
        @JvmStatic
        fun show(data:Int, context: Context){
            // The code goes in as the "data" extra, which initArgs reads back into form.
            context.startActivity(Intent(context, MyOrderActivity::class.java).apply {
                putExtra("data", data)
            })
        }
    }
}
