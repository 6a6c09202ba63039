/*
 * Shows a hot-start splash ad in a full-screen Compose page and signals the caller when it should
 * move on. The composable hosts a FrameLayout through AndroidView and keeps it in remembered
 * state. Once that state holds the layout, a LaunchedEffect keyed on it starts the ad once,
 * guarded by isAdLoaded. checkShowSplashAd sets up the request with screen sizes, the activity's
 * lifecycle scope and the container, then registers a listener. The listener records failures and
 * shows through UmManager, counts each shown splash, and returns control through onAdFinished.
 */
package com.sg.welrovan.impl.component

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.sg.selrevan.TogetherAdv
import com.sg.selrevan.interceptor.SplashAdvListener
import com.sg.meldario.api.getHomeProvider
import com.sg.um.StatConstants
import com.sg.um.UmManager
import com.sg.beldelix.getRealScreenHeightDp
import com.sg.beldelix.getRealScreenHeightPx
import com.sg.beldelix.getScreenWidthDp
import com.sg.beldelix.getScreenWidthPx
import com.sg.beldelix.Logger

@Composable
fun SplashHotAdPage(activity: AppCompatActivity, splashAdId: String, onAdFinished: () -> Unit) {
    // Holds the FrameLayout made by the AndroidView factory. Writing it causes a recomposition,
    // which hands the effect below a non-null key.
    val viewGroup = remember {
        mutableStateOf<FrameLayout?>(null)
    }
    // Stops a second ad request if the effect relaunches. It is remembered, so it resets only when
    // this page leaves the composition.
    val isAdLoaded = remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        AndroidView(factory = {
            FrameLayout(it).also {
                // On the first pass frameLayout is still null, so the effect runs and does
                // nothing. This write then recomposes the page and relaunches the effect with the
                // real layout.
                viewGroup.value = it
            }
        }, modifier = Modifier.fillMaxSize()
        )
        val frameLayout = viewGroup.value
        // 容器创建后只加载一次广告
        LaunchedEffect(frameLayout) {
            val group = viewGroup.value
            if (group != null) {
                // Checked and set before the request starts, so any later relaunch of the effect
                // returns here without loading again.
                if (isAdLoaded.value) {
                    return@LaunchedEffect
                } else {
                    isAdLoaded.value = true
                    checkShowSplashAd(splashAdId, activity, onAdFinished, viewGroup, group)
                }
            }
        }
    }
}

/**
 * Builds and shows the hot splash request. group1 is the container the ad renders into, and
 * viewGroup is the state holding that same layout, used later to repaint its background.
 */
private fun checkShowSplashAd(
    splashAdId: String,
    activity: AppCompatActivity,
    onAdFinished: () -> Unit,
    viewGroup: MutableState<FrameLayout?>,
    group1: ViewGroup
) {
    TogetherAdv.splashConfig()
        .setCodeId(splashAdId)
        .setActivity(activity)
        .isHotSplash(true)
        .scope(activity.lifecycleScope)
        .setImageViewWidth(getScreenWidthPx())
        .setImageViewHeight(getRealScreenHeightPx())
        .setExpressViewWidth(getScreenWidthDp())
        .setExpressViewHeight(getRealScreenHeightDp())
        .setContainer(group1).apply {
            // Click, countdown end and skip each call onAdFinished, but only the first of them
            // reaches the caller.
            setSplashAdvListener(object : SplashAdvListener {
                // Shared by the click, countdown-end and skip callbacks. Timeout and error neither
                // check nor set it, so they always call onAdFinished.
                private var isFinished = false

                /**
                 * 广告加载成功
                 */
                override fun onSplashAdLoad(slotId: String?) {
                }

                /**
                 * 加载超时回调
                 */
                override fun onTimeout() {
                    //广告失败统计
                    UmManager.stat(
                        StatConstants.hot_Splash_Fail,
                        mapOf(
                            "reason" to "加载超时"
                        )
                    )
                    // A timed-out load ends the page right after the failure is recorded.
                    onAdFinished.invoke()
                }


                /**
                 * 加载错误回调
                 */
                override fun onError(slotId: String?, message: String?) {
                    //广告失败统计
                    UmManager.stat(
                        StatConstants.hot_Splash_Fail,
                        mapOf(
                            "reason" to (message ?: "unknown")
                        )
                    )
                    // A null error message is recorded as "unknown" so the stat map never holds
                    // null.
                    onAdFinished.invoke()
                }

                /**
                 * 广告展示回调
                 */
                override fun onAdShow(slotId: String?) {
                    // Logs only the slot id. The stat below records the same id, with null
                    // replaced by "unknown".
                    Logger.e("slotId: $slotId")
                    //广告展示埋点
                    UmManager.stat(
                        StatConstants.hot_Splash_Show,
                        mapOf(
                            "slotId" to (slotId ?: "unknown")
                        )
                    )
                    //广告展示成功后，设置启动页背景颜色为白色
                    viewGroup.value?.setBackgroundColor(Color.WHITE)
                    // Reads the stored show config, adds one to splashAdCount and writes it back,
                    // so a count of 3 becomes 4. If the provider or config is null, nothing is
                    // counted.
                    val adConfig = getHomeProvider()?.getAdShowConfig()
                    if (adConfig != null) {
                        adConfig.splashAdCount = adConfig.splashAdCount + 1
                        // 更新开屏广告展示计数
                        getHomeProvider()?.putAdShowConfig(adConfig)
                    }
                }

                /**
                 * 广告点击回调
                 */
                override fun onAdClicked(
                    view: View?,
                    type: Int?
                ) {
                    // After the first finishing callback, later clicks are ignored here.
                    if (isFinished) return
                    isFinished = true
                    onAdFinished.invoke()
                }


                /**
                 * 倒计时结束回调
                 */
                override fun onAdTimeOver() {
                    if (isFinished) return
                    isFinished = true
                    onAdFinished.invoke()
                }

                /**
                 * 按钮跳过点击回调
                 */
                override fun onAdSkip() {
                    if (isFinished) return
                    isFinished = true
                    onAdFinished.invoke()
                }


            })
        }.showSplashAdv()
}
