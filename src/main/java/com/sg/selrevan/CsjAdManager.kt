/*
 * Loads and shows three kinds of ads through AdSdk: an interstitial through the full-screen video
 * slot, a splash ad, and a rewarded video. Each entry point first checks AdSdk.isSdkReady and
 * stops early, telling the optional listener, if the SDK is not ready. It then builds a muted ad
 * slot, creates a fresh ad native and starts an asynchronous load. The load callbacks write log
 * lines and forward SDK events to the caller's listener. Interstitial and rewarded ads are shown
 * from their cache callbacks. The splash ad is shown in a ViewGroup from the listener after
 * rendering succeeds. Nothing is stored between calls, so each call loads its own ad.
 */
package com.sg.selrevan

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.sg.selrevan.callback.ScreenAdListener
import com.sg.selrevan.callback.SplashAdListener
import com.sg.selrevan.callback.VideoAdListener
import com.sg.beldelix.Logger
import com.sg.beldelix.getRealScreenHeightDp
import com.sg.beldelix.getRealScreenHeightPx
import com.sg.beldelix.getScreenWidthDp
import com.sg.beldelix.getScreenWidthPx
import org.sg.support.AdSdk
import org.sg.support.AdSlotBuilder
import org.sg.support.CsjAdError
import org.sg.support.FullScreenVideoAd
import org.sg.support.FullScreenVideoAdLoadListener
import org.sg.support.FullScreenVideoInteractionListener
import org.sg.support.MediationAdSlotBuilder
import org.sg.support.RewardAdInteractionListener
import org.sg.support.RewardVideoAd
import org.sg.support.RewardVideoAdLoadListener
import org.sg.support.SplashAd
import org.sg.support.SplashAdListener2
import org.sg.support.SplashAdLoadListener

/**
 * Stateless singleton: every call builds its own slot, ad native and SDK listeners, so overlapping
 * calls do not interfere through shared fields.
 */
object CsjAdManager {

