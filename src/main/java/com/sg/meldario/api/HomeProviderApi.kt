/*
 * Declares what the home module provides: course lookup and fetching, checks on whether an ad may
 * show, backed by a stored show-count config, invite and membership requests, and skin/replay and
 * review-mode flags. The asynchronous calls are suspend functions that pass their results to a
 * callback instead of returning them.
 */
package com.sg.meldario.api

import com.sg.meldario.api.bean.AdConfigBean
import com.sg.meldario.api.bean.AdTypeEnum
import com.sg.meldario.api.bean.CourseItemBean
import com.sg.meldario.api.bean.FreeSpinDataBean

interface HomeProviderApi {
    fun getCourseList(courseDesc: String?): List<CourseItemBean>?
    suspend fun requestAllCourseList(classicId: Int, callBack: (List<CourseItemBean>?, String?) -> Unit)
    fun isShowSkinAndReplay(): Boolean

    /**
     * 是否显示广告
     * @description 是否展示广告
     */
    fun isShowAd(adType: AdTypeEnum, lastShowTime: Long? = null): Boolean

    /**
     * 更新广告展示次数
     * @description 更新广告展示次数以及最后一次展示时间
     */
    fun putAdShowConfig(adConfigBean: AdConfigBean)

    /**
     * 获取广告展示配置
     * @description 获取当前广告展示配置
     */
    fun getAdShowConfig(): AdConfigBean

    /**
     * 邀请用户接口
     */
    suspend fun freeSpin(category: String, second: String, thirdly: String, callBack: (FreeSpinDataBean?) -> Unit)

    /**
     * 获取会员接口
     */
    suspend fun memberShip(category: String, second: String, callBack: (FreeSpinDataBean?) -> Unit)


    /**
     * 是否为审核模式
     */
    fun isReviewMode(): Boolean
}
