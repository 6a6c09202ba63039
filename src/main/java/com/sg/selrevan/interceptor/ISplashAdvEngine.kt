/*
 * Contract for showing a splash ad described by a SplashAdvConfig.
 */
package com.sg.selrevan.interceptor

import com.sg.selrevan.config.SplashAdvConfig

interface ISplashAdvEngine {
    fun showSplashAdv(config: SplashAdvConfig)
}
