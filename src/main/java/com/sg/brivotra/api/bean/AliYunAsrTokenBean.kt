/*
 * Gson maps the JSON fields "Id" and "ExpireTime" onto token and expiredTime.
 */
package com.sg.brivotra.api.bean

import com.google.gson.annotations.SerializedName

data class AliYunAsrTokenBean(
    @SerializedName("Id") val token: String,
    @SerializedName("ExpireTime") val expiredTime: Long
)
