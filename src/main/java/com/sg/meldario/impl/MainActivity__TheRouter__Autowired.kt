/*
 * Fills the intoType String field of a MainActivity through TheRouter. autowiredInject returns at
 * once for any other object, then asks each registered parser to produce the value.
 */
package com.sg.meldario.impl

import androidx.annotation.Keep
import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

@Keep
object MainActivity__TheRouter__Autowired {
    @JvmStatic
    val TAG = "Created by jdoe, and KSP Version is 1.3.0."

    /**
     * KSP 注入代码生成版本
     */
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"

    /**
     * 注入的实现
     */
    @JvmStatic
    public fun autowiredInject(obj: Any) {
        val vTarget: MainActivity? = (obj as? MainActivity)
        if (vTarget == null) {
            return
        }
        // Every parser in the list is tried and the loop never breaks, so a later non-null result
        // overwrites an earlier one and the last parser to return a value wins.
        for (parser in TheRouter.parserList) {
            try {
                val value: String? = parser.parse(
                    "kotlin.String", vTarget, AutowiredItem(
                        "kotlin.String",
        "intoType",
        0,
        "",
        "com.sg.meldario.impl.MainActivity",
                        "intoType",
                        false,
                        "No desc."
                    )
                )
                if (value != null) {
                    vTarget.intoType = value
                }
            } catch (e: Exception) {
                // A parser that throws is skipped and the loop continues. Its trace is printed
                // only in debug mode.
                if (TheRouter.isDebug) e.printStackTrace()
            }
        }
    }
}
