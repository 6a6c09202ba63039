package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 课程分类列表数据
 *
 */
@Parcelize
data class CourseClassicDataBean(
    // 分类列表
    var classic: List<CourseClassicItemBean>? = null
) : Parcelable
