package com.privetix.pay

// The fields of a WeChat pay request, taken from the order the server made.
data class WXPayBean(
        val appid: String?,
        val partnerid: String?,
        val prepayid: String?,
        val noncestr: String?,
        val timestamp: String?,
        val packageX: String?,
        val sign: String?
)
