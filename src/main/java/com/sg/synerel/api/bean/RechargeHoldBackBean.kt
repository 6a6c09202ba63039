/*
 * Holds two mutable Long values, show_time_sec and period_sec, both required with no defaults.
 */
package com.sg.synerel.api.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargeHoldBackBean(
        var show_time_sec: Long,
        var period_sec : Long,
):Parcelable
