/*
 * Callbacks for the life of a full-screen video ad, from load and caching through show, click,
 * completion or skip, to close, error or timeout; most of them carry the ad code id.
 */
package com.sg.selrevan.interceptor

interface FullScreenVideoAdvListener {
    /**
     * 广告已缓存
     */
    fun onFullScreenVideoAdCache(codeId: String?)
    /**
     * 拉取广告成功
     */
    fun onFullScreenVideoAdLoad(codeId: String?)
    /**
     * 广告展示
     */
    fun onAdShow(codeId: String?)
    /**
     * 广告点击
     */
    fun onAdClicked(codeId: String?)
    /**
     * 广告视频播放完成
     */
    fun onVideoComplete(codeId: String?)

    /**
     * 广告视频播放跳过
     */
    fun onAdSkip(codeId: String?)

    /**
     * 广告关闭
     */
    fun onAdClose()
    /**
     * 发生错误回调
     */
    fun onError(codeId: String?, message: String?)
    /**
     * 超时回调
     */
    fun onTimeout()
}
