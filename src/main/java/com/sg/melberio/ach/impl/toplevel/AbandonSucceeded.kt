/*
 * Reports success to the optional callback with the given object and no message.
 */
package com.sg.melberio.ach.impl.toplevel

fun abandonSucceeded(o: Any?, callBack: ((Boolean, Any?, String?) -> Unit)?) {
    callBack?.invoke(true, o, null)
}
