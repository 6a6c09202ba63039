/*
 * Parcelable login strategy flags; both default to true, so missing fields keep one-click login
 * and the phone privacy check on.
 */
package com.sg.melberio.api.bean

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@Parcelize
data class LoginStrategy(
    @SerializedName("is_need_one_click_login")
    val isNeedOneClickLogin: Boolean = true,   //是否需要一键登录
    @SerializedName("is_need_check_phone_login_privacy")
    val isNeedCheckPhoneLoginPrivacy: Boolean = true //是否需要确认手机号登录隐私协议
) : Parcelable
