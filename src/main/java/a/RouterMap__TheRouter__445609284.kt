/*
 * Registers three routes with TheRouter, for SkinActivity, MainActivity and CourseListActivity,
 * when init runs through IRouterMapAPT. addRoute builds one RouteItem from each path and class
 * name and passes each to addRouteItem in the order listed. Two of the paths use a different host
 * from the third, so the routes do not share one prefix.
 */
package a

import androidx.annotation.Keep
import com.therouter.router.IRouterMapAPT
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem

@Keep
class RouterMap__TheRouter__445609284 : IRouterMapAPT {
    companion object {

        const val THEROUTER_APT_VERSION = "1.3.0"

        const val TAG: String =
            "Created by kymjs, and KSP Version is ${THEROUTER_APT_VERSION}."

        const val COUNT: Int = 1

        /**
         * JSON array string with one object per route, holding path, className and empty action,
         * description and params.
         */
        const val ROUTERMAP0: String =
            "[{\"path\":\"https://hd/skinList\",\"className\":\"com.sg.home.impl.SkinActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://yt/home\",\"className\":\"com.sg.home.impl.MainActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}},{\"path\":\"https://hd/courseList\",\"className\":\"com.sg.home.impl.CourseListActivity\",\"action\":\"\",\"description\":\"\",\"params\":{}}]"

        /**
         * Each RouteItem takes a path, a class name and two empty strings.
         */
        @JvmStatic
        fun addRoute() {
            addRouteItem(
                RouteItem(
                    "https://hd/skinList",
                    "com.sg.meldario.impl.SkinActivity",
                    "",
                    ""
                )
            )
            addRouteItem(
                RouteItem(
                    "https://yt/home",
                    "com.sg.meldario.impl.MainActivity",
                    "",
                    ""
                )
            )
            addRouteItem(
                RouteItem(
                    "https://hd/courseList",
                    "com.sg.meldario.impl.CourseListActivity",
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
