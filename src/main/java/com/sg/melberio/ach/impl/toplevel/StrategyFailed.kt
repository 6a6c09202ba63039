/*
 * Reports failure with no bean; unlike the other reporters here, the callback cannot be null.
 */
package com.sg.melberio.ach.impl.toplevel

import com.sg.melberio.api.bean.StrategyDataBean

fun strategyFailed(callBack: (Boolean, StrategyDataBean?) -> Unit) {
    callBack.invoke(false, null)
}
