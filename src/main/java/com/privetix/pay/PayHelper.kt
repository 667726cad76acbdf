/*
 * Starts Alipay and WeChat payments from an Activity. payAli runs the blocking Alipay call on an
 * IO thread and maps the result to success or failure. On the main thread it then posts
 * PayConfig.PAY_CODE_OK or PAY_CODE_ERR to RxBus under the tag "PAY_EVENT". payWeChat only
 * registers the app with WeChat and sends a PayReq built from a WXPayBean; this object reports no
 * result for that path.
 */
package com.privetix.pay

import android.text.TextUtils
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.blankj.rxbus.RxBus
import com.privetix.common.common.app.Activity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object PayHelper {
    /**
     * 唤起支付宝
     */
    fun payAli(orderInfo: String, activity: Activity) {
        // payV2 blocks until the cashier returns, which is why this emitter is moved off the main
        // thread by subscribeOn(Schedulers.io()).
        Flowable.create<Map<String, String>>(FlowableOnSubscribe {
            val alipay = PayTask(activity)
            val result: Map<String, String> =
                alipay.payV2(orderInfo, true)
            it.onNext(result)
        },BackpressureStrategy.BUFFER).flatMap {
            val payResult = PayResult(it)
            Log.d("支付-支付宝",payResult.toString())
            // Only a resultStatus of "9000" counts as success; every other status, cancellation
            // included, posts PAY_CODE_ERR, so PAY_CODE_CANCEL is never sent from here. An error
            // in the chain reaches the empty error consumer and posts nothing.
            if (TextUtils.equals(payResult.resultStatus, "9000")) {
                Flowable.just(true)
            } else {
                Flowable.just(false)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (it) {
                    //支付成功
                    RxBus.getDefault().post(PayConfig.PAY_CODE_OK, "PAY_EVENT")
                } else {
                    //支付失败
                    RxBus.getDefault().post(PayConfig.PAY_CODE_ERR, "PAY_EVENT")
                }
            }, Consumer {
                //支付出错
            })
    }

    /**
     * 唤起微信支付
     */
    fun payWeChat(wxPayBean: WXPayBean, activity: Activity) {
        val msgApi: IWXAPI =
            WXAPIFactory.createWXAPI(activity, PayConfig.WX_APPID)
        // Registration uses PayConfig.WX_APPID, while the request's appId is taken from wxPayBean.
        msgApi.registerApp(PayConfig.WX_APPID)
        // 将该app注册到微信
        val request = PayReq()
        //应用id
        request.appId = wxPayBean.appid
        //商户号
        request.partnerId = wxPayBean.partnerid
        //预支付码
        request.prepayId = wxPayBean.prepayid
        //随机字符串
        request.nonceStr = wxPayBean.noncestr
        //时间戳
        request.timeStamp = wxPayBean.timestamp
        //订单详情
        request.packageValue = wxPayBean.packageX
        //签名
        request.sign = wxPayBean.sign
        msgApi.sendReq(request)
    }
}
