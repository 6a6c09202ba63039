/*
 * Reports failure to the optional callback with false and no bean; the message comes from the
 * response and is null when the response is null.
 */
package com.sg.melberio.ach.impl.toplevel

import com.sg.melberio.api.bean.AuthCodeBean
import com.sg.quaroro.model.ApiResponse

fun authCodeFailed(
    response: ApiResponse<AuthCodeBean>?,
    callBack: ((Boolean, AuthCodeBean?, String?) -> Unit)?
) {
    callBack?.invoke(false, null, response?.message)
}
