/*
 * Starts an in-app payment through either the Alipay SDK or the WeChat Pay SDK and reports the
 * outcome through one callback that takes an accept flag, a success flag, a user message and a
 * trade number. pay dispatches on the payment method type. The Alipay path runs the blocking payV2
 * call on the IO dispatcher and passes the result map to handleAlipayResult on the main thread.
 * The WeChat path validates and sends a PayReq on the main thread and reports only that the
 * payment is pending. Only a confirmed Alipay success updates the pay-info cache flag and records
 * a stat event.
 */
package com.sg.synerel.impl.utils

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.sg.um.StatConstants
import com.sg.um.UmManager
import com.sg.beldelix.Base64Utils
import com.sg.beldelix.Logger
import com.sg.synerel.api.bean.PayInfoDataBean
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.impl.cache.VipCacheUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PaymentManager {

    /**
     * Maps Alipay's resultStatus to callback flags: only "9000" is success; "8000" is accepted but
     * not yet successful; every other or missing status is rejected, with memo appended for "4000"
     * and unknown codes. Example: status "6001" yields (false, false, cancelled message,
     * outTradeNo).
     */
    internal fun handleAlipayResult(
        result: Map<String, String>,
        outTradeNo: String?,
        source: String,
        onResult: (isAccept: Boolean, isSuccess: Boolean, message: String, outTradeNo: String?) -> Unit
    ) {
        val resultStatus = result["resultStatus"]
        // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
        val memo = result["memo"].orEmpty()
        when (resultStatus) {
            "9000" -> {
                // Set only on the success branch, before onResult runs.
                VipCacheUtils.putPayInfoIsChange(true)
                UmManager.stat(
                    StatConstants.VIP_Pay_Success, mapOf(
                        "source" to source
                    )
                )
                onResult(true, true, "支付成功", outTradeNo)
            }
            "8000" -> onResult(true, false, "支付正在处理中", outTradeNo)
            "4000" -> onResult(false, false, "支付失败: $memo", outTradeNo)
            "6001" -> onResult(false, false, "您已取消支付", outTradeNo)
            "6002" -> onResult(false, false, "网络连接错误", outTradeNo)
            else -> onResult(false, false, "支付失败: $memo", outTradeNo)
        }
    }

    private suspend fun payWithAlipay(
        activity: Activity,
        payInfo: PayInfoDataBean,
        source: String,
        onResult: (isAccept: Boolean, isSuccess: Boolean, message: String, outTradeNo: String?) -> Unit
    ) = withContext(Dispatchers.IO) {
        try {
            // order_str is Base64; a null field gives the payment-info-error result, while a
            // decode that throws lands in the catch below.
            val orderStr = payInfo.order_str?.let { Base64Utils.decodeToString(it) }
            if (orderStr == null) {
                // Every result is delivered on Main, including early exits; return@withContext
                // leaves the IO block.
                withContext(Dispatchers.Main) { onResult(false, false, "支付信息错误", null) }
                return@withContext
            }

            val alipay = PayTask(activity)
            // payV2 blocks until the Alipay flow finishes, which is why this block runs on the IO
            // dispatcher.
            val result = alipay.payV2(orderStr, true)
            
            withContext(Dispatchers.Main) {
                handleAlipayResult(result, payInfo.out_trade_no, source, onResult)
            }
        } catch (e: Exception) {
            // Exceptions report a null trade number, unlike results from the SDK.
            withContext(Dispatchers.Main) { onResult(false, false, "支付异常: ${e.message}", null) }
        }
    }

    private suspend fun payWithWechat(
        activity: Activity,
        payInfo: PayInfoDataBean,
        onResult: (isAccept: Boolean, isSuccess: Boolean, message: String, outTradeNo: String?) -> Unit
    ) {
        // The whole WeChat flow runs on Main, so the callback is invoked on the main thread.
        withContext(Dispatchers.Main) {
            try {
                val orderStr = payInfo.order_str?.let { Base64Utils.decodeToString(it) }
                if (orderStr == null) {
                    onResult(false, false, "支付信息错误", null)
                    return@withContext
                }

                val appId = payInfo.app_id
                val partnerId = payInfo.mch_id
                val nonce = payInfo.nonce
                val timeStamp = payInfo.ts
                val sign = payInfo.sign_str

                // save appId
                VipCacheUtils.putWxAppId(appId)

                // 检查必要参数是否存在
                if (partnerId.isNullOrEmpty() || nonce.isNullOrEmpty() ||
                    timeStamp.isNullOrEmpty() || sign.isNullOrEmpty()
                ) {
                    onResult(false, false, "微信支付参数不完整", null)
                    return@withContext
                }
                // Reported before the request is sent; this method never delivers WeChat's final
                // result.
                onResult(true, false, "支付正在处理中", payInfo.out_trade_no)
                val request = PayReq().apply {
                    this.appId = appId
                    this.partnerId = partnerId
                    // The decoded order string serves as the prepay id, and the package value is
                    // the fixed "Sign=WXPay".
                    this.prepayId = orderStr
                    this.packageValue = "Sign=WXPay"
                    this.nonceStr = nonce
                    this.timeStamp = timeStamp
                    this.sign = sign
                }

                val api = WXAPIFactory.createWXAPI(activity, appId)
                api.sendReq(request)
            } catch (e: Exception) {
                Logger.error("微信支付异常$e")
                onResult(false, false, "支付异常: ${e.message}", null)
            }
        }
    }

    suspend fun pay(
        activity: Activity,
        payInfo: PayInfoDataBean,
        paymentMethod: PaymentMethod,
        source: String,
        onResult: (isAccept: Boolean, isSuccess: Boolean, message: String, outTradeNo: String?) -> Unit
    ) {
        // Type 0 is Alipay and 1 is WeChat; any other type reports unsupported without touching
        // either SDK or switching dispatcher.
        when (paymentMethod.type) {
            // Alipay
            0 -> payWithAlipay(
                activity = activity,
                payInfo = payInfo,
                source = source,
                onResult = onResult
            )
            // WeChat Pay
            1 -> payWithWechat(activity, payInfo, onResult)
            else -> onResult(false, false, "不支持的支付方式", null)
        }
    }
}
