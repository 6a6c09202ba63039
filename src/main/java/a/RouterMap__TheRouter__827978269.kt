/*
 * Registers one route with TheRouter, for SplashHotAdActivity: init, called through IRouterMapAPT,
 * runs addRoute, which passes a single RouteItem to addRouteItem.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__827978269 : IRouterMapAPT {
    companion object {

        const val THEROUTER_APT_VERSION = "1.3.0"

        const val TAG: String =
            "Created by kymjs, and KSP Version is ${THEROUTER_APT_VERSION}."

        const val COUNT: Int = 1

        /**
         * JSON array string with one route object; action, description and params are empty.
         */
        const val ROUTERMAP0: String =
            "[{\"path\":\"https://yt/SplashHot\",\"className\":\"com.sg.launcher.impl.SplashHotAdActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        /**
         * The RouteItem holds the path, the class name and two empty strings.
         */
        @JvmStatic
        fun addRoute() {
            addRouteItem(
                RouteItem(
                    "https://yt/SplashHot",
                    "com.sg.welrovan.impl.SplashHotAdActivity",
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
