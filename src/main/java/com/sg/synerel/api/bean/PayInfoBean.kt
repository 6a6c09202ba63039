package com.sg.synerel.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 支付信息
 */
@Parcelize
data class PayInfoBean(
        /*
         * 签约信息
         */
        val agreement_info: AgreementInfo? = null,

        /*
         * 订单支付信息
         */
        val payment_info: PaymentInfo? = null,

        /**
         * 到期时间
         */
        val expire_time: Long = 0,

        /**
         * 第一次充值时间
         */
        val first_recharge_time: Long = 0,
        ) : Parcelable
