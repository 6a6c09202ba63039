/*
 * Parcelable analysis result that Android components can pass to each other.
 */
package com.sg.dalsalix.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * lastScope defaults to 0, and every other field defaults to null.
 */
@Parcelize
data class AnalysisDataBean(var st:AnalysisStBean? = null,var emo: List<EmotionRatio>? = null,var req: AnalysisReqBean? = null,var lang: List<AnalysisPersonaBean>? = null
                            , var score:Int? = null,var lastScope:Int = 0,var timeL :Long? = null,val free_info:FreeInfo? = null) : Parcelable
