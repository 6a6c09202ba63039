/*
 * Parcelable candidate record of id, text and pinyin, each empty by default.
 */
package com.sg.dalsalix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CandidateItem(
    val id: String = "",
    val text: String = "",
    val pinyin: String = ""
) : Parcelable
