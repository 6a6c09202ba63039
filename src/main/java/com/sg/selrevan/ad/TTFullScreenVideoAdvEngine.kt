/*
 * Loads one full-screen video ad through the SDK, shows it once it is cached, and reports each
 * stage through the config's listener. A 7000 ms timer in the config's scope reports TIME_OUT
 * unless a load callback has set isAdLoaded first. The load needs the config's activity, read
 * through a reference that can come back null, and a non-empty codeId.
 */
package com.sg.selrevan.ad

import com.sg.beldelix.Logger
import com.sg.selrevan.CallbackType
import com.sg.selrevan.config.FullScreenVideoAdvConfig
import com.sg.selrevan.config.listener
import com.sg.selrevan.interceptor.IFullScreenVideoAdvEngine
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.sg.support.AdSdk
import org.sg.support.AdSlotBuilder
import org.sg.support.FullScreenVideoAd
import org.sg.support.FullScreenVideoAdLoadListener
import org.sg.support.FullScreenVideoInteractionListener
import org.sg.support.MediationAdSlotBuilder

/**
 * profile:穿山甲全屏视频广告引擎
 */
class TTFullScreenVideoAdvEngine : IFullScreenVideoAdvEngine {

    /**
     * Set by any answer of the SDK. If it is still false after 7000 ms, the timeout fires.
     */
    private var isAdLoaded = false

    override fun showFullScreenVideoAdv(config: FullScreenVideoAdvConfig) {
        val activity = config.activity?.get()
        // A missing activity or an empty codeId reports ERROR before any timer or load starts.
        if (activity == null || config.codeId.isEmpty()) {
            config.listener(CallbackType.ERROR, config.codeId, "activity or codeId is null")
            return
        }
        isAdLoaded = false
        // Without a scope no timer runs and TIME_OUT is never reported. The timer is not cancelled
        // when the ad answers; it only checks the flag when it wakes.
        config.scope?.launch {
            delay(7000)
            if (!isAdLoaded) {
                config.listener(CallbackType.TIME_OUT)
            }
        }
        // The slot carries the codeId and a muted mediation setting.
        val adSlot = AdSlotBuilder()
            .setCodeId(config.codeId)
            .setOrientation(1)
            .setMediationAdSlot(MediationAdSlotBuilder().setMuted(true).build())
            .build()
        Logger.error("TTFullScreenVideoAdvEngine: 开始加载广告")
        AdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, object : FullScreenVideoAdLoadListener {
            override fun onError(code: Int, message: String?) {
                isAdLoaded = true
                Logger.error("TTFullScreenVideoAdvEngine: 加载失败 $code $message")
                config.listener(CallbackType.ERROR, config.codeId, message)
            }

            override fun onFullScreenVideoAdLoad(fullScreenVideoAd: FullScreenVideoAd?) {
                isAdLoaded = true
                config.listener(CallbackType.AD_LOAD, config.codeId)
            }

            // Showing waits for this callback, not the load one, so an ad plays only once it is
            // cached and its mediation manager reports ready. If either check fails, ERROR follows
            // the AD_CACHE event.
            override fun onFullScreenVideoCached(fullScreenVideoAd: FullScreenVideoAd?) {
                isAdLoaded = true
                config.listener(CallbackType.AD_CACHE, config.codeId)
                val ad = fullScreenVideoAd
                if (ad == null || !ad.mediationManager.isReady()) {
                    config.listener(CallbackType.ERROR, config.codeId, "ad is not ready")
                    return
                }
                // The listener is attached before showFullScreenVideoAd is called, so the show
                // event already has a listener.
                ad.setFullScreenVideoAdInteractionListener(object : FullScreenVideoInteractionListener {
                    override fun onAdShow() = config.listener(CallbackType.AD_SHOW, config.codeId)
                    override fun onAdVideoBarClick() = config.listener(CallbackType.AD_CLICK, config.codeId)
                    // AD_CLOSE is the one event here reported without the codeId.
                    override fun onAdClose() = config.listener(CallbackType.AD_CLOSE)
                    override fun onVideoComplete() = config.listener(CallbackType.TIME_OVER, config.codeId)
                    override fun onSkippedVideo() = config.listener(CallbackType.AD_SKIP, config.codeId)
                })
                // The activity is read again because it may be gone by the time caching finishes.
                // If it is, the ad is not shown and no further event follows.
                config.activity?.get()?.let { ad.showFullScreenVideoAd(it) }
            }

            // The no-argument variant is left empty; only the variant that carries the ad does any
            // work.
            @Deprecated("Deprecated in Java")
            override fun onFullScreenVideoCached() {
            }
        })
    }
}
