/*
 * Registers four routes with TheRouter, each pairing a path with an activity class name. The
 * router reaches them through init from IRouterMapAPT, which runs addRoute; addRoute wraps each
 * pair in a RouteItem and hands it to addRouteItem. ROUTERMAP0 also lists routes, as a JSON
 * string.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * Keep stops code shrinking from removing or renaming this class, which no shown code references
 * directly.
 */
@Keep
class RouterMap__TheRouter__1339140746 : IRouterMapAPT {
    companion object {

        const val THEROUTER_APT_VERSION = "1.3.0"

        const val TAG: String =
            "Created by kymjs, and KSP Version is ${THEROUTER_APT_VERSION}."

        const val COUNT: Int = 1

        /**
         * JSON array; each object has path, className, action, description and params, and the
         * last three are empty here.
         */
        const val ROUTERMAP0: String =
            "[{\"path\":\"https://yt/userInfo\",\"className\":\"com.sg.account.ach.impl.ui.UserInfoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://yt/logout\",\"className\":\"com.sg.account.ach.impl.ui.LogoutActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://yt/login\",\"className\":\"com.sg.account.ach.impl.ui.LoginActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://yt/accountSetting\",\"className\":\"com.sg.account.ach.impl.ui.AccountSettingActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        /**
         * Each RouteItem gets a path, a class name and two empty strings; calling this twice
         * passes all four items to addRouteItem twice.
         */
        @JvmStatic
        fun addRoute() {
            addRouteItem(
                RouteItem(
                    "https://yt/userInfo",
                    "com.sg.melberio.ach.impl.ui.UserInfoActivity",
                    "",
                    ""
                )
            )
            addRouteItem(
                RouteItem(
                    "https://yt/logout",
                    "com.sg.melberio.ach.impl.ui.LogoutActivity",
                    "",
                    ""
                )
            )
            addRouteItem(
                RouteItem(
                    "https://yt/login",
                    "com.sg.melberio.ach.impl.ui.LoginActivity",
                    "",
                    ""
                )
            )
            addRouteItem(
                RouteItem(
                    "https://yt/accountSetting",
                    "com.sg.melberio.ach.impl.ui.AccountSettingActivity",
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
