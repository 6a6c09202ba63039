/*
 * Copies guideType into a BrinelorGuideActivity by asking each TheRouter parser for an Int under
 * that name. Every non-null result is assigned in turn, so a later parser's value replaces an
 * earlier one. A parser that throws is skipped, and its stack trace is printed only in debug mode.
 */
package com.sg.brinelor.impl

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

@Keep
public object BrinelorGuideActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    // Objects of any other type are ignored.
    if (obj !is BrinelorGuideActivity) {
      // no support
      return
    }
    for (provider in TheRouter.parserList) {
      try {
        provider.parse<Any>(
          "kotlin.Int",
          obj,
          AutowiredItem(
            "kotlin.Int","guideType",0,"","com.sg.brinelor.impl.BrinelorGuideActivity","guideType",false,"No desc."
          )
        )?.let {
          obj.guideType = it as kotlin.Int
        }
      } catch (e: Exception) {
        // 调用某个解析器抛出了异常，不影响其他的parser执行
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
    }

  }
}
