/*
 * Receives WeChat SDK callbacks after a payment: onCreate and onNewIntent pass the launching
 * intent to the IWXAPI, which calls back onResp or onReq on this activity. onResp turns the
 * response's error code into a 0/1/2 status, posts it on RxBus under the tag "PAY_EVENT" for
 * subscribers elsewhere, and then closes the activity.
 */
package school.lg.overseas.school.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.blankj.rxbus.RxBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付 Activity
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    /**
     * Set in onCreate; onNewIntent also uses it, so onCreate must run first.
     */
    lateinit var api: IWXAPI

    override fun onResp(resp: BaseResp?) {
        Log.e("微信支付", resp.toString())
        if (resp != null) {
            // 0: success, 1: cancelled, 2: failed
            var status = 2
            // Codes not listed here leave status at its default of 2, the same value given for
            // auth-denied and unsupported; for example, ERR_USER_CANCEL gives 1.
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> status = 0
                BaseResp.ErrCode.ERR_USER_CANCEL -> status = 1
                BaseResp.ErrCode.ERR_AUTH_DENIED -> status = 2
                BaseResp.ErrCode.ERR_UNSUPPORT -> status = 2

            }
            RxBus.getDefault().post(status, "PAY_EVENT")
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        Log.e("微信支付", req.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("微信支付", "onCreate")
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        try {
            api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(paramIntent: Intent?) {
        super.onNewIntent(paramIntent)
        // Calling setIntent first keeps getIntent() in step with the intent being handled.
        setIntent(paramIntent)
        api.handleIntent(paramIntent, this)
    }
}
