package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 课程视频列表数据
 *
 */
@Parcelize
data class CourseListDataBean(
    // 视频列表
    var tutorial: List<CourseItemBean>? = null
) : Parcelable
