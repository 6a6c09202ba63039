/*
 * Takes a VIP purchase from order creation through payment to confirmation, and publishes each
 * stage as a PaymentResult on a StateFlow. order checks its inputs, gets an OAID and creates the
 * order through orderTopLevel, then passes the returned pay info to PaymentManager.pay. When the
 * payment call reports success, polling checks at fixed intervals whether the account has become
 * VIP, and maxPollingCount holds the remaining retry budget between polls. Every outcome, failures
 * included, goes through setPaymentResult, so observers only ever see the latest state.
 */
package com.sg.synerel.impl.vm

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sg.melberio.api.getAccountProvider
import com.sg.um.UmManager
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.Logger
import com.sg.beldelix.toJson
import com.sg.synerel.api.vipProviderApi
import com.sg.synerel.api.bean.PayInfoDataBean
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.VipGoodsBean
import com.sg.synerel.impl.bean.PaymentResult
import com.sg.synerel.impl.toplevel.orderTopLevel
import com.sg.synerel.impl.utils.PaymentManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PayProcessViewModel : ViewModel() {
    /**
     * Null until the first order call. Each later update replaces the whole value rather than
     * merging into it.
     */
    private val _paymentResult = MutableStateFlow<PaymentResult?>(null)
    val paymentResult: StateFlow<PaymentResult?> = _paymentResult.asStateFlow()

    /**
     * Delay in milliseconds between the end of one failed status check and the start of the next.
     */
    val pollingInterval = 1500L
    /**
     * Remaining retries, reset to 3 by startPolling and counted down by startPollingPaymentStatus.
     */
    var maxPollingCount = 3

    /**
     * 轮询支付状态的挂起函数
     */

    private suspend fun checkPaymentStatus(callBack: (Boolean) -> Unit) {
        // The payment counts as completed once the account reports VIP status
        vipProviderApi?.getPayInfo { _, _, _ ->
            callBack(getAccountProvider()?.isVip() == true)
        }
    }



    /**
     * 创建订单
     */
    fun order(
        activity: Activity,
        prev_product_id: String?,
        prev_pay_out_trade_no: String?,
        vipGoodsBean: VipGoodsBean?,
        paymentMethod: PaymentMethod? = null,
        source: String
    ) {
        // The goods and the payment method are both needed by orderTopLevel and
        // PaymentManager.pay, so a missing one ends the flow at once with a final, non-loading
        // error state.
        if ((vipGoodsBean == null || paymentMethod == null)) {
            setPaymentResult(
                isLoading = false,
                success = false,
                message = "商品信息错误",
                outTradeNo = null,
                payInfo = null
            )
            return
        }

        // Publishes a loading state before any asynchronous work, so the UI can show progress
        // while the OAID lookup and order creation run.
        setPaymentResult(
            isLoading = true,
            success = false,
            message = "支付中...",
            outTradeNo = null,
            payInfo = null
        )

        val umAndroidTesId = UmManager.getUmAndroidTesId(ApplicationUtils.application?.applicationContext)
        // The order is only created from inside this callback, so it needs an OAID. A null OAID
        // goes to the device-info error branch below.
        getAccountProvider()?.getOaid { oaid ->
            oaid?.let {
                viewModelScope.launch {
                    orderTopLevel(
                        it,
                        umAndroidTesId,
                        prev_product_id,
                        prev_pay_out_trade_no,
                        vipGoodsBean,
                        paymentMethod
                    ) { orderResult, payInfo, message ->
                        if (payInfo != null) {
                            Logger.error("下单成功：${payInfo.toJson()}")
                            viewModelScope.launch {
                                // Payment runs only when the order returned pay info. The callback
                                // receives the loading flag, success, message text and trade
                                // number from the payment step.
                                PaymentManager.pay(activity, payInfo, paymentMethod, source) { isLoading, isSuccess, text, outTradeNo ->
                                    if (isSuccess) {
                                        // A successful payment call is not treated as final. The
                                        // result is confirmed by polling for VIP status, which
                                        // carries this state forward in case polling times out.
                                        startPolling(
                                            isLoading = isLoading,
                                            success = true,
                                            message = text,
                                            outTradeNo = outTradeNo,
                                            payInfo = payInfo
                                        )
                                    } else {
                                        setPaymentResult(
                                            isLoading = isLoading,
                                            success = isSuccess,
                                            message = text,
                                            outTradeNo = outTradeNo,
                                            payInfo = payInfo
                                        )
                                    }
                                }
                            }
                        } else {
                            // Order creation failed, so the server message is appended to the
                            // error text, and no trade number or pay info is kept.
                            setPaymentResult(
                                isLoading = false,
                                success = false,
                                message = "创建订单失败：" + message,
                                outTradeNo = null,
                                payInfo = null
                            )
                        }

                    }
                }
            } ?: run {
                setPaymentResult(
                    isLoading = false,
                    success = false,
                    message = "获取设备信息失败",
                    outTradeNo = null,
                    payInfo = null
                )
            }
        }
    }

    fun setPaymentResult(
        isLoading: Boolean,
        success: Boolean,
        message: String? = null,
        outTradeNo: String?,
        payInfo: PayInfoDataBean?
    ) {
        // Replaces the StateFlow value outright. An equal PaymentResult emitted twice in a row
        // does not notify collectors again.
        _paymentResult.value = PaymentResult(
            isLoading,
            success,
            message,
            outTradeNo = outTradeNo,
            payInfo = payInfo
        )
    }

    /**
     * 开始轮询支付状态
     */
    fun startPolling(
        isLoading: Boolean,
        success: Boolean,
        message: String? = null,
        outTradeNo: String?,
        payInfo: PayInfoDataBean?
    ) {
        // Resets the budget so each new payment gets the full set of retries. With 3, the status
        // is checked four times, at about 0, 1.5, 3 and 4.5 seconds.
        maxPollingCount = 3
        startPollingPaymentStatus(isLoading, success, message, outTradeNo, payInfo)
    }


    /**
     * Checks once, then either finishes or schedules itself again. The recursion ends when the
     * account is VIP or when maxPollingCount reaches 0.
     */
    fun startPollingPaymentStatus(
        isLoading: Boolean,
        success: Boolean,
        message: String? = null,
        outTradeNo: String?,
        payInfo: PayInfoDataBean?
    ) {
        viewModelScope.launch {
            checkPaymentStatus { isPaid ->
                if (isPaid) {
                    // A confirmed VIP account ends polling with a final success and clears the pay
                    // info.
                    setPaymentResult(
                        isLoading = false,
                        success = true,
                        message = "支付成功",
                        outTradeNo = outTradeNo,
                        payInfo = null
                    )
                } else {
                    // The budget is spent, so the state from the payment step is republished with
                    // a timeout message. Its loading and success flags are left as the payment
                    // step reported them.
                    if (maxPollingCount == 0) {
                        setPaymentResult(
                            isLoading = isLoading,
                            success = success,
                            message = "支付状态查询超时，请稍后在个人中心查看",
                            outTradeNo = outTradeNo,
                            payInfo = payInfo
                        )
                    } else {
                        viewModelScope.launch {
                            delay(pollingInterval)
                            // The counter is decremented after the delay and before the next
                            // check, so the check that sees 0 is the last one.
                            maxPollingCount--
                            startPollingPaymentStatus(
                                isLoading,
                                success,
                                message,
                                outTradeNo,
                                payInfo
                            )
                        }
                    }
                }
            }
        }

    }
}
