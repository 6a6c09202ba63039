/*
 * Pairs a numeric payment type with its name; both values are required.
 */
package com.sg.synerel.api.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethod(val type: Int, val name: String) : Parcelable
