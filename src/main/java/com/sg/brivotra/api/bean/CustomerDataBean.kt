/*
 * Parcelable wrapper around a nullable, mutable list of CustomerBean entries that is null by
 * default.
 */
package com.sg.brivotra.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerDataBean(
    var custom:MutableList<CustomerBean>?=null
):Parcelable
