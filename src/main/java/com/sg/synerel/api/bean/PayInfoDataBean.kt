/*
 * Carries payment order data; every field is nullable with a null default, so values that are not
 * supplied stay null.
 */
package com.sg.synerel.api.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the code that writes and reads these fields through a Parcel.
 */
@Parcelize
data class PayInfoDataBean(
    val app_id: String? = null,
    val order_str: String? = null,
    val out_trade_no: String? = null, // 订单号
    val trade_no: String? = null,
    val scenarios: String? = null,
    val is_agreement_sign: Boolean? = null,
    val mch_id: String? = null,
    val nonce: String? = null,
    val ts: String? = null,
    val sign_str: String? = null
) : Parcelable
