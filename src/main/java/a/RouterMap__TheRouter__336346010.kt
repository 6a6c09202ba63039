/*
 * Registers two routes with TheRouter, pointing at VipActivity and PayProcessActivity. init,
 * called through IRouterMapAPT, runs addRoute, which wraps each path and class name in a RouteItem
 * for addRouteItem.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__336346010 : IRouterMapAPT {
    companion object {

        const val THEROUTER_APT_VERSION = "1.3.0"

        const val TAG: String =
            "Created by kymjs, and KSP Version is ${THEROUTER_APT_VERSION}."

        const val COUNT: Int = 1

        /**
         * Route list as a JSON array string; each entry holds path, className, action, description
         * and params, with the last three empty.
         */
        const val ROUTERMAP0: String =
            "[{\"path\":\"https://yt/vip\",\"className\":\"com.sg.vip.impl.VipActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://yt/payprocess\",\"className\":\"com.sg.vip.impl.PayProcessActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            addRouteItem(
                RouteItem(
                    "https://yt/vip",
                    "com.sg.synerel.impl.VipActivity",
                    "",
                    ""
                )
            )
            addRouteItem(
                RouteItem(
                    "https://yt/payprocess",
                    "com.sg.synerel.impl.PayProcessActivity",
                    "",
                    ""
                )
            )
        }
    }

    /**
     * Delegates to the static addRoute, so each init call registers both items again.
     */
    override fun init() {
        addRoute()
    }
}
