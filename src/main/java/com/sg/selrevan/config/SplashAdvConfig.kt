/*
 * Describes one splash request, built with chained setters that also let callers override the
 * inherited image and template sizes. The request is shown by the splash engine registered in
 * TogetherAdv. Activity and container are held as weak references, so the config does not keep
 * them alive. The internal listener extension turns a CallbackType plus positional params into
 * SplashAdvListener calls, first on this request's listener and then on the global one.
 */
package com.sg.selrevan.config

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.sg.selrevan.CallbackType
import com.sg.selrevan.TogetherAdv
import com.sg.selrevan.interceptor.SplashAdvListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

/**
 * One splash request: built with the setters, then shown by the registered splash engine.
 */
class SplashAdvConfig : BaseAdvConfig() {
    var codeId: String = ""
    /**
     * Reading it may yield null once the view group has been collected.
     */
    var container: WeakReference<ViewGroup>? = null
    var scope: CoroutineScope? = null
    var isHotSplash = false
    var splashAdvListener: SplashAdvListener? = null

    fun setCodeId(codeId: String) = apply { this.codeId = codeId }
    fun setActivity(activity: Activity) = apply { this.activity = WeakReference(activity) }
    fun isHotSplash(isHotSplash: Boolean) = apply { this.isHotSplash = isHotSplash }
    fun scope(scope: CoroutineScope) = apply { this.scope = scope }
    fun setImageViewWidth(width: Int) = apply { imageViewWidth = width }
    fun setImageViewHeight(height: Int) = apply { imageViewHeight = height }
    fun setExpressViewWidth(width: Int) = apply { expressViewWidth = width }
    fun setExpressViewHeight(height: Int) = apply { expressViewHeight = height }
    fun setContainer(container: ViewGroup) = apply { this.container = WeakReference(container) }
    fun setSplashAdvListener(listener: SplashAdvListener) = apply { splashAdvListener = listener }

    /** Without a registered engine the request ends in ERROR. */
    fun showSplashAdv() {
        // With no splash engine, onError receives codeId and then the message string.
        TogetherAdv.splashAdvEngine?.showSplashAdv(this)
            ?: listener(CallbackType.ERROR, codeId, "no splash engine")
    }
}

/**
 * Casts use as?, so absent or wrong-typed params become null; AD_CLICK expects a View then an Int,
 * e.g. listener(AD_CLICK, view, 3) calls onAdClicked(view, 3), while a non-Int second param
 * arrives as null.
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
            this.splashAdvListener?.onAdClicked(params.getOrNull(0) as? View, params.getOrNull(1) as? Int)
            TogetherAdv.globalConfig()?.splashAdvListener?.onAdClicked(params.getOrNull(0) as? View, params.getOrNull(1) as? Int)
        }
        CallbackType.AD_SKIP -> {
            // Skip and time-over pass no params here, unlike the video listener's onAdSkip.
            this.splashAdvListener?.onAdSkip()
            TogetherAdv.globalConfig()?.splashAdvListener?.onAdSkip()
        }
        // Types such as AD_CACHE and AD_CLOSE reach the empty else for splash requests and notify
        // no one.
        CallbackType.TIME_OVER -> {
            this.splashAdvListener?.onAdTimeOver()
            TogetherAdv.globalConfig()?.splashAdvListener?.onAdTimeOver()
        }
        else -> {
        }
    }
}
