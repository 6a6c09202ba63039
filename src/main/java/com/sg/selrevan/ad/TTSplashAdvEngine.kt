/*
 * Loads a splash ad through AdSdk, shows it in the configured container and turns SDK outcomes
 * into config.listener callbacks. showSplashAdvImpl runs only after render success: it registers
 * show, click and close handlers, then puts the ad view into the container. The isAdLoaded flag is
 * shared between those SDK callbacks and a coroutine that waits 7000 ms and reports TIME_OUT if
 * nothing has set it. Input checks run first and return an ERROR code before any timer or load
 * starts.
 */
package com.sg.selrevan.ad

import android.view.View
import com.sg.selrevan.CallbackType
import com.sg.selrevan.config.SplashAdvConfig
import com.sg.selrevan.config.listener
import com.sg.selrevan.interceptor.ISplashAdvEngine
import com.sg.beldelix.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.sg.support.AdError
import org.sg.support.AdNativeLoader
import org.sg.support.AdSdk
import org.sg.support.AdSlot
import org.sg.support.AdSlotBuilder
import org.sg.support.MediationAdSlotBuilder
import org.sg.support.MediationHub
import org.sg.support.SplashAd
import org.sg.support.SplashAdListener2
import org.sg.support.SplashAdLoadListener

/**
 * profile:穿山甲开屏广告引擎
 */

class TTSplashAdvEngine : ISplashAdvEngine {

    /**
     * Set by load failure, render failure, render success and the show, click and close callbacks.
     * If it is still false after 7000 ms, the timeout fires.
     */
    private var isAdLoaded = false
    /**
     * Activity is checked before codeId and container, so a missing activity reports -3867 even
     * when the other two are also missing.
     */
    override fun showSplashAdv(config: SplashAdvConfig) {
        if (config.activity == null) {
            config.listener(CallbackType.ERROR, -3867, "activity is null")
            return
        }

        if (config.codeId.isEmpty() || config.container == null) {
            config.listener(CallbackType.ERROR, -3868, "codeId or container is null")
            return
        }

        // The timeout only runs when config.scope is set; without a scope, no TIME_OUT is ever
        // sent for an SDK that stays silent.
        config.scope?.launch {
            //设置一个超时时间
            delay(7000)
            if (!isAdLoaded) {
                config.listener(CallbackType.TIME_OUT, -3870, "超时无响应")
            }
        }

        // If the activity reference yields null here, nothing is loaded and only the timeout
        // coroutine can report back.
        config.activity?.get()?.let { activity ->

            val adManager = AdSdk.getAdManager()
            val adNative: AdNativeLoader = adManager.createAdNative(activity)

            // Image and express sizes come straight from config, and the mediation slot asks for
            // muted playback.
            val splashAdSlot: AdSlot = AdSlotBuilder()
                .setCodeId(config.codeId)
                .setImageAcceptedSize(config.imageViewWidth, config.imageViewHeight)
                .setExpressViewAcceptedSize(
                    config.expressViewWidth,
                    config.expressViewHeight
                )
                .setMediationAdSlot(MediationAdSlotBuilder().setMuted(true).build())
                .build()

            Logger.error("TTSplashAdvEngine:  开始加载广告")

            adNative.loadSplashAd(splashAdSlot, object : SplashAdLoadListener {
                override fun onSplashLoadFail(error: AdError?) {
                    isAdLoaded = true
                    Logger.error("TTSplashAdvEngine:  广告物料、素材加载失败或超时回调")

                    // Known codes get a fixed text that is used only for logging. Any other code,
                    // e.g. msg "x" with code 5, logs as "x——5", and a null error logs
                    // "null——null".
                    val errorMsg: String = when (error?.code) {
                        1 -> {
                            ("物料加载失败")
                        }
                        2 -> {
                            ("素材加载失败")
                        }
                        3 -> {
                            ("渲染失败、渲染超时")
                        }
                        23 -> {
                            ("加载超时")
                        }
                        else -> {
                            error?.msg + "——" + error?.code
                        }
                    }
                    Logger.logError(
                        "TTSplashAdvEngine: 穿山甲-开屏广告加载失败:",
                        errorMsg)


                    // Codes 3 and 23 are reported as TIME_OUT with the SDK code, not -3870.
                    // Everything else, including a null error, goes out as ERROR with a code and
                    // message that may be null.
                    if (error != null && (error.code == 3 || error.code == 23)) {
                        config.listener(CallbackType.TIME_OUT, (error.code), error.msg)
                        return
                    }

                    config.listener(CallbackType.ERROR, error?.code, error?.msg)
                }


                override fun onSplashLoadSuccess(p0: SplashAd?) {
                    Logger.error("TTSplashAdvEngine:  广告物料、素材加载成功")
                }

                // Render failure forwards the SDK code and message as ERROR and never reaches
                // showSplashAdvImpl, so no view is attached.
                override fun onSplashRenderFail(p0: SplashAd?, error: AdError?) {
                    Logger.error("TTSplashAdvEngine:  广告渲染失败")
                    isAdLoaded = true
                    config.listener(CallbackType.ERROR, error?.code, error?.msg)
                }

                override fun onSplashRenderSuccess(splashAd: SplashAd?) {
                    Logger.error("TTSplashAdvEngine:  广告渲染成功")
                    isAdLoaded = true
                    // AD_LOAD is sent only for a non-null ad; showSplashAdvImpl reports ERROR for
                    // a null one.
                    if (splashAd != null) {
                        config.listener(CallbackType.AD_LOAD, splashAd)
                    }

                    //注册广告互动监听器
                    showSplashAdvImpl(splashAd, config)
                }
            }, 6000)
        }
    }

