/*
 * Implements HomeProviderApi by forwarding each call unchanged, either to HomeCacheUtils for
 * cached course lists and the ad display config, or to top-level functions for requests and mode
 * flags. TheRouter's ServiceProvider annotation registers this class as the provider for
 * HomeProviderApi, so callers reach it through the interface. The suspend methods return nothing
 * themselves and deliver their results through the supplied callbacks.
 */
package com.sg.meldario.impl

import com.sg.meldario.api.HomeProviderApi
import com.sg.meldario.api.bean.AdConfigBean
import com.sg.meldario.api.bean.AdTypeEnum
import com.sg.meldario.api.bean.CourseItemBean
import com.sg.meldario.api.bean.FreeSpinDataBean
import com.sg.meldario.impl.cache.HomeCacheUtils
import com.sg.meldario.impl.toplevel.freeSpinTopLevel
import com.sg.meldario.impl.toplevel.getCourseListTopLevel
import com.sg.meldario.impl.toplevel.isReviewModeTopLevel
import com.sg.meldario.impl.toplevel.isShowAdTopLevel
import com.sg.meldario.impl.toplevel.isShowSkinAndReplayTopLevel
import com.sg.meldario.impl.toplevel.memberShipTopLevel
import com.therouter.inject.ServiceProvider

/**
 * returnType ties the registration to the interface type, so lookups by HomeProviderApi resolve to
 * this class.
 */
@ServiceProvider(returnType = HomeProviderApi::class)
class HomeProviderApiImpl : HomeProviderApi {
    override fun getCourseList(courseDesc: String?): List<CourseItemBean>? {
        return HomeCacheUtils.getCourseCache(courseDesc)
    }

    /**
     * Suspends for as long as getCourseListTopLevel does, and the list and string reach the caller
     * only through callBack.
     */
    override suspend fun requestAllCourseList(
        classicId: Int,
        callBack: (List<CourseItemBean>?, String?) -> Unit
    ) {
        getCourseListTopLevel(classicId, callBack)
    }

    /**
     * All three strings, including x, are passed on exactly as given, with no checks in this
     * method.
     */
    override suspend fun freeSpin(
        category: String,
        userId: String,
        x: String,
        callBack: (FreeSpinDataBean?) -> Unit
    ) {
        freeSpinTopLevel(category, userId, x, callBack)
    }

    override suspend fun memberShip(
        category: String,
        userId: String,
        callBack: (FreeSpinDataBean?) -> Unit
    ) {
        memberShipTopLevel(category, userId, callBack)
    }

    override fun isShowSkinAndReplay(): Boolean {
        return isShowSkinAndReplayTopLevel()
    }

    /**
     * Within this class, reads and writes of the ad config both go through HomeCacheUtils and
     * nowhere else.
     */
    override fun getAdShowConfig(): AdConfigBean {
        return HomeCacheUtils.getAdShowConfig()
    }

    override fun putAdShowConfig(adConfigBean: AdConfigBean) {
        HomeCacheUtils.putAdShowConfig(adConfigBean)
    }


    /**
     * A null lastShowTime is passed on as is, and the decision is made entirely by
     * isShowAdTopLevel.
     */
    override fun isShowAd(
        adType: AdTypeEnum,
        lastShowTime: Long?
    ): Boolean {
        return isShowAdTopLevel(adType, lastShowTime)
    }

    override fun isReviewMode(): Boolean {
        return isReviewModeTopLevel()
    }
}
