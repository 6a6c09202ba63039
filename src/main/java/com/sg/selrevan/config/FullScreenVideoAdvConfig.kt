/*
 * Describes one full-screen video request, built by chained setters and handed to the engine
 * registered in TogetherAdv. The internal listener extension maps each CallbackType to the
 * matching FullScreenVideoAdvListener method. It calls that method first on this request's
 * listener and then on the global config's listener, and either of them may be absent. When no
 * engine is registered, showFullScreenVideoAdv reports ERROR itself through that same extension.
 */
package com.sg.selrevan.config

import android.app.Activity
import com.sg.selrevan.CallbackType
import com.sg.selrevan.TogetherAdv
import com.sg.selrevan.interceptor.FullScreenVideoAdvListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/**
 * One full-screen video request: built with the setters, then shown by the registered engine.
 */
class FullScreenVideoAdvConfig : BaseAdvConfig() {
    /**
     * Empty until setCodeId is called, and passed as the first ERROR parameter when no engine
     * exists.
     */
    var codeId: String = ""
    var scope: CoroutineScope? = null
    var fullScreenVideoAdvListener: FullScreenVideoAdvListener? = null

    /**
     * Each setter returns this via apply, so calls chain, e.g.
     * FullScreenVideoAdvConfig().setCodeId(id).setActivity(a).showFullScreenVideoAdv().
     */
    fun setCodeId(codeId: String) = apply { this.codeId = codeId }
    /**
     * Held weakly, so the config does not keep the activity alive, and the reference may read null
     * later.
     */
    fun setActivity(activity: Activity) = apply { this.activity = WeakReference(activity) }
    fun scope(scope: CoroutineScope) = apply { this.scope = scope }
    fun setFullScreenVideoAdvListener(listener: FullScreenVideoAdvListener) =
        apply { fullScreenVideoAdvListener = listener }

    /** Without a registered engine the request ends in ERROR. */
    fun showFullScreenVideoAdv() {
        // In the fallback, onError receives codeId first and the message second.
        TogetherAdv.fullScreenVideoAdvEngine?.showFullScreenVideoAdv(this)
            ?: listener(CallbackType.ERROR, codeId, "no full-screen video engine")
    }
}

/**
 * Params are positional and cast with as?, so a missing or wrong-typed argument arrives as null
 * instead of throwing; e.g. listener(ERROR, "x") calls onError("x", null).
 */
internal fun FullScreenVideoAdvConfig.listener(listenerType: CallbackType, vararg params: Any?) {
    when (listenerType) {
        CallbackType.TIME_OUT -> {
            this.fullScreenVideoAdvListener?.onTimeout()
            // In every handled branch the global listener runs after the per-request one.
            TogetherAdv.globalConfig()?.fullScreenVideoAdvListener?.onTimeout()
        }
        CallbackType.ERROR -> {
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
            this.fullScreenVideoAdvListener?.onAdClose()
            TogetherAdv.globalConfig()?.fullScreenVideoAdvListener?.onAdClose()
        }
        // TIME_OVER is reported as onVideoComplete; any type not listed here reaches the empty
        // else and notifies no one.
        CallbackType.TIME_OVER -> {
            this.fullScreenVideoAdvListener?.onVideoComplete(params.getOrNull(0) as? String)
            TogetherAdv.globalConfig()?.fullScreenVideoAdvListener?.onVideoComplete(params.getOrNull(0) as? String)
        }
        else -> {
        }
    }
}
