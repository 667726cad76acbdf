package com.privetix.pay

// Result of an Alipay payment, read from the map that PayTask.payV2 returns ("9000" means paid).
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
}
