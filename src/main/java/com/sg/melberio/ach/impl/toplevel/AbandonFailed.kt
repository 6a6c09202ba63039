/*
 * Reports failure to the optional callback with false, no data and the response message, which is
 * null when the response is null.
 */
package com.sg.melberio.ach.impl.toplevel

import com.sg.quaroro.model.ApiResponse

fun abandonFailed(
    response: ApiResponse<Any>?,
    callBack: ((Boolean, Any?, String?) -> Unit)?
) {
    callBack?.invoke(false, null, response?.message)
}
