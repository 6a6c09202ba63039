/*
 * Stores the strategy through AccountCacheUtils first, so the cache is already updated when the
 * non-null callback then receives success and the bean.
 */
package com.sg.melberio.ach.impl.toplevel

import com.sg.melberio.ach.impl.cache.AccountCacheUtils
import com.sg.melberio.api.bean.StrategyDataBean

fun strategyLoaded(bean: StrategyDataBean, callBack: (Boolean, StrategyDataBean?) -> Unit) {
    AccountCacheUtils.putStrategy(bean)
    callBack.invoke(true, bean)
}
