/*
 * Parcelable dialect entry that pairs an app key with a display name, plus a fixed list of
 * dialects.
 */
package com.sg.brivotra.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DialectData(
    val appKey: String,
    val dialectName: String,
) : Parcelable

val DIALECT_LIST = listOf(
    DialectData("YOUR_APP_KEY", "普通话"),
)
