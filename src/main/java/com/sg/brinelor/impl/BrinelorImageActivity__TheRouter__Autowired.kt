/*
 * Copies router arguments into a BrinelorImageActivity's two list fields. Each parser in
 * TheRouter.parserList is asked in turn for each field, and a non-null result overwrites the
 * field, so a later parser's value wins. A failing parser is skipped, and its stack trace is
 * printed only in debug mode.
 */
package com.sg.brinelor.impl

import android.net.Uri
import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

@Keep
object BrinelorImageActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by jdoe, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Objects of other types are ignored.
        if (obj !is BrinelorImageActivity) return
        for (parser in TheRouter.parserList) {
            try {
                (parser.parse("kotlin.collections.MutableList<android.net.Uri>", obj, AutowiredItem("kotlin.collections.MutableList<android.net.Uri>", "imageUriList", 0, "", "com.sg.brinelor.impl.BrinelorImageActivity", "imageUriList", false, "No desc.")) as List<Uri>?)?.let {
                    obj.imageUriList = it
                }
            } catch (e: Exception) {
                if (TheRouter.isDebug) e.printStackTrace()
            }
            // Separate try blocks keep one field's failure from stopping the other field's parse.
            try {
                (parser.parse("kotlin.collections.MutableList<kotlin.String>", obj, AutowiredItem("kotlin.collections.MutableList<kotlin.String>", "imageUrlList", 0, "", "com.sg.brinelor.impl.BrinelorImageActivity", "imageUrlList", false, "No desc.")) as List<String>?)?.let {
                    obj.imageUrlList = it
                }
            } catch (e: Exception) {
                if (TheRouter.isDebug) e.printStackTrace()
            }
        }
    }
}
