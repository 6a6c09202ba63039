/*
 * Serves BrinelorProviderApi by pure delegation. The network fetch goes to a top-level function
 * that reports through the callback, and limit info is read from BrinelorCacheUtils.
 */
package com.sg.brinelor.impl

import com.sg.brinelor.api.BrinelorProviderApi
import com.sg.brinelor.api.bean.VideoAdInfoDataBean
import com.sg.brinelor.api.bean.VideoAdInfoLimitBean
import com.sg.brinelor.impl.cache.BrinelorCacheUtils
import com.sg.brinelor.impl.toplevel.getVideoAdLimitCountTopLevel
import com.therouter.inject.ServiceProvider

/**
 * Registered with TheRouter under BrinelorProviderApi, so callers reach this class through the
 * interface.
 */
@ServiceProvider(returnType = BrinelorProviderApi::class)
class BrinelorProviderApiImpl : BrinelorProviderApi {

    override suspend fun getVideoAdInfoFromNet(callBack: (VideoAdInfoDataBean?) -> Unit) {
        getVideoAdLimitCountTopLevel(callBack)
    }

    /**
     * Returns whatever BrinelorCacheUtils currently holds and does not wait for
     * getVideoAdInfoFromNet.
     */
    override fun getVideoAdLimitInfo(): VideoAdInfoLimitBean {
        return BrinelorCacheUtils.getVideoAdLimitInfo()
    }
}
