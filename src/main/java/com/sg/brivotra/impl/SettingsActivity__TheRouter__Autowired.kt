/*
 * Fills the screenType string of a SettingsActivity from values that TheRouter's registered
 * parsers supply. For each parser, autowiredInject tries two lookups, first with an empty key and
 * then with the key "screen_type". Any non-null result overwrites the field, so a later successful
 * lookup replaces an earlier one.
 */
package com.sg.brivotra.impl

import androidx.annotation.Keep

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

import kotlin.jvm.JvmStatic

@Keep
object SettingsActivity__TheRouter__Autowired {
    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Any object that is not a SettingsActivity is ignored without error.
        val autowiredObject = obj as? SettingsActivity ?: return
        TheRouter.parserList.forEach { parser ->
            try {
                /**
                 * screenType: No desc
                 */
                val screenType_item = AutowiredItem("kotlin.String", "", 0, "", "com.sg.brivotra.impl.SettingsActivity", "screenType", false, "")
                // A null result leaves screenType at its current value.
                val obj_screenType = parser.parse("kotlin.String", autowiredObject, screenType_item) as String?
                if (null != obj_screenType) {
                    autowiredObject.screenType = obj_screenType
                }
            } catch (e: Exception) {
                // Each lookup has its own try, so a failing parse does not stop the next lookup or
                // parser. The stack trace is printed only in debug mode.
                if (TheRouter.isDebug) e.printStackTrace()
            }
            try {
                /**
                 * screenType: No desc.
                 */
                val screenType_item = AutowiredItem("kotlin.String", "screen_type", 0, "", "com.sg.brivotra.impl.SettingsActivity", "screenType", false, "No desc.")
                val obj_screenType = parser.parse("kotlin.String", autowiredObject, screenType_item) as String?
                if (null != obj_screenType) {
                    autowiredObject.screenType = obj_screenType
                }
            } catch (e: Exception) {
                if (TheRouter.isDebug) e.printStackTrace()
            }
        }
    }

    @JvmStatic
    val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"
}
