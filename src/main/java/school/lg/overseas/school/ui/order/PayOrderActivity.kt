/*
 * Collects buyer name, phone and WeChat ID for one course class and pays for it through Alipay or
 * WeChat Pay. The class arrives as a serializable "data" extra. initWidget preselects WeChat,
 * subscribes to the "PAY_EVENT" bus, wires the clicks and fills the price and title views. The pay
 * button checks the three fields and calls createOrder, which creates the order, asks the chosen
 * channel for payment parameters using the returned order id, and hands them to PayHelper. A
 * PAY_EVENT of 0 counts as success, which toasts, opens MyOrderActivity with 123 and closes this
 * screen.
 */
package school.lg.overseas.school.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.pay.PayHelper
import com.privetix.pay.WXPayBean
import com.tencent.mm.opensdk.utils.Log
import kotlinx.android.synthetic.main.activity_pay_order.*
import school.lg.overseas.school.R
import school.lg.overseas.school.base.BaseActivityV2
import school.lg.overseas.school.base.rx.AweSomeSubscriber
import school.lg.overseas.school.bean.CourseDetailBean
import school.lg.overseas.school.bean.order.OrderBean
import school.lg.overseas.school.http.HttpUtil
import school.lg.overseas.school.utils.GlideUtil
import school.lg.overseas.school.utils.MyToastUtils
import school.lg.overseas.school.view.pop.PayBaseTipPop

class PayOrderActivity : BaseActivityV2<BaseContract.Presenter>() {

    var data:CourseDetailBean.ClassBean? = null
    lateinit var tipPop: PayBaseTipPop

    override fun initArgs(extras: Bundle?): Boolean {
        extras?.let {
            data = it.getSerializable("data") as CourseDetailBean.ClassBean?
        }
        return super.initArgs(extras)
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "确认支付"
    }

    override fun initWidget() {
        super.initWidget()
        // Matches the default payWay of 2, so WeChat starts out selected.
        ivPayAli.isSelected = false
        ivPayWX.isSelected = true
        addEventListener()
        addViewClick()
        setUi()
    }

    /**
     * 1 means Alipay and any other value means WeChat. It is sent with the order and read again
     * when the order response arrives.
     */
    var payWay = 2

    private fun addViewClick(){
        ivPayAli.setOnClickListener {
            payWay = 1
            setPayWay()
        }

        ivPayWX.setOnClickListener {
            payWay = 2
            setPayWay()
        }

        tvPayBtn.setOnClickListener {
            // The fields are checked in the order name, phone, WeChat ID, and the first empty one
            // shows its tip and stops. Only emptiness is tested.
            if(etPayName.text.toString().isEmpty()){
                showBaseTop("请填写姓名！")
                return@setOnClickListener
            }

            if(etPayPhone.text.toString().isEmpty()){
                showBaseTop("请填写手机号!")
                return@setOnClickListener
            }

            if(etPayWechat.text.toString().isEmpty()){
                showBaseTop("请填写微信号！")
                return@setOnClickListener
            }
            createOrder()
        }
    }

    override fun getContentLayoutId(): Int = R.layout.activity_pay_order

    private fun addEventListener(){
        // The subscription is registered with this activity as its tag. Only the value 0 triggers
        // payScuess, and null or other values are ignored.
        RxBus.getDefault().subscribe(this, "PAY_EVENT", object : RxBus.Callback<Int>() {
            override fun onEvent(t: Int?) {
                t?.let {
                    if (t == 0) {
                        payScuess()
                    }
                }
            }
        })
    }

    fun setPayWay(){
        if(payWay == 1){
            ivPayWX.isSelected = false
            ivPayAli.isSelected = true
            // The price is interpolated as-is, so with no data the text shows "null".
            tvPayBtn.text = "支付宝支付￥${data?.price}"
        }else{
            ivPayWX.isSelected = true
            ivPayAli.isSelected = false
            tvPayBtn.text = "微信支付￥${data?.price}"
        }
    }

    fun showBaseTop(showTipString: String) {
        // The popup is created once, then re-initialised with auto dismiss and the new text on
        // every call.
        if (!::tipPop.isInitialized) {
            tipPop = PayBaseTipPop(this)
        }
        tipPop.initDialog()
        tipPop.setAutoDismiss(true)
        tipPop.setTipText(showTipString)
        tipPop.show()
    }

    fun setUi(){
        data?.let {
            tvPayPriceNum.text = "￥${it.price}"
            tvPayPrice.text = "￥${it.price}"
            // Matches the WeChat default chosen in initWidget.
            tvPayBtn.text = "微信支付￥${it.price}"
            tvPayTitle.text = it.title
            // The image field is appended to a fixed base URL.
            GlideUtil.load("https://school.example/" + it.image, tvPayCover)
        }
    }

    fun createOrder(){
        showLoading()
        HttpUtil.createOrder(data?.id, etPayName.text.toString(), etPayPhone.text.toString(), etPayWechat.text.toString(), payWay)
                .flatMap {
                    if(this@PayOrderActivity.payWay == 1){ //ali
                        HttpUtil.orderAli(it.orderId)
                    }else{
                        HttpUtil.orderWX(it.orderId)
                    }
                }
                .compose(this.bindToLifecycle())
                .subscribe(object :AweSomeSubscriber<OrderBean>(){
                    override fun _onNext(t: OrderBean?) {
                        hideLoading()
                        t?.let {
                            if(payWay == 1){ //ali
                                // Alipay needs only the response string, while WeChat needs seven
                                // fields copied into a WXPayBean.
                                PayHelper.payAli(it.response, this@PayOrderActivity)
                            }else{ //wx
                                var wxPayBean = WXPayBean(it.appid, it.partnerid, it.prepayid, it.noncestr, it.timestamp, it.packageX, it.sign)
                                PayHelper.payWeChat(wxPayBean, this@PayOrderActivity)
                            }
                        }
                    }

                    override fun _onError(code: Int, msg: String?) {
                        // Failures hide the loading state, log the message and show a tip.
                        hideLoading()
                        Log.e("支付", msg)
                        showBaseTop(if (msg.isNullOrEmpty()) "支付失败" else msg)
                    }
                })
    }

    private fun payScuess() {
        MyToastUtils.showNormalToast(this, "支付成功")
        // Passing 123 makes the order list show its payment tip, and finish drops this screen from
        // the back stack.
        MyOrderActivity.show(123, this)
        finish()
    }

    companion object{
        @JvmStatic
        fun show(data: CourseDetailBean.ClassBean, context: Context){
            context.startActivity(Intent(context, PayOrderActivity::class.java).apply {
                putExtra("data", data)
            })
        }
    }

}
