/*
 * Parcelable category plus three nested levels of nullable string-keyed maps ending in
 * VoiceItemBean lists.
 */
package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceDataBean(
    val category: String? = null,
    val info: HashMap<String?, HashMap<String?, HashMap<String?, List<VoiceItemBean>?>?>?>? = null) :
    Parcelable
