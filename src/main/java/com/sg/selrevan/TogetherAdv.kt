package com.sg.selrevan

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.sg.beldelix.Logger
import com.sg.selrevan.config.FullScreenVideoAdvConfig
import com.sg.selrevan.config.SplashAdvConfig
import com.sg.selrevan.interceptor.AdvSDKBuilder
import com.sg.selrevan.interceptor.AdvSdkInitCallback
import com.sg.selrevan.interceptor.IFullScreenVideoAdvEngine
import com.sg.selrevan.interceptor.ISdkPlatform
import com.sg.selrevan.interceptor.ISplashAdvEngine

/**
 * The app's ad facade: it holds the platform and the engines that the app registers, starts the
 * platform on apply(), hands out request configs that the engines show, and runs the hot splash
 * strategy when the app returns to the foreground.
 */
object TogetherAdv {

    private var application: Application? = null
    private val sdkBuilder = AdvSDKBuilder()
    private var globalAdvConfig: GlobalAdvConfig? = null
    private var platform: ISdkPlatform? = null
    internal var splashAdvEngine: ISplashAdvEngine? = null
        private set
    internal var fullScreenVideoAdvEngine: IFullScreenVideoAdvEngine? = null
        private set
    private var hotSplashRegistered = false

    fun init(application: Application): TogetherAdv {
        this.application = application
        return this
    }

    fun sdkConfig(block: AdvSDKBuilder.() -> Unit): TogetherAdv {
        sdkBuilder.block()
        return this
    }

    fun setGlobalAdvConfig(block: GlobalAdvConfig.() -> Unit): TogetherAdv {
        globalAdvConfig = GlobalAdvConfig().apply(block)
        return this
    }

    fun globalConfig(): GlobalAdvConfig? = globalAdvConfig

    fun setPlatform(platform: ISdkPlatform): TogetherAdv {
        this.platform = platform
        return this
    }

    fun setSplashAdvEngine(engine: ISplashAdvEngine): TogetherAdv {
        splashAdvEngine = engine
        return this
    }

    fun setFullScreenVideoAdvEngine(engine: IFullScreenVideoAdvEngine): TogetherAdv {
        fullScreenVideoAdvEngine = engine
        return this
    }

    /**
     * Starts the platform with the SDK config and, when the global config enables it, watches
     * the activities for the hot splash. Registering happens once per process.
     */
    fun apply() {
        platform?.initAdvSdk(sdkBuilder, object : AdvSdkInitCallback {
            override fun onInitSuccess() {
                Logger.error("TogetherAdv: 广告SDK初始化成功")
            }

            override fun onInitFail(code: Int, msg: String) {
                Logger.error("TogetherAdv: 广告SDK初始化失败 $code $msg")
            }
        })
        val app = application ?: return
        if (globalAdvConfig?.enableHotSplashAdv == true && !hotSplashRegistered) {
            app.registerActivityLifecycleCallbacks(hotSplashCallbacks)
            hotSplashRegistered = true
        }
    }

    fun splashConfig(): SplashAdvConfig = SplashAdvConfig()

    fun fullVideoConfig(): FullScreenVideoAdvConfig = FullScreenVideoAdvConfig()

    /**
     * Counts started activities: the first start after every activity stopped is a return to the
     * foreground, and the last stop is the app going to the background. The watcher is registered
     * after the agreement, while an activity is already started: only the activities whose start
     * it saw are counted, so that earlier activity's stop is not taken for the app leaving.
     */
    private val hotSplashCallbacks = object : Application.ActivityLifecycleCallbacks {
        private val started = mutableSetOf<Int>()
        private var wentToBackground = false

        override fun onActivityStarted(activity: Activity) {
            started += System.identityHashCode(activity)
            val strategy = globalAdvConfig?.hotSplashAdvStrategy ?: return
            if (started.size == 1 && wentToBackground) {
                wentToBackground = false
                if (globalAdvConfig?.enableHotSplashAdv == true && strategy.showRequirement(activity)) {
                    strategy.showHotSplashAdv(activity)
                }
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (!started.remove(System.identityHashCode(activity))) return
            if (started.isEmpty()) {
                wentToBackground = true
                globalAdvConfig?.hotSplashAdvStrategy?.onStopActivity()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
