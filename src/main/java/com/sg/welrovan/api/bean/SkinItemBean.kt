/*
 * Parcelable skin entry whose identity depends only on description and file, so title, image and
 * weight do not affect isSameOne.
 */
package com.sg.welrovan.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SkinItemBean(
    var title: String? = null,
    var image: String? = null,
    var file: String? = null,
    var weight: Int? = null,
    var description: String? = null,
) : Parcelable {
    /**
     * 判断是否是同一个皮肤：描述和file都相同才算同一个
     */
    fun isSameOne(skinItemBean: SkinItemBean?): Boolean {
        // With a null argument, both safe calls yield null, so it matches only when this skin's
        // description and file are both null.
        return skinItemBean?.description == description && skinItemBean?.file == file
    }
}
