/*
 * Callback contract for splash ads, with load and render results split, show carrying ecpm, SDK
 * name and slot id, and the host supplying the display view group.
 */
package com.sg.selrevan.callback

import android.view.ViewGroup

/**
 * profile:开屏广告回调接口
 */

interface SplashAdListener {

    fun onSDKInitState(isReady: Boolean)

    fun onSplashLoadSuccess()

    fun onSplashLoadFail(errMsg: String?)

    fun onSplashRenderSuccess()

    fun onSplashRenderFail(errMsg: String?)

    fun onSplashShowSuccess(ecpm: String?, sdkName: String?, slotId: String?)

    fun onSplashClick()

    fun onSplashClose(handleType: Int)

    fun getShowViewGroup(): ViewGroup
}
