/*
 * Copies the permissionType parameter into a BrinelorPermissionActivity by asking each parser in
 * TheRouter.parserList to parse it as kotlin.Int.
 */
package com.sg.brinelor.impl

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object BrinelorPermissionActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    /**
     * Injects the autowired params into the target object.
     */
    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Objects of any other type are ignored without error.
        val activity = obj as? BrinelorPermissionActivity ?: return
        // The loop does not stop at the first match, so a non-null result from a later parser
        // overwrites an earlier one.
        TheRouter.parserList.forEach {
            try {
                val param = it.parse(
                    """kotlin.Int""",
                    activity,
                    AutowiredItem(
                        """kotlin.Int""",
                        """permissionType""",
                        0,
                        "",
                        """com.sg.brinelor.impl.BrinelorPermissionActivity""",
                        """permissionType""",
                        false,
                        """No desc."""
                    )
                ) as Int?
                if (param != null) {
                    // Only non-null results are written, so the field keeps 0 when no parser
                    // yields a value.
                    activity.permissionType = param
                }
            } catch (e: Exception) {
                // Failures are swallowed so that one parser cannot stop the rest, and the stack
                // trace is printed only in debug mode.
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
        }
    }
}
