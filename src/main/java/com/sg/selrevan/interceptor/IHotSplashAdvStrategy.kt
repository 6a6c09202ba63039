/*
 * Checks whether a hot splash ad may show on an activity, shows it, and is told when an activity
 * stops.
 */
package com.sg.selrevan.interceptor

import android.app.Activity

interface IHotSplashAdvStrategy {
    fun showRequirement(activity: Activity): Boolean
    fun showHotSplashAdv(activity: Activity)
    /**
     * 当Activity停止时调用
     */
    fun onStopActivity()
}
