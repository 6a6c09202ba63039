/*
 * Registers two routes with TheRouter when init runs. init goes through addRoute, which builds one
 * RouteItem from each path and activity class name and passes it to addRouteItem. ROUTERMAP0 lists
 * routes as a JSON array string.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__1929251152 : IRouterMapAPT {
    companion object {

        const val THEROUTER_APT_VERSION = "1.3.0"

        const val TAG: String =
            "Created by kymjs, and KSP Version is ${THEROUTER_APT_VERSION}."

        /**
         * Equals the number of ROUTERMAP constants in this object: only ROUTERMAP0.
         */
        const val COUNT: Int = 1

        const val ROUTERMAP0: String =
            "[{\"path\":\"https://yt/mine\",\"className\":\"com.sg.mine.impl.SettingsActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://yt/RefundRules\",\"className\":\"com.sg.mine.impl.RefundRulesActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        /**
         * JvmStatic exposes this as a static method on the class; items are added in order, the
         * SettingsActivity route first, then RefundRulesActivity.
         */
        @JvmStatic
        fun addRoute() {
            addRouteItem(
                RouteItem(
                    "https://yt/mine",
                    "com.sg.brivotra.impl.SettingsActivity",
                    "",
                    ""
                )
            )
            addRouteItem(
                RouteItem(
                    "https://yt/RefundRules",
                    "com.sg.brivotra.impl.RefundRulesActivity",
                    "",
                    ""
                )
            )
        }
    }

    override fun init() {
        addRoute()
    }
}
