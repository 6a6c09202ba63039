/*
 * Receives WeChat's pay response through the WeChat open SDK. Each intent, whether it arrives at
 * creation or later, goes to IWXAPI.handleIntent, which calls back onResp with this activity as
 * the handler. The activity finishes at once if handleIntent returns false. Pay responses become a
 * message and a success flag on the bus, and every response that reaches onResp ends the activity,
 * whether it is a pay response or not.
 */
package com.sg.zalroren.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.synerel.impl.cache.VipCacheUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat hands its pay result to `<application id>.wxapi.WXPayEntryActivity`. The result goes on to
 * PayProcessActivity as the "wx_pay_result" event (message, success), then this page closes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, VipCacheUtils.getWxAppId())
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the intent just delivered, so later reads see this
        // response and not the one the activity was created with.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) = Unit

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val message = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> "支付成功"
                BaseResp.ErrCode.ERR_USER_CANCEL -> "您已取消支付"
                else -> "支付失败: ${resp.errStr.orEmpty()}"
            }
            // The flag is true only for ERR_OK, so a cancel sends false with its own message, just
            // like any other failure.
            LiveEventBus.get<Pair<String, Boolean>>("wx_pay_result").post(message to (resp.errCode == BaseResp.ErrCode.ERR_OK))
        }
        finish()
    }
}
