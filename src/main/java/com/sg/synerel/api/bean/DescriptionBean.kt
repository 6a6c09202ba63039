package com.sg.synerel.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *  支持的三方支付
 */
@Parcelize
data class DescriptionBean(
    var alipay: String? = null,
    var wechatpay: String? = null
) : Parcelable
