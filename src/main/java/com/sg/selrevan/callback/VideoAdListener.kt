/*
 * Callback contract for rewarded video ads, covering load failure, cache, show, click, completion
 * and skip, plus reward, close and SDK init signals.
 */
package com.sg.selrevan.callback

/**
 * profile:激励视频广告回调接口
 */

interface VideoAdListener {
    // 播放中的状态回调
    // 广告被关闭
    fun onVideoClose()

    fun onRewardArrived()

    // SDK的初始化回调
    fun onSDKInitState(isReady: Boolean)
    fun onVideoLoadFail(code: Int, message: String?)
    fun onVideoCacheSuccess()
    fun onVideoShowSuccess()
    fun onVideoShowFail()
    fun onVideoComplete()
    fun onVideoClick()
    fun onSkippedVideo()
}
