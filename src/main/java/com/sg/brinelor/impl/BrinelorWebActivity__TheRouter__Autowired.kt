/*
 * Fills the title and url fields of a BrinelorWebActivity by asking every registered TheRouter
 * parser for each value; objects of any other type are left untouched.
 */
package com.sg.brinelor.impl

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
public object BrinelorWebActivity__TheRouter__Autowired {
  @JvmStatic
  public val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    if (obj is BrinelorWebActivity) {
      val ap = obj
      // Parsers run in list order, so a later non-null result overwrites an earlier one.
      for (parser in TheRouter.parserList) {
        try {
          val item = AutowiredItem("kotlin.String", "title", 0, "", "com.sg.brinelor.impl.BrinelorWebActivity",
              "title", false, "No desc.")
          // A null result leaves the field as it was.
          val tmp = parser.parse("kotlin.String", ap, item) as String?
          if (tmp != null) ap.title = tmp
        } catch (e: Exception) {
          // A failed parse is swallowed so the other field and the remaining parsers still run;
          // the trace is printed only in debug mode.
          if (TheRouter.isDebug) e.printStackTrace()
        }
        try {
          val item = AutowiredItem("kotlin.String", "url", 0, "", "com.sg.brinelor.impl.BrinelorWebActivity",
              "url", false, "No desc.")
          val tmp = parser.parse("kotlin.String", ap, item) as String?
          if (tmp != null) ap.url = tmp
        } catch (e: Exception) {
          if (TheRouter.isDebug) e.printStackTrace()
        }
      }
    }
  }
}
