/*
 * Registers the helper-pages module's eight routes with TheRouter. init calls addRoute, which
 * passes one RouteItem per route to addRouteItem, each pairing a path with the activity class that
 * page runs in. The same eight routes are also held as one JSON array in ROUTERMAP0, with the same
 * paths and class names in the same order. COUNT gives how many such JSON constants the class
 * holds. A route added or changed in addRoute needs the same change in ROUTERMAP0, so that the two
 * lists stay equal.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

/**
 * Route map of the helper-pages module (brinelor), in the form of the module route maps beside it;
 * the paths are those of com.sg.brinelor.api.BrinelorServiceProvider.
 */
@Keep
class RouterMap__TheRouter__395064158 : IRouterMapAPT {
    companion object {

        /**
         * Both constants are const, so this value is folded into TAG when it is compiled.
         */
        const val THEROUTER_APT_VERSION = "1.3.0"

        const val TAG: String =
            "Created by kymjs, and KSP Version is ${THEROUTER_APT_VERSION}."

        /**
         * One, because all eight routes fit in the single constant ROUTERMAP0.
         */
        const val COUNT: Int = 1

        /**
         * Eight objects, each with a path and className, an empty action and description, and
         * empty params.
         */
        const val ROUTERMAP0: String =
            "[{\"path\":\"https://yt/brinelorWeb\",\"className\":\"com.sg.brinelor.impl.BrinelorWebActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://yt/brinelorVideo\",\"className\":\"com.sg.brinelor.impl.BrinelorVideoActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://yt/brinelorVideoAd\",\"className\":\"com.sg.brinelor.impl.BrinelorVideoAdActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://yt/brinelorGuide\",\"className\":\"com.sg.brinelor.impl.BrinelorGuideActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://yt/brinelorOcr\",\"className\":\"com.sg.brinelor.impl.BrinelorOCRActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://yt/brinelorPermission\",\"className\":\"com.sg.brinelor.impl.BrinelorPermissionActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://yt/brinelorDialect\",\"className\":\"com.sg.brinelor.impl.BrinelorDialectActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://yt/brinelorImage\",\"className\":\"com.sg.brinelor.impl.BrinelorImageActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        @JvmStatic
        fun addRoute() {
            // The last two arguments are empty, just as action and description are empty in this
            // route's entry in ROUTERMAP0.
            addRouteItem(
                RouteItem(
                    "https://yt/brinelorWeb",
                    "com.sg.brinelor.impl.BrinelorWebActivity",
                    "",
                    ""
                )
            )
            addRouteItem(
                RouteItem(
                    "https://yt/brinelorVideo",
                    "com.sg.brinelor.impl.BrinelorVideoActivity",
                    "",
                    ""
                )
            )
            addRouteItem(
                RouteItem(
                    "https://yt/brinelorVideoAd",
                    "com.sg.brinelor.impl.BrinelorVideoAdActivity",
                    "",
                    ""
                )
            )
            addRouteItem(
                RouteItem(
                    "https://yt/brinelorGuide",
                    "com.sg.brinelor.impl.BrinelorGuideActivity",
                    "",
                    ""
                )
            )
            // The class name spells OCR in capitals, but the path spells it brinelorOcr, as
            // ROUTE_PATH_BRINELOR_OCR does. Callers match on the path, so the two need not agree.
            addRouteItem(
                RouteItem(
                    "https://yt/brinelorOcr",
                    "com.sg.brinelor.impl.BrinelorOCRActivity",
                    "",
                    ""
                )
            )
            addRouteItem(
                RouteItem(
                    "https://yt/brinelorPermission",
                    "com.sg.brinelor.impl.BrinelorPermissionActivity",
                    "",
                    ""
                )
            )
            addRouteItem(
                RouteItem(
                    "https://yt/brinelorDialect",
                    "com.sg.brinelor.impl.BrinelorDialectActivity",
                    "",
                    ""
                )
            )
            addRouteItem(
                RouteItem(
                    "https://yt/brinelorImage",
                    "com.sg.brinelor.impl.BrinelorImageActivity",
                    "",
                    ""
                )
            )
        }
    }

    /**
     * This is the IRouterMapAPT entry point. Each call hands all eight items to addRouteItem
     * again.
     */
    override fun init() {
        addRoute()
    }
}
