/*
 * Mutable per-type ad show counts, with a timestamp that defaults to -1.
 */
package com.sg.meldario.api.bean

data class AdConfigBean(
    var fullScreenAdCount: Int = 0,//插屏广告当前展示次数
    var splashAdCount: Int = 0,//开屏广告展示次数
    var timestamp: Long = -1L,//展示广告时间戳
)
