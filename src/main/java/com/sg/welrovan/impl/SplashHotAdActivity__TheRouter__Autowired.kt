/*
 * Fills SplashHotAdActivity's splashAdId from the values TheRouter's registered parsers extract
 * for that key. Each parser is tried in turn, and exceptions are swallowed, printed only in debug
 * builds.
 */
package com.sg.welrovan.impl

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
@Suppress("UNCHECKED_CAST")
object SplashHotAdActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    @JvmStatic
    fun autowiredInject(obj: Any) {
        // Any other object returns at once, so calling this with an unrelated instance changes
        // nothing.
        if (obj !is SplashHotAdActivity) return
        val _parser = TheRouter.parserList
        // Autowired property [splashAdId]
        for (__parser in _parser) {
            // A null result leaves the field as it was, and a later parser that returns a value
            // overwrites an earlier one, so the last one to succeed wins.
            try {
                (__parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "splashAdId", 0, "", "com.sg.welrovan.impl.SplashHotAdActivity", "splashAdId", false, "No desc."))
                 as String?)?.let { _value ->
                     obj.splashAdId = _value
                }
            } catch (e: Exception) {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }
        }
    }
}
