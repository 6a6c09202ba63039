package com.sg.selrevan.config

import com.sg.selrevan.CallbackType
import com.sg.selrevan.TogetherAdv

/**
 * Each event goes first to this config's listener, then to the global config's listener. A null
 * listener or a null global config just skips that call. Callback types without a branch below are
 * ignored.
 */
internal fun FullScreenVideoAdvConfig.listener(listenerType: CallbackType, vararg params: Any?) {
    when (listenerType) {
        CallbackType.TIME_OUT -> {
            this.fullScreenVideoAdvListener?.onTimeout()
            TogetherAdv.globalConfig()?.fullScreenVideoAdvListener?.onTimeout()
        }
        CallbackType.ERROR -> {
            // Both params are read by position as Strings. A missing or non-String param arrives
            // as null instead of throwing.
            this.fullScreenVideoAdvListener?.onError(params.getOrNull(0) as? String, params.getOrNull(1) as? String)
            TogetherAdv.globalConfig()?.fullScreenVideoAdvListener?.onError(params.getOrNull(0) as? String, params.getOrNull(1) as? String)
        }
        CallbackType.AD_LOAD -> {
            this.fullScreenVideoAdvListener?.onFullScreenVideoAdLoad(params.getOrNull(0) as? String)
            TogetherAdv.globalConfig()?.fullScreenVideoAdvListener?.onFullScreenVideoAdLoad(params.getOrNull(0) as? String)
        }
        CallbackType.AD_CACHE -> {
            this.fullScreenVideoAdvListener?.onFullScreenVideoAdCache(params.getOrNull(0) as? String)
            TogetherAdv.globalConfig()?.fullScreenVideoAdvListener?.onFullScreenVideoAdCache(params.getOrNull(0) as? String)
        }
        CallbackType.AD_CLICK -> {
            this.fullScreenVideoAdvListener?.onAdClicked(params.getOrNull(0) as? String)
            TogetherAdv.globalConfig()?.fullScreenVideoAdvListener?.onAdClicked(params.getOrNull(0) as? String)
        }
        CallbackType.AD_SHOW -> {
            this.fullScreenVideoAdvListener?.onAdShow(params.getOrNull(0) as? String)
            TogetherAdv.globalConfig()?.fullScreenVideoAdvListener?.onAdShow(params.getOrNull(0) as? String)
        }
        CallbackType.AD_SKIP -> {
            this.fullScreenVideoAdvListener?.onAdSkip(params.getOrNull(0) as? String)
            TogetherAdv.globalConfig()?.fullScreenVideoAdvListener?.onAdSkip(params.getOrNull(0) as? String)
        }
        CallbackType.AD_CLOSE -> {
            // Any params passed with AD_CLOSE are ignored.
            this.fullScreenVideoAdvListener?.onAdClose()
            TogetherAdv.globalConfig()?.fullScreenVideoAdvListener?.onAdClose()
        }
        CallbackType.TIME_OVER -> {
            // TIME_OVER is reported to listeners as video completion.
            this.fullScreenVideoAdvListener?.onVideoComplete(params.getOrNull(0) as? String)
            TogetherAdv.globalConfig()?.fullScreenVideoAdvListener?.onVideoComplete(params.getOrNull(0) as? String)
        }
        else -> {
        }
    }
}
