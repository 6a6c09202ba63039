/*
 * Describes one payment request; only merchant_type is non-null, and it defaults to 0 when not
 * given.
 */
package com.sg.synerel.api.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentInfo(
    val type: Int? = null,
    val product_id: String? = null,
    val no: String? = null,
    val out_trade_no: String? = null,
    val merchant_type: Int = 0
) : Parcelable
