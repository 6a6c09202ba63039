/*
 * Shows a splash ad from CsjAdManager inside a FrameLayout hosted by an AndroidView, then calls
 * onAdFinished. Once the container exists, the composable queues a 7000 ms timeout message on a
 * main-looper Handler and calls checkShowSplashAd, whose listener ends the flow through finishAd.
 * When the SDK reports it is not ready, the listener queues a retry message, and the Handler runs
 * it through the lambda stored in retryCheckSplashAd. The timeout, failure and close paths all
 * check and set isFinished, and isAdShown turns any pending timeout or retry into a no-op.
 */
package com.sg.welrovan.impl.component

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import com.sg.selrevan.CsjAdManager
import com.sg.selrevan.callback.SplashAdListener
import com.sg.um.StatConstants
import com.sg.um.UmManager
import com.sg.beldelix.Logger

/**
 * 开屏广告页面组件
 * 使用穿山甲(CSJ)SDK显示开屏广告
 * 
 * @param splashAdId 开屏广告位ID
 * @param onAdFinished 广告完成或失败后的回调
 */
@SuppressLint("InflateParams")
@Composable
fun SplashAdPage(splashAdId: String, onAdFinished: () -> Unit, launcherEventCallBack: () -> Unit) {
    val context = LocalContext.current

    // 用于存储广告显示的FrameLayout容器
    var viewGroupRef = remember {
        mutableStateOf<FrameLayout?>(null)
    }

    var isAdLoaded = remember {
        mutableStateOf(false)
    }

    var isAdShown = remember {
        mutableStateOf(false)
    }
    
    // 用于防止Handler重复执行完成逻辑
    var isFinished = remember {
        mutableStateOf(false)
    }

    // 重试加载开屏广告的函数
    val retryCheckSplashAd: MutableState<(() -> Unit)?> = remember {
        mutableStateOf<(() -> Unit)?>(null)
    }

    // The Handler is remembered, so both message kinds reach the same state objects across
    // recompositions. The timeout branch repeats finishAd's steps inline and also records a
    // failure with the reason "加载超时".
    val handler = remember {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    MSG_FINISH_AD -> {
                        if (!isAdShown.value && !isFinished.value) {
                            UmManager.stat(StatConstants.splash_Fail, mapOf("reason" to "加载超时"))
                            isFinished.value = true
                            removeMessages(MSG_FINISH_AD)
                            removeMessages(MSG_RETRY_LOAD_AD)
                            retryCheckSplashAd.value = null
                            onAdFinished()
                        }
                    }
                    
                    MSG_RETRY_LOAD_AD -> {
                        if (!isAdShown.value && !isFinished.value) {
                            // Calls checkShowSplashAd again, which replaces this lambda and calls
                            // showSplashAd anew. It does nothing once the ad is shown or the flow
                            // is finished.
                            retryCheckSplashAd.value?.invoke()
                        }
                    }
                }
            }
        }
    }

    // Keyed on Unit, so this runs once while the composable stays in the composition.
    LaunchedEffect(Unit) {
        launcherEventCallBack.invoke()
        UmManager.stat(StatConstants.splash_Request)
    }

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // 使用 AndroidView 创建广告容器
        AndroidView(
            factory = { ctx ->
                val layout = FrameLayout(ctx)
                viewGroupRef.value = layout
                layout
            },
            modifier = Modifier.fillMaxSize()
        )
        
        // 页面销毁时清理Handler消息
        DisposableEffect(Unit) {
            // Removing pending messages keeps a queued timeout from calling onAdFinished after the
            // page has left the composition.
            onDispose {
                handler.removeMessages(MSG_FINISH_AD)
                handler.removeMessages(MSG_RETRY_LOAD_AD)
            }
        }
    }
    
    // 当ViewGroup创建完成后，设置广告回调并加载广告
    LaunchedEffect(viewGroupRef.value) {
        // Keyed on the container state: the first run sees null and returns. When the factory
        // stores the layout, the key changes and the effect launches again with a real container.
        val viewGroup = viewGroupRef.value ?: return@LaunchedEffect
        
        
        // Keeps the timeout and load from starting twice if the key changes again, for example
        // when the factory runs once more.
        if (isAdLoaded.value) return@LaunchedEffect
        isAdLoaded.value = true

        // 7秒超时保护
        val timeoutMsg = Message.obtain()
        timeoutMsg.what = MSG_FINISH_AD
        // If the ad is not shown within 7000 ms, the timeout ends the flow. Retries do not reset
        // it, so all attempts share this one deadline.
        handler.sendMessageDelayed(timeoutMsg, 7000)

        // 使用穿山甲SDK显示开屏广告
        checkShowSplashAd(
            activity = context,
            adid = splashAdId,
            retryCheckSplashAd = retryCheckSplashAd,
            handler = handler,
            onAdFinished = onAdFinished,
            isFinished = isFinished,
            isAdShown = isAdShown,
            viewGroup = viewGroup
        )

    }
}

