package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 免费刷新排队次数信息
 *
 */
@Parcelize
data class FreeInfoBean(
    // 次数
    var reserved_times: Int
) : Parcelable
