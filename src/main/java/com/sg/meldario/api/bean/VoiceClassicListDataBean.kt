/*
 * Parcelable wrapper holding an optional list of VoiceClassicItemBean, null by default.
 */
package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceClassicListDataBean(
    val info: List<VoiceClassicItemBean>? = null) : Parcelable
