/*
 * Parcelable titled group of phrases, with @Parcelize-generated parceling.
 */
package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonListBean(
    val title: String,
    val phrases: List<String>
) : Parcelable