// Handler消息常量
private const val MSG_FINISH_AD = 1001
private const val MSG_RETRY_LOAD_AD = 1002

// 重试间隔：1秒
private const val RETRY_INTERVAL = 1000L

/**
 * Stores the retry lambda before requesting the ad, so a retry message queued by onSDKInitState
 * can run this function again with the same arguments.
 */
private fun checkShowSplashAd(
    activity: Context,
    adid: String,
    retryCheckSplashAd: MutableState<(() -> Unit)?>,
    handler: Handler,
    onAdFinished: () -> Unit,
    isFinished: MutableState<Boolean>,
    isAdShown: MutableState<Boolean>,
    viewGroup: ViewGroup
) {
    // 设置重试加载广告的函数
    retryCheckSplashAd.value = {
        Logger.error("穿山甲广告-SDK未初始化，1秒后重试加载开屏广告")
        checkShowSplashAd(activity, adid, retryCheckSplashAd, handler, onAdFinished, isFinished, isAdShown, viewGroup)
    }

    // 显示CSJ开屏广告
    CsjAdManager.showSplashAd(activity, adid, splashAdListener = object : SplashAdListener {
        override fun onSplashLoadSuccess() {
        }

        override fun onSplashLoadFail(errMsg: String?) {
            // Load failure finishes first and then records stats, while render failure below does
            // the reverse. Both end in the same guarded finishAd.
            finishAd(handler, onAdFinished, isFinished, retryCheckSplashAd)
            UmManager.stat(StatConstants.splash_Fail, mapOf("reason" to (errMsg ?: "unknown")))
        }

        override fun onSplashRenderSuccess() {
        }

        override fun onSplashRenderFail(errMsg: String?) {
            UmManager.stat(StatConstants.splash_Fail, mapOf("reason" to (errMsg ?: "unknown")))
            finishAd(handler, onAdFinished, isFinished, retryCheckSplashAd)
        }

        override fun onSplashShowSuccess(ecpm: String?, sdkName: String?, slotId: String?) {
            UmManager.stat(StatConstants.splash_Show)
            // After this, only a close or a failure callback ends the flow, because pending
            // timeout and retry messages are removed and later ones are ignored.
            isAdShown.value = true
            // 停止超时消息和重试消息
            handler.removeMessages(MSG_FINISH_AD)
            handler.removeMessages(MSG_RETRY_LOAD_AD)
        }

        override fun onSplashClick() {
        }

        override fun onSplashClose(closeType: Int) {
            finishAd(handler, onAdFinished, isFinished, retryCheckSplashAd)
        }

        override fun getShowViewGroup(): ViewGroup{
            // The ad is drawn into the Compose-hosted FrameLayout created by the AndroidView
            // factory.
            return viewGroup
        }

        override fun onSDKInitState(isReady: Boolean) {
            // SDK未初始化，1秒后重试
            if (!isReady && !handler.hasMessages(MSG_RETRY_LOAD_AD)) {
                val retryMsg = Message.obtain()
                retryMsg.what = MSG_RETRY_LOAD_AD
                handler.sendMessageDelayed(retryMsg, RETRY_INTERVAL)
            }
        }
    })
}

/**
 * 完成广告，执行回调
 * 
 * @param handler Handler实例
 * @param onAdFinished 完成回调
 * @param isFinished 完成状态标志
 * @param retryCheckSplashAd 重试函数
 */
private fun finishAd(
    handler: Handler, 
    onAdFinished: () -> Unit, 
    isFinished: MutableState<Boolean>,
    retryCheckSplashAd: MutableState<(() -> Unit)?>
) {
    // This guard makes repeated calls harmless: only the first call clears the messages and the
    // retry lambda and calls onAdFinished.
    if (!isFinished.value) {
        isFinished.value = true
        handler.removeMessages(MSG_FINISH_AD)
        handler.removeMessages(MSG_RETRY_LOAD_AD)
        retryCheckSplashAd.value = null
        onAdFinished()
    }
}
