/*
 * Parcelable captcha value with an optional ttl that defaults to null.
 */
package com.sg.melberio.api.bean

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class AuthCodeBean(
    val captcha: String?,
    val ttl: Long? = null
) : Parcelable
