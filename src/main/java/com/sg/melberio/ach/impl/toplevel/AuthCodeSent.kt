/*
 * Passes the bean to the optional callback as a success with no message.
 */
package com.sg.melberio.ach.impl.toplevel

import com.sg.melberio.api.bean.AuthCodeBean

fun authCodeSent(bean: AuthCodeBean, callBack: ((Boolean, AuthCodeBean?, String?) -> Unit)?) {
    callBack?.invoke(true, bean, null)
}
