package com.sg.selrevan.config

import android.view.View
import com.sg.selrevan.CallbackType
import com.sg.selrevan.TogetherAdv

/**
 * This is the same dispatch as full-screen video: this config's listener first, then the global
 * one. A missing listener is skipped.
 */
internal fun SplashAdvConfig.listener(listenerType: CallbackType, vararg params: Any?) {
    when (listenerType) {
        CallbackType.TIME_OUT -> {
            this.splashAdvListener?.onTimeout()
            TogetherAdv.globalConfig()?.splashAdvListener?.onTimeout()
        }
        CallbackType.ERROR -> {
            this.splashAdvListener?.onError(params.getOrNull(0) as? String, params.getOrNull(1) as? String)
            TogetherAdv.globalConfig()?.splashAdvListener?.onError(params.getOrNull(0) as? String, params.getOrNull(1) as? String)
        }
        CallbackType.AD_LOAD -> {
            this.splashAdvListener?.onSplashAdLoad(params.getOrNull(0) as? String)
            TogetherAdv.globalConfig()?.splashAdvListener?.onSplashAdLoad(params.getOrNull(0) as? String)
        }
        CallbackType.AD_SHOW -> {
            this.splashAdvListener?.onAdShow(params.getOrNull(0) as? String)
            TogetherAdv.globalConfig()?.splashAdvListener?.onAdShow(params.getOrNull(0) as? String)
        }
        CallbackType.AD_CLICK -> {
            // Unlike the other events, a click passes a View and an Int. A wrongly typed param
            // becomes null instead of throwing.
            this.splashAdvListener?.onAdClicked(params.getOrNull(0) as? View, params.getOrNull(1) as? Int)
            TogetherAdv.globalConfig()?.splashAdvListener?.onAdClicked(params.getOrNull(0) as? View, params.getOrNull(1) as? Int)
        }
        CallbackType.AD_SKIP -> {
            this.splashAdvListener?.onAdSkip()
            TogetherAdv.globalConfig()?.splashAdvListener?.onAdSkip()
        }
        CallbackType.TIME_OVER -> {
            // For splash ads, TIME_OVER takes no params.
            this.splashAdvListener?.onAdTimeOver()
            TogetherAdv.globalConfig()?.splashAdvListener?.onAdTimeOver()
        }
        else -> {
        }
    }
}
