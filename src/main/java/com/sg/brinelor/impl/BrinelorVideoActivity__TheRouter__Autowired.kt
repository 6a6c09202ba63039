/*
 * Fills videoTitle and videoUrl on a BrinelorVideoActivity by asking every parser in
 * TheRouter.parserList to parse each one as kotlin.String. Each field is handled separately. A
 * field is written only when a parser returns non-null, so missing parameters leave the null
 * defaults in place.
 */
package com.sg.brinelor.impl

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object BrinelorVideoActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    /**
     * Injects the autowired params into the target object.
     */
    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Any other object type returns at once without touching anything.
        val activity = obj as? BrinelorVideoActivity ?: return
        // All parsers run, and when more than one yields a value, the last non-null one wins for
        // that field.
        TheRouter.parserList.forEach {
            try {
                val param = it.parse(
                    """kotlin.String""",
                    activity,
                    AutowiredItem(
                        """kotlin.String""",
                        """videoTitle""",
                        0,
                        "",
                        """com.sg.brinelor.impl.BrinelorVideoActivity""",
                        """videoTitle""",
                        false,
                        """No desc."""
                    )
                ) as String?
                if (param != null) {
                    activity.videoTitle = param
                }
            } catch (e: Exception) {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }

            // This is a separate try block, so an exception while parsing the title still lets the
            // same parser parse videoUrl.
            try {
                val param = it.parse(
                    """kotlin.String""",
                    activity,
                    AutowiredItem(
                        """kotlin.String""",
                        """videoUrl""",
                        0,
                        "",
                        """com.sg.brinelor.impl.BrinelorVideoActivity""",
                        """videoUrl""",
                        false,
                        """No desc."""
                    )
                ) as String?
                if (param != null) {
                    // Null results are skipped, so an earlier parser's URL survives a later parser
                    // that finds nothing.
                    activity.videoUrl = param
                }
            } catch (e: Exception) {
                // Outside debug mode errors are dropped silently, leaving the field as it was.
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
        }
    }
}
