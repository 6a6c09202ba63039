package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 课程分类数据
 *
 */
@Parcelize
data class CourseClassicItemBean(
    // 分类id
    var classic_id: Int? = null,
    // 分类名
    var name: String? = null
) : Parcelable
