/*
 * Fetches video ad limit info, caches it on success, then hands it to the callback; any failure
 * hands it null.
 */
package com.sg.brinelor.impl.toplevel

import com.sg.brinelor.api.bean.VideoAdInfoDataBean
import com.sg.brinelor.impl.api.BrinelorApi
import com.sg.brinelor.impl.cache.BrinelorCacheUtils
import com.sg.quaroro.api.ApiClient
import com.sg.quaroro.api.ApiManager

suspend fun getVideoAdLimitCountTopLevel(callBack: (VideoAdInfoDataBean?) -> Unit) {
    val latest = ApiClient.getService(BrinelorApi::class.java).getVideoAdLimitCount()
    ApiManager.safeExecute(latest, { data ->
        BrinelorCacheUtils.putVideoAdInfoFromNetCache(data)
        callBack(data)
    }, {
        callBack(null)
    })
}
