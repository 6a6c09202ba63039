/*
 * Parcelable pair of a language style and its description.
 */
package com.sg.dalsalix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalysisPersonaBean(var lang_style: String? = null, var desc:String? = null):Parcelable
