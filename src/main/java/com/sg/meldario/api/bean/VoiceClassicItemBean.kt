/*
 * Parcelable record whose four nullable fields all default to null, allowing partial construction.
 */
package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceClassicItemBean(
    val c: String? = null,
    val n: String? = null,
    val w: Int? = null,
    val d: String? = null) : Parcelable
