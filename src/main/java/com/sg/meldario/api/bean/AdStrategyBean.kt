/*
 * Immutable ad limits and intervals; the Int.MAX_VALUE count defaults set no practical cap.
 */
package com.sg.meldario.api.bean

data class AdStrategyBean(
    val fullScreenAdCount: Int = Int.MAX_VALUE,//插屏广告展示次数
    val fullScreenAdInterval: Long = 60L,//插屏广告展示间隔
    val splashAdCount: Int = Int.MAX_VALUE,//开屏广告展示次数
    val splashHotAdInterval: Long = 30L,//开屏冷热启动展示间隔
)
