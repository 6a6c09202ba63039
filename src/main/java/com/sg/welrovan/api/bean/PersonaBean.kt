package com.sg.welrovan.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A reply persona of the keyboard: its name and the asset path of its picture.
 */
@Parcelize
data class PersonaBean(
    val drawablePath: String? = null,
    val name: String? = null,
) : Parcelable
