package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One voice-input record: the recognised text, the recognition app key it came through, and when
 * it was recorded (ms).
 */
@Parcelize
data class VoiceItemBean(
    val text: String? = null,
    val appId: String? = null,
    val recordTime: Long? = null,
) : Parcelable
