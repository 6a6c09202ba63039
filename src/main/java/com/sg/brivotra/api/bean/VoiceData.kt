/*
 * Parcelable voice option pairing a speaker label with a voice type; isSelected defaults to false.
 */
package com.sg.brivotra.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoiceData(val speaker: String, val voice_type: String, val isSelected: Boolean = false) :
    Parcelable
