package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 单个课程视频数据
 *
 */
@Parcelize
data class CourseItemBean(
    // 课程视频id
    var id: Int? = null,
    // 分类id
    var classic_id: Int? = null,
    // 标题
    var title: String? = null,
    // 摘要
    var summary: String? = null,
    // 封面
    var cover: String? = null,
    // 课程视频类型
    var type: Int? = null,
    // 视频地址
    var url: String? = null,
    // 内容
    var content: String? = null
) : Parcelable
