/*
 * Fills LoginActivity's isLauncher and syResult properties from the router's registered parsers,
 * and ignores any other object. Every parser in TheRouter.parserList is tried in order for both
 * keys. A later parser that returns a non-null value overwrites what an earlier one set, while a
 * null result leaves the property as it was.
 */
package com.sg.melberio.ach.impl.ui

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import kotlin.jvm.JvmStatic

@Keep
object LoginActivity__TheRouter__Autowired {
  @JvmStatic
  fun autowiredInject(obj: Any) {
    if (obj is LoginActivity) {
      val target = obj
      val parserList = TheRouter.parserList
      for (parser in parserList) {
        try {
          val value: Any? = parser.parse("kotlin.Boolean", target, AutowiredItem("kotlin.Boolean", "isLauncher", 0, "", "com.sg.melberio.ach.impl.ui.LoginActivity", "isLauncher", false, "No desc."))
           if (value != null) {
             target.isLauncher = value as kotlin.Boolean
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val value: Any? = parser.parse("kotlin.String", target, AutowiredItem("kotlin.String", "syResult", 0, "", "com.sg.melberio.ach.impl.ui.LoginActivity", "syResult", false, "No desc."))
           if (value != null) {
             target.syResult = value as kotlin.String
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
    }
  }

  @JvmStatic
  val TAG: String = "Created by jdoe, and KSP Version is 1.3.0."

  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"   // TheRouter版本
}
