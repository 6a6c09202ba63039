package com.sg.synerel.impl.bean

import android.os.Parcelable
import com.sg.synerel.api.bean.PayInfoDataBean
import kotlinx.parcelize.Parcelize

// 支付结果
@Parcelize
data class PaymentResult(
    // 是否正在加载
    val isLoading: Boolean = false,
    //是否支付成功
    val success: Boolean = false,
    val message: String? = null,
    //订单id
    val outTradeNo: String? = null,
    //是否上报
    val isUploadReport: Boolean? = null,
    //订单信息
    val payInfo: PayInfoDataBean? = null,
) : Parcelable
