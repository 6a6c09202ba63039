/*
 * Parcelable holder of six nullable string fields that all default to null, so it can be built
 * with no arguments.
 */
package com.sg.brivotra.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerBean(
    var lv:String?=null,
    var hv:String?=null,
    var c:String?=null,
    var a:String?=null,
    var name:String?=null,
    var url:String?=null
):Parcelable
