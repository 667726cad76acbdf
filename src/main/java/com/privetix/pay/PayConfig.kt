package com.privetix.pay

/**
 *@Description: 支付配置项
 */
object PayConfig {
    const val PAY_ALIPAY = 1 //支付宝支付
    const val PAY_WECHAT = 2 //微信支付
    const val PAY_FORM_ORDER = 123 //订单支付

    /**
     * Result codes posted on RxBus under the tag "PAY_EVENT".
     */
    const val PAY_CODE_OK = 0 //支付成功
    const val PAY_CODE_CANCEL = 1 //取消支付
    const val PAY_CODE_ERR = 2 //支付失败

    //微信支付 配置
    const val WX_APPID = "YOUR_WX_APP_ID"
    const val WX_SERCRETE = "YOUR_WX_APP_SECRET"
}
