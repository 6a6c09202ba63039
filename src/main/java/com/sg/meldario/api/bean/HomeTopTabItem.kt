/*
 * Parcelable key and title pair, so a tab entry can be passed in a Bundle or Intent.
 */
package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeTopTabItem(
    val key: String,
    val title: String
) : Parcelable
