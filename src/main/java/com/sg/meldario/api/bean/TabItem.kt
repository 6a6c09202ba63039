/*
 * Parcelable tab data; title and index must be given, the rest have defaults.
 */
package com.sg.meldario.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TabItem(
    val icon: Int? = null,
    val unicon: Int? = null,
    val isIntimacy: Boolean = false,
    val title: String ,
    val index: Int) :
    Parcelable
