package com.sg.brivotra.api.bean

import org.sg.support.JsonName

/**
 * The JSON keys Id and ExpireTime map onto token and expiredTime.
 */
data class AliYunAsrTokenBean(
    @JsonName("Id") val token: String,
    @JsonName("ExpireTime") val expiredTime: Long
)