    /**
     * @description 显示插屏广告
     */
    fun showScreenAd(
        activity: Activity,
        screenAdId: String,
        screenAdListener: ScreenAdListener? = null
    ) {
        // Both outcomes are reported to the listener before loading starts; when the SDK is not
        // ready, no other listener method is called for this request.
        if (!AdSdk.isSdkReady()) {
            screenAdListener?.onSDKInitState(false)
            return
        } else {
            screenAdListener?.onSDKInitState(true)
        }
        // The same activity that creates the ad native is later passed to showFullScreenVideoAd,
        // so it must still be alive when caching finishes.
        val adNative = AdSdk.getAdManager().createAdNative(activity)
        // Orientation 1 and the muted mediation slot match the rewarded video slot in showVideoAd.
        val adSlot = AdSlotBuilder().setCodeId(screenAdId)
            .setOrientation(1)
            .setMediationAdSlot(
                MediationAdSlotBuilder()
                    .setMuted(true)
                    .build()
            )
            .build()
        Logger.error("穿山甲-加载插屏广告")
        adNative
            .loadFullScreenVideoAd(
                adSlot,
                object : FullScreenVideoAdLoadListener {
                    // A load error ends the request: code and message are forwarded unchanged, and
                    // no show is attempted.
                    override fun onError(code: Int, message: String?) {
                        Logger.error("穿山甲-插屏广告加载失败：$code————$message")
                        screenAdListener?.onScreenLoadFail(code, message)
                    }

                    /**
                     * 当广告资源加载完成后，展示视频代码位或插屏广告代码位将会回调此方法
                     * @param fullScreenVideoAd FullScreenVideoAd
                     */
                    override fun onFullScreenVideoAdLoad(fullScreenVideoAd: FullScreenVideoAd?) {
                        // Load success only notifies the caller; showing waits for the cache
                        // callback below.
                        Logger.error("穿山甲-插屏广告加载成功：$fullScreenVideoAd")
                        screenAdListener?.onScreenLoadSuccess()
                    }

                    /**
                     * 当广告资源缓存完成后，展示视频代码位或插屏广告代码位将会回调此方法
                     * 使用此回调作为全屏视频代码位或者插屏广告代码位进行展示的时机
                     * @param fullScreenVideoAd FullScreenVideoAd
                     */
                    override fun onFullScreenVideoCached(fullScreenVideoAd: FullScreenVideoAd?) {
                        // If the SDK passes a null ad here, the caller hears cache success but
                        // never gets a show or show-fail callback.
                        Logger.error("穿山甲-插屏广告缓存成功：$fullScreenVideoAd")
                        screenAdListener?.onScreenCacheSuccess()
                        fullScreenVideoAd?.let { fullVideoAd ->
                            if (fullVideoAd.mediationManager.isReady()) {
                                // The interaction listener is set before showFullScreenVideoAd, so
                                // the show, click and close events reach the caller.
                                fullVideoAd.setFullScreenVideoAdInteractionListener(object :
                                    FullScreenVideoInteractionListener {
                                    override fun onAdShow() {
                                        // The log text is "ecpm:…,sdkName:…,slotId:…" when
                                        // showEcpm exists, and "无" when either mediationManager or
                                        // showEcpm is null.
                                        Logger.logError(
                                            "穿山甲-插屏广告展示成功,广告信息:",
                                            fullVideoAd.mediationManager?.let {
                                                if (it.showEcpm != null) {
                                                    "ecpm:${it.showEcpm.ecpm},sdkName:${it.showEcpm.sdkName},slotId:${it.showEcpm.slotId}"
                                                } else "无"
                                            } ?: "无")
                                        screenAdListener?.onScreenShowSuccess()
                                    }

                                    override fun onAdVideoBarClick() {
                                        Logger.error("穿山甲-插屏广告点击")
                                        screenAdListener?.onScreenClick()
                                    }

                                    override fun onAdClose() {
                                        Logger.error("穿山甲-插屏广告关闭")
                                        screenAdListener?.onScreenClose()
                                    }

                                    override fun onVideoComplete() {
                                        Logger.error("穿山甲-插屏广告播放完成")
                                        screenAdListener?.onVideoComplete()
                                    }

                                    override fun onSkippedVideo() {
                                        Logger.error("穿山甲-插屏广告广告跳过")
                                        screenAdListener?.onSkippedVideo()
                                    }
                                })
                                /**
                                 * 进行广告展示
                                 * 请在广告缓存完成之后再进行广告展示
                                 * 此代码片段在{@link FullScreenVideoAdLoadListener
                                 * #onFullScreenVideoCached(FullScreenVideoAd ad)}方法中进行调用
                                 */
                                fullVideoAd.showFullScreenVideoAd(activity)
                            } else {
                                Logger.error("穿山甲-插屏广告未准备好")
                                screenAdListener?.onScreenShowFail()
                            }
                        }
                    }

                    // The deprecated no-argument overload does nothing; showing depends only on
                    // the overload that receives the ad.
                    @Deprecated("Deprecated in Java")
                    override fun onFullScreenVideoCached() {

                    }
                })
    }

