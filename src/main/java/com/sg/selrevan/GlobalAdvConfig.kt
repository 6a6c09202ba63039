package com.sg.selrevan

import com.sg.selrevan.interceptor.FullScreenVideoAdvListener
import com.sg.selrevan.interceptor.IHotSplashAdvStrategy
import com.sg.selrevan.interceptor.SplashAdvListener

/**
 * Settings for every ad: the hot splash shown when the app comes back to the foreground, and
 * listeners that hear each splash and full-screen event after the request's own listener.
 */
class GlobalAdvConfig {
    var enableHotSplashAdv = false
    var hotSplashAdvStrategy: IHotSplashAdvStrategy? = null
    var splashAdvListener: SplashAdvListener? = null
    var fullScreenVideoAdvListener: FullScreenVideoAdvListener? = null
}
