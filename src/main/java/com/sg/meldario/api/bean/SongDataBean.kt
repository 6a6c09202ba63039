/*
 * Parcelable song data in which every field has a default, so any field can be left out. status
 * starts at 0 and the rest start as null.
 */
package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SongDataBean(
    val status: Int = 0,
    val free_info: FreeInfoBean? = null,
    val audio_url: String? = null,
    val duration: String? = null,
    val first_start: Long? = null,
    val first_end: Long? = null,
) : Parcelable