    /**
     * @description 显示开屏广告
     * imageViewWidth最小宽度，如果未传输则获取屏幕分辨率
     * imageViewHeight最小高度，如果未传输则获取屏幕分辨率
     * expressViewWidth最小宽度，如果未传输则获取屏幕分辨率：密度无关像素-dp
     * expressViewHeight最小高度，如果未传输则获取屏幕分辨率：密度无关像素-dp
     */
    fun showSplashAd(
        context: Context,
        splashAdId: String,
        imageViewWidth: Int = getScreenWidthPx(),
        imageViewHeight: Int = getRealScreenHeightPx(),
        expressViewWidth: Int = getScreenWidthDp(),
        expressViewHeight: Int = getRealScreenHeightDp(),
        splashAdListener: SplashAdListener? = null
    ) {
        // Unlike the other two entry points, only the not-ready case is reported;
        // onSDKInitState(true) is never called for splash ads.
        if (!AdSdk.isSdkReady()) {
            splashAdListener?.onSDKInitState(false)
            return
        }
        // The default sizes come from the screen helpers: image sizes in pixels and express sizes
        // in dp, so callers overriding them must keep the same units.
        val adNative = AdSdk.getAdManager().createAdNative(context)
        val adSlot = AdSlotBuilder()
            .setCodeId(splashAdId)
            .setImageAcceptedSize(imageViewWidth, imageViewHeight)
            .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
            .setMediationAdSlot(
                MediationAdSlotBuilder()
                    .setMuted(true)
                    .build()
            )
            .build()
        Logger.error("穿山甲-加载开屏广告")
        adNative
            .loadSplashAd(
                adSlot,
                object : SplashAdLoadListener {
                    // Load success only notifies the caller; the ad is shown from
                    // onSplashRenderSuccess.
                    override fun onSplashLoadSuccess(splashAd: SplashAd?) {
                        Logger.error("穿山甲-开屏广告加载成功")
                        splashAdListener?.onSplashLoadSuccess()
                    }

                    override fun onSplashLoadFail(csjAdError: CsjAdError?) {
                        // Known codes map to fixed texts: 1, 2, 3 and 23 each get a message. Any
                        // other code becomes "msg——code"; for example, msg "timeout" with code 40
                        // gives "timeout——40", and a null error gives "null——null".
                        val errorStr: String? = when (csjAdError?.code) {
                            1 -> {
                                "物料加载失败"
                            }
                            2 -> "素材加载失败"
                            3 -> {
                                "渲染失败、渲染超时"
                            }
                            23 -> {
                                "加载超时"
                            }
                            else -> {
                                "${csjAdError?.msg}——${csjAdError?.code}"
                            }
                        }
                        Logger.logError("穿山甲-开屏广告加载失败:", errorStr)
                        splashAdListener?.onSplashLoadFail(errorStr)
                    }

                    // Order matters: the caller is told about rendering, then the interaction
                    // listener is attached, then the view is shown, so show and click events are
                    // not missed.
                    override fun onSplashRenderSuccess(csjSplashAd: SplashAd?) {
                        splashAdListener?.onSplashRenderSuccess()
                        /**
                         * 设置开屏广告interactionListener,设置相关广告互动监听回调
                         */
                        csjSplashAd?.setSplashAdListener(object : SplashAdListener2 {
                            override fun onSplashAdShow(ad: SplashAd?) {
                                // Each of ecpm, sdkName and slotId is null when the ad, its
                                // mediationManager or showEcpm is null, and the null values are
                                // passed to the listener as they are.
                                val ecpm = ad?.mediationManager?.showEcpm?.ecpm
                                val sdkName = ad?.mediationManager?.showEcpm?.sdkName
                                val slotId = ad?.mediationManager?.showEcpm?.slotId
                                Logger.error("穿山甲-开屏广告展示成功,广告信息:ecpm:$ecpm,sdkName:$sdkName,slotId:$slotId")
                                splashAdListener?.onSplashShowSuccess(ecpm, sdkName, slotId)
                            }

                            /**
                             * 点击回调
                             * csjSplashAd 广告对象
                             */
                            override fun onSplashAdClick(splashAd: SplashAd?) {
                                Logger.error("穿山甲-开屏广告点击")
                                splashAdListener?.onSplashClick()
                            }

                            // closeType is passed through without interpretation.
                            override fun onSplashAdClose(splashAd: SplashAd?, closeType: Int) {
                                Logger.error("穿山甲-开屏广告关闭")
                                splashAdListener?.onSplashClose(closeType)
                            }
                        })
                        // If the listener is null or returns no ViewGroup, the rendered ad is
                        // never shown and no failure is reported.
                        splashAdListener?.getShowViewGroup()?.let {
                            csjSplashAd?.showSplashView(it)
                        }
                    }

                    // Only the error message reaches the caller; the error code and the ad object
                    // are dropped.
                    override fun onSplashRenderFail(csjSplashAd: SplashAd?, csjAdError: CsjAdError?) {
                        Logger.logError("穿山甲-开屏广告渲染失败:", csjAdError?.msg)
                        splashAdListener?.onSplashRenderFail(csjAdError?.msg)
                    }
                },
                7000
            )
    }

