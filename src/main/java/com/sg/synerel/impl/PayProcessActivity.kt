/*
 * Shows a transparent payment screen that places an order through PayProcessViewModel on first
 * composition and reacts to the result the view model publishes. While a result is loading, an
 * overlay shows its message. A final result is toasted: failure finishes the activity, and success
 * posts refresh events, then finishes or asks to log in if no user phone is known. A WeChat pay
 * result arriving over the event bus feeds back into the view model, starting polling on success
 * or setting a failed result otherwise. The bus observer is added in onCreate and removed in
 * onDestroy.
 */
package com.sg.synerel.impl

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.melberio.api.getAccountProvider
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.LoadingComponent
import com.sg.um.StatConstants
import com.sg.um.UmManager
import com.sg.beldelix.Logger
import com.sg.beldelix.ToastUtils
import com.sg.synerel.api.IntoVipType
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.VipGoodsBean
import com.sg.synerel.impl.bean.PaymentResult
import com.sg.synerel.impl.cache.VipCacheUtils
import com.sg.synerel.impl.component.LoginTipComponent
import com.sg.synerel.impl.vm.PayProcessViewModel

class PayProcessActivity : BaseActivity() {
    /**
     * These fields are read once, when the first composition places the order, so they must hold
     * their values before the screen is composed.
     */
    var prev_pay_out_trade_no: String? = null
    var prev_product_id: String? = null
    var pay_way: PaymentMethod? = null

    var goodsBean: VipGoodsBean? = null
    var intoType: Int = IntoVipType.NONE
    val viewModel: PayProcessViewModel by viewModels()
    /**
     * Label sent with the order and the success statistic. It is replaced in onCreate from
     * intoType.
     */
    private var source: String = "未知"
    
    @Composable
    private fun PayProcessScreen() {
        val paymentResultState = viewModel.paymentResult.collectAsState()
        val isWaiting = remember { mutableStateOf(false) }
        val isShowLoginDialog = rememberSaveable{ mutableStateOf(false) }
        
        // The Unit key runs this effect once for each time the screen enters composition, so one
        // order is placed per composition.
        LaunchedEffect(Unit) {
            viewModel.order(
                this@PayProcessActivity, prev_product_id, prev_pay_out_trade_no,
                goodsBean, pay_way, source
            )
        }
        
        // Keyed on the result value, so the effect runs again on each new result. Loading results
        // are skipped here because the Box below handles them.
        LaunchedEffect(paymentResultState.value) {
            val it = paymentResultState.value ?: return@LaunchedEffect
            if (it.isLoading) return@LaunchedEffect

            ToastUtils.toast(it.message)

            if (it.success) {
                LiveEventBus.get<String>("event_report_log").post(it.outTradeNo)

                // 通知刷新会员中心
                LiveEventBus.get<Boolean>("pay_success_refresh_from_local").post(true)

                // A missing account provider yields an empty phone, which counts as not logged in.
                val userPhone = (getAccountProvider()?.getUserPhone() ?: "")
                if (userPhone.isNotEmpty()) {
                    finish()
                } else {
                    // 弹出窗口让用户选择需要登陆还是不登陆
                    isShowLoginDialog.value = true
                }
            } else {
                finish()
            }
        }

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            // The overlay is drawn only while the current result is loading. A null message shows
            // empty text.
            paymentResultState.value?.let { result ->
                if (result.isLoading) {
                    LoadingComponent(
                        showOverlay = true,
                        text = result.message?:""
                    )
                }
            }
            
            // On confirm, the dialog is hidden before navigating. The login callback's flag drives
            // the wait overlay below, and the activity then finishes.
            LoginTipComponent(isShowLoginDialog.value) {
                isShowLoginDialog.value = false
                getAccountProvider()?.navigateToLogin(false){
                    isWaiting.value = it
                    finish()
                }
            }
            
            LoadingComponent(
                showOverlay = isWaiting.value,
                backgroundColor = Color.Black.copy(alpha = 0.2f),
                text = "请稍等..."
            )
        }
    }
    
    @Composable
    override fun ActivityRootComponent() {
        Logger.error("支付:支付方式：$pay_way————商品信息：$goodsBean")

        PayProcessScreen()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subject-less when compares intoType with each constant in order, so the first match
        // wins. Any other value, including the default, gives "未知".
        source = when {
            intoType == IntoVipType.KB_VOICE_CHANGE -> "键盘变声"
            intoType == IntoVipType.KB_AI_CHAT -> "键盘话术"
            intoType == IntoVipType.GUIDE -> "会员引导页"
            intoType == IntoVipType.HOME -> "主页会员进入"
            intoType == IntoVipType.USERCENTER -> "个人中心会员进入"
            intoType == IntoVipType.DETAINMENT -> "会员挽留弹窗进入"
            intoType == IntoVipType.TUIJIE -> "主页推荐"
            intoType == IntoVipType.KB_AI_CHAT_ANALYSIS -> "键盘情感分析"
            intoType == IntoVipType.APP_AI_CHAT_ANALYSIS -> "APP情感分析"
            else -> "未知"
        }

        // observeForever is not tied to the lifecycle, so the observer stays registered until the
        // removal in onDestroy.
        LiveEventBus.get<Pair<String, Boolean>>("wx_pay_result")
            .observeForever(wxPayObserver)
    }
    
    /**
     * The first element of the pair is passed on as the message. On success, polling is
     * started instead of reporting the result at once. Failure is reported directly.
     */
    val wxPayObserver = Observer { pair: Pair<String, Boolean> ->
        if (pair.second == true) {
            // Marks cached pay info as changed before the statistic and polling.
            VipCacheUtils.putPayInfoIsChange(true)
            
            // 微信支付成功
            UmManager.stat(
                StatConstants.VIP_Pay_Success,
                mapOf("source" to source)
            )
            // Success hands control to polling, so the final result comes from the view model
            // later, not from this event.
            viewModel.startPolling(true, true, pair.first, null, null)
        } else {
            // 微信支付失败
            viewModel.setPaymentResult(false, false, pair.first, null, null)
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Uses the same key and observer instance as the registration, so exactly that observer is
        // removed.
        LiveEventBus.get<Pair<String, Boolean>>("wx_pay_result")
            .removeObserver(wxPayObserver)
    }
}
