/*
 * Copies the routed intoType and videoAdId values into a BrinelorVideoAdActivity by asking each
 * parser in TheRouter.parserList to parse them. For each parser, the two fields are tried
 * separately, so a failure on one does not stop the other. A null result leaves the field
 * unchanged, while a non-null result from a later parser overwrites an earlier one.
 */
package com.sg.brinelor.impl

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

@Keep
object BrinelorVideoAdActivity__TheRouter__Autowired {
  @JvmStatic
  val TAG: String = "Created by jdoe, and KSP Version is 1.3.0."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  fun autowiredInject(obj: Any) {
    // Objects of any other type are ignored and left untouched.
    if (obj is BrinelorVideoAdActivity) {
      val t = obj
      for (parser in TheRouter.parserList) {
        val parserInstance = parser as AutowiredParser
        try {
          (parserInstance.parse("kotlin.Int", t, AutowiredItem(
            "kotlin.Int",
            "intoType",
            0,
            "",
            "com.sg.brinelor.impl.BrinelorVideoAdActivity",
            "intoType",
            false,
            "No desc."))
            as Int?)?.let {
            t.intoType = it
          }
        } catch (e: Exception) {
          // Parse errors are swallowed, and the stack trace is printed only in debug mode; the
          // field keeps its previous value.
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          (parserInstance.parse("kotlin.String", t, AutowiredItem(
            "kotlin.String",
            "videoAdId",
            0,
            "",
            "com.sg.brinelor.impl.BrinelorVideoAdActivity",
            "videoAdId",
            false,
            "No desc."))
            as String?)?.let {
            t.videoAdId = it
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
    }
  }
}
