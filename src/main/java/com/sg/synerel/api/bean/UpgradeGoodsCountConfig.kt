/*
 * Holds nullable upgrade limits that default to zero; @Parcelize generates the Parcelable code so
 * instances can be passed through a Bundle.
 */
package com.sg.synerel.api.bean

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class UpgradeGoodsCountConfig(
    /**
     * 可升级的当日最大次数
     */
    var countOfDay: Int? = 0,

    /**
     * 可升级间隔
     */
    var betweenOfDay:Int? =0,

    /**
     * 可升级的总最大次数
     */
    var countOfTotal:Int? =0,
):Parcelable
