/*
 * Parcelable holder for a nullable video ad limit count and reward time.
 */
package com.sg.brinelor.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoAdInfoLimitBean (
    var videoAdLimitCount: Int? = null,
    var rewardTime: Int? = null
): Parcelable
