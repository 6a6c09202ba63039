package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One voice clip of a voice category: its title and where its audio is.
 */
@Parcelize
data class VoiceItemBean(
    val title: String? = null,
    val url: String? = null,
) : Parcelable
