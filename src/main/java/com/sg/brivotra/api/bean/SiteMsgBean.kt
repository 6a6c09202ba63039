/*
 * Parcelable message record whose fields all have defaults, so any of them may be omitted when it
 * is built.
 */
package com.sg.brivotra.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isRead starts false; limitDay is the only read-only field.
 */
@Parcelize
data class SiteMsgBean(
    var timeStr: String? = null,

    var vipExpireTime: Long? = null,

    var title: String? = null,

    var content: String? = null,

    var isRead: Boolean = false,

    val limitDay: Int? = null
) : Parcelable
