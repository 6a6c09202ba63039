package com.sg.meldario.api.bean

import java.util.HashMap

/**
 * 问题类型-免费刷新排队次数数据
 *
 */
data class FreeSpinDataBean(
    // 状态
    val status: Int,
    // 添加问题（文字）列表次数信息
    var free_info: FreeInfoBean?,
    // 添加问题（语音）列表次数信息
    var voice_free_info: HashMap<String, FreeInfoBean>?
)