    /**
     * For a non-null ad, the listener is registered before the view is added to the container;
     * both steps are skipped for a null ad.
     */
    private fun showSplashAdvImpl(
        splashAd: SplashAd?,
        config: SplashAdvConfig
    ) {
        if (splashAd == null) {
            config.listener(CallbackType.ERROR, -3869, "splashAd is null")
            return
        }

        splashAd.setSplashAdListener(object : SplashAdListener2 {
            override fun onSplashAdClick(p0: SplashAd?) {
                isAdLoaded = true
                Logger.error("TTSplashAdvEngine:  开屏点击")
                config.listener(CallbackType.AD_CLICK, p0?.splashView, p0?.interactionType)
            }

            // AD_SHOW carries the configured codeId along with the ad object, not the showEcpm
            // values.
            override fun onSplashAdShow(splashAd: SplashAd?) {
                isAdLoaded = true
                Logger.error("TTSplashAdvEngine:  开屏展示")

                // 开屏广告展示后的价格
                val mediationManager: MediationHub? = splashAd?.mediationManager
                if (mediationManager != null && mediationManager.showEcpm != null) {
                    val ecpm = mediationManager.showEcpm.ecpm
                    val sdkName = mediationManager.showEcpm.sdkName
                    val slotId = mediationManager.showEcpm.slotId
                }

                config.listener(CallbackType.AD_SHOW, config.codeId, splashAd)
            }

            // Nothing guards against repeats, so each close call from the SDK sends another
            // AD_SKIP, and the close type p1 is not forwarded.
            override fun onSplashAdClose(p0: SplashAd?, p1: Int) {
                isAdLoaded = true
                Logger.error("TTSplashAdvEngine:  开屏关闭，有些ADN会调用多次close回调需要开发者特殊处理")
                config.listener(CallbackType.AD_SKIP)
            }
        })

        // The container is cleared before the ad view is added, so only the ad view remains. If
        // the container reference is gone, the handlers stay registered but nothing is shown.
        config.container?.get()?.let {
            it.visibility = View.VISIBLE
            it.removeAllViews()
            it.addView(splashAd.splashView)
        }
    }

}
