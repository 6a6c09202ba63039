package com.sg.selrevan.callback

/**
 * Callback contract for full-screen ad events: SDK init, load, cache, show, click, close, and
 * video completion or skip.
 */
interface ScreenAdListener {
    fun onSDKInitState(isReady: Boolean)

    fun onScreenLoadSuccess()

    fun onScreenLoadFail(code: Int, message: String?)

    fun onScreenCacheSuccess()

    fun onScreenShowSuccess()

    fun onScreenShowFail()

    fun onScreenClick()

    fun onScreenClose()

    fun onVideoComplete()

    fun onSkippedVideo()
}
