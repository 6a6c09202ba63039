package com.sg.synerel.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 订单的签约信息
 */
@Parcelize
data class AgreementInfo(
        val type: Int? = null,
        val product_id: String? = null,
        val no: String? = null,
        val out_trade_no: String? = null,
        /**
         * 续费时间戳
         */
        val renew_time: Long = 0L,
        val merchant_type: Int = 0,
    ) : Parcelable
