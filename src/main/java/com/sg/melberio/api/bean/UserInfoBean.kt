/*
 * Holds a user's account, profile and login data, with JSON keys mapped by Gson's SerializedName
 * and a Parcelable implementation generated by Parcelize. The three segment flags at the end have
 * no backing field, so they are neither serialized nor parcelled and are recomputed from
 * user_segment_id on each read.
 */
package com.sg.melberio.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

// 用户信息
@Parcelize
data class UserInfoBean(
    // 账号头像
    @SerializedName("account_headurl")
    val accountHeadurl: String? = null,
    // 用户的唯一标识
    @SerializedName("account_id")
    val accountId: String? = null,
    @SerializedName("account_auto_id")
    val accountAutoId: Long? = null,
    val gender: Int? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    // 账号创建时间
    @SerializedName("create_time")
    val createTime: Long? = null,
    // 广告渠道
    @SerializedName("ad_channel")
    val adChannel: String? = null,
    // 是否已归因
    @SerializedName("is_attributed")
    val isAttributed: Boolean? = null,
    // 三方登录的open id
    @SerializedName("open_id")
    val openId: String? = null,
    // token过期时间
    @SerializedName("token_expire")
    val tokenExpire: Int? = null,

    @SerializedName("is_new")
    val isNew: Boolean? = null,
    @SerializedName("account_type")
    val accountType: Int? = null,
    // 加密数据使用到的key
    @SerializedName("aes_key")
    val aesKey: String? = null,
    // 本人信息
    var myself: PersonalInfoBean? = null,
    // 蜜友
    var honey: PersonalInfoBean? = null,
    // 蜜意（恋爱关系）
    var intimacy: String? = "25",
    // 登录策略
    val strategy: LoginStrategy? = null,
    // 用户填写的目的
    var purpose: String? = null,
    // 用户分群：1 新用户，2 老用户，3 召回用户
    val user_segment_id: Int = 0,
) : Parcelable {
    /**
     * JvmName makes Java callers see getIsNewUser(). With the default user_segment_id of 0, this
     * flag and the next two are all false.
     */
    @get:JvmName("getIsNewUser")
    val isNewUser: Boolean
        get() = user_segment_id == 1

    /**
     * True only for segment 2. For example, a value of 2 gives isNewUser false and isOldUser true.
     */
    @get:JvmName("getIsOldUser")
    val isOldUser: Boolean
        get() = user_segment_id == 2

    /**
     * True only for segment 3. Any value outside 1 to 3 leaves all three flags false.
     */
    @get:JvmName("getIsRecallUser")
    val isRecallUser: Boolean
        get() = user_segment_id == 3
}
