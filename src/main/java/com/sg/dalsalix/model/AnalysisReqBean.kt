/*
 * Parcelable pair of nullable explicit and implicit request strings.
 */
package com.sg.dalsalix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnalysisReqBean(var explicit: String? = null, var implicit: String? = null):Parcelable
