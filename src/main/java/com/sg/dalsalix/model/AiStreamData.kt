/*
 * Parcelable status, optional content strings and optional FreeInfo, each with a default.
 */
package com.sg.dalsalix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiStreamData(

    val status: Int = 0,

    val content: List<String>? = null,

    val free_info: FreeInfo? = null
) : Parcelable
