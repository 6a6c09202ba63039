package com.sg.brinelor.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How many rewarded videos the user has collected today.
 */
@Parcelize
data class VideoAdInfoDataBean(
    val total_times: Int? = null,
) : Parcelable