    /**
     * @description 显示激励视频广告
     */
    fun showVideoAd(
        activity: Activity,
        videoAdId: String,
        videoAdListener: VideoAdListener? = null
    ) {
        // Same readiness handling as showScreenAd: both outcomes are reported, and loading stops
        // when the SDK is not ready.
        if (!AdSdk.isSdkReady()) {
            videoAdListener?.onSDKInitState(false)
            return
        } else {
            videoAdListener?.onSDKInitState(true)
        }
        AdSdk.getAdManager().createAdNative(activity)
            .loadRewardVideoAd(
                AdSlotBuilder()
                    .setCodeId(videoAdId)
                    .setOrientation(1)
                    .setMediationAdSlot(
                        MediationAdSlotBuilder()
                            .setMuted(true)
                            .build()
                    )
                    .build(),
                object : RewardVideoAdLoadListener {
                    // The caller is told about caching first, then the ad is shown immediately
                    // through showRewardAD.
                    override fun onRewardVideoCached(rewardVideoAd: RewardVideoAd?) {
                        videoAdListener?.onVideoCacheSuccess()
                        showRewardAD(activity, rewardVideoAd, videoAdListener)
                    }

                    // The deprecated no-argument cache callback and the load callback below are
                    // empty, so load success alone is never reported to the caller.
                    override fun onRewardVideoCached() {
                    }

                    override fun onRewardVideoAdLoad(rewardVideoAd: RewardVideoAd?) {
                    }

                    // A load error ends the request, and code and message are forwarded unchanged.
                    override fun onError(code: Int, message: String?) {
                        videoAdListener?.onVideoLoadFail(code, message)
                    }
                })
    }

    /**
     * 显示激励视频广告
     * @param act Activity
     * @param ttRewardVideoAd RewardVideoAd?
     * @param videoAdListener VideoAdListener
     */
    fun showRewardAD(
        act: Activity,
        ttRewardVideoAd: RewardVideoAd?,
        videoAdListener: VideoAdListener? = null
    ) {
        // Can also be called directly with an ad cached elsewhere; a finishing activity makes it
        // return without any listener callback.
        if (act.isFinishing) return
        // A null ad or an unready mediation manager is dropped silently, unlike showScreenAd,
        // which reports onScreenShowFail in that case.
        if (ttRewardVideoAd != null && ttRewardVideoAd.mediationManager.isReady) {
            ttRewardVideoAd.setRewardAdInteractionListener(object : RewardAdInteractionListener {
                override fun onAdShow() {
                    // the ecpm details are read but not used
                    ttRewardVideoAd.mediationManager?.let {
                        if (it.showEcpm != null) {
                            it.showEcpm.ecpm
                            it.showEcpm.sdkName
                            it.showEcpm.slotId
                        }
                    }
                    videoAdListener?.onVideoShowSuccess()
                }

                override fun onAdVideoBarClick() {
                    videoAdListener?.onVideoClick()
                }

                override fun onAdClose() {
                    videoAdListener?.onVideoClose()
                }

                override fun onVideoComplete() {
                    videoAdListener?.onVideoComplete()
                }

                // Playback errors are reported as show failures.
                override fun onVideoError() {
                    videoAdListener?.onVideoShowFail()
                }

                // Verification results are ignored; the caller is rewarded only through
                // onRewardArrived.
                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String?,
                    errorCode: Int,
                    adExchangeError: String?
                ) {
                }

                override fun onSkippedVideo() {
                    videoAdListener?.onSkippedVideo()
                }

                // rewardType and extraInfo are not forwarded; the listener gets a call with no
                // arguments.
                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle?
                ) {
                    if (isRewardValid) {   //send bonus when isRewardValid is true,otherwise do nothing.
                        videoAdListener?.onRewardArrived()
                    }
                }
            })
            // Called only after the interaction listener is attached, so no event from the ad is
            // lost.
            ttRewardVideoAd.showRewardVideoAd(act)
        }
    }
}
