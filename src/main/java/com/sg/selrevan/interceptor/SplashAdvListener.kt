/*
 * Callbacks for a splash ad's life: load, show, click, skip, countdown end, error and timeout. The
 * click callback passes the clicked view and a type code instead of the code id.
 */
package com.sg.selrevan.interceptor

import android.view.View

interface SplashAdvListener {
    /**
     * 广告已缓存
     */
    fun onSplashAdLoad(codeId: String?)
    /**
     * 广告展示
     */
    fun onAdShow(codeId: String?)
    /**
     * 广告点击
     */
    fun onAdClicked(view: View?, type: Int?)
    /**
     * 广告跳过
     */
    fun onAdSkip()
    /**
     * 广告倒计时结束
     */
    fun onAdTimeOver()
    /**
     * 发生错误回调
     */
    fun onError(codeId: String?, message: String?)
    /**
     * 超时回调
     */
    fun onTimeout()
}
