/*
 * Gson-mapped, parcelable registration switches that decide whether sign-up needs a phone number
 * and whether privacy-policy consent comes first. Both default to true.
 */
package com.sg.melberio.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class RegisterStrategyInfoBean(
        @SerializedName("is_need_phone_register")
        val isNeedPhoneRegister: Boolean = true,//是否需要输入手机号注册
        @SerializedName("is_need_check_privacy")
        val isNeedCheckPrivacy: Boolean = true//是否需要同意隐私协议后才能注册
) : Parcelable
