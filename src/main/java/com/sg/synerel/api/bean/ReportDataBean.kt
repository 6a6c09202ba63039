package com.sg.synerel.api.bean

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * 事件上报数据
 */
@Parcelize
data class ReportDataBean(
    /**
     * 事件的发生时间
     */
    var event_time: Long? = null,
    var report: Int? = null
): Parcelable
