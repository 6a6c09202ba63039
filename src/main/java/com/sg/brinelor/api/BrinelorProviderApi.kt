package com.sg.brinelor.api

import com.sg.brinelor.api.bean.VideoAdInfoDataBean
import com.sg.brinelor.api.bean.VideoAdInfoLimitBean

/**
 * What the helper-pages module offers the others: the rewarded-video counts.
 */
interface BrinelorProviderApi {

    /** Fetches how many rewarded videos were collected and caches it. */
    suspend fun getVideoAdInfoFromNet(callBack: (VideoAdInfoDataBean?) -> Unit)

    /** Rewarded videos left today and the reward each gives, from the config and the cache. */
    fun getVideoAdLimitInfo(): VideoAdInfoLimitBean
}
