/*
 * Top-level helpers for the home screen, of two kinds. Network helpers build a request through the
 * MainApi service, run it with ApiManager.safeExecute and report the outcome through a callback.
 * Config helpers read JSON values from the launcher provider via Gson TypeTokens and decide
 * whether skins exist, whether review mode or skin and replay apply to this version and channel,
 * and whether an ad may show. The ad check also reads the daily counters cached in HomeCacheUtils,
 * and resets and saves them when the day changes.
 */
package com.sg.meldario.impl.toplevel

import com.sg.melberio.api.getAccountProvider
import com.sg.meldario.api.bean.CourseItemBean
import com.sg.meldario.api.bean.FreeSpinDataBean
import com.sg.meldario.api.bean.ReviewMode
import com.sg.meldario.impl.api.MainApi
import com.sg.quaroro.api.ApiClient
import com.sg.beldelix.DateUtils
import com.sg.beldelix.appVersionCode

/**
 * Sends an anonymous object as the request body and passes the response to callBack; any error
 * becomes callBack(null), so a failure looks the same to the caller as an empty response.
 */
suspend fun freeSpinTopLevel(category: String, extra: String?, x: String?, callBack: (FreeSpinDataBean?) -> Unit) {
    // 请求体按属性名序列化，属性名 category / a / x 不可更改
    val cancelableTask = ApiClient.getService(MainApi::class.java).freeSpin(
        object {
            var category = category
            var a = extra
            var x = x
        }
    )

    com.sg.quaroro.api.ApiManager.safeExecute(cancelableTask, { response ->
        callBack(response)
    }, {
        callBack(null)
    })
}

/**
 * Works like freeSpinTopLevel without the x field: the response goes to callBack, and any error
 * becomes null.
 */
suspend fun memberShipTopLevel(category: String, extra: String?, callBack: (FreeSpinDataBean?) -> Unit) {
    // 请求体按属性名序列化，属性名 category / a 不可更改
    val cancelableTask = ApiClient.getService(MainApi::class.java).memberShip(
        object {
            var category = category
            var a = extra
        }
    )

    com.sg.quaroro.api.ApiManager.safeExecute(cancelableTask, { response ->
        callBack(response)
    }, {
        callBack(null)
    })
}


/**
 * 获取课程列表
 */
suspend fun getCourseListTopLevel(
    classicId: Int,
    callBack: (list: List<CourseItemBean>?, error: String?) -> Unit
) {
    // Passes the fixed values 0 and 999 after classicId.
    val cancelableTask = ApiClient.getService(MainApi::class.java)
        .courseList(classicId, 0, 999)

    // The tutorial list is cached before callBack runs, even when it is null, so the cache always
    // holds the latest successful response.
    com.sg.quaroro.api.ApiManager.safeExecute(cancelableTask, onSuccess = { response ->
        com.sg.meldario.impl.cache.HomeCacheUtils.putCourseCache(response?.tutorial)
        callBack(response?.tutorial, null)
    }, onError = { response ->
        callBack(null, response?.message)
    })
}

/**
 * 获取皮肤列表
 */
fun getSkinListTopLevel(): List<com.sg.welrovan.api.bean.SkinItemBean>? {
    // Returns null when there is no launcher provider or no skinConfig value; the anonymous
    // TypeToken subclass keeps the generic List type for Gson.
    return com.sg.welrovan.api.getLauncherProvider()?.getConfigValues("skinConfig", object : com.google.gson.reflect.TypeToken<List<com.sg.welrovan.api.bean.SkinItemBean>>() {
    })
}

/**
 * 判断是否为审核模式
 *
 * 读取配置 "reviewModeConfigNew"，
 * 根据 minVersion <= versionCode <= maxVersion 且当前渠道包含配置中的某个渠道来判断。
 */
fun isReviewModeTopLevel(): Boolean {
    val launcherRouter = com.sg.welrovan.api.getLauncherProvider()
    if (launcherRouter != null) {
        val reviewModeConfigList = launcherRouter.getConfigValues(
            "reviewModeConfigNew",
            object : com.google.gson.reflect.TypeToken<List<ReviewMode>>() {})
        if (reviewModeConfigList != null) {
            // A missing version code becomes -1, which fails every range whose min is 0 or more.
            val versionCode = appVersionCode() ?: -1

            // 遍历过滤出当前版本、当前渠道的配置
            val accountProvider = com.sg.melberio.api.getAccountProvider()
            val currentChannel = accountProvider?.getAllChannel()
            val filteredReviewModeList: List<ReviewMode> = reviewModeConfigList.filter {
                val min = it.minVersion ?: 0
                // A missing maxVersion becomes 0, so an entry with minVersion 100 and no max gives
                // the empty range 100..0 and never matches.
                val max = it.maxVersion ?: 0
                // currentChannel is a String, so contains is a substring test: a config channel
                // "hw" matches a current channel "hw_beta".
                versionCode in min..max && currentChannel != null
                        && it.channels?.any { currentChannel.contains(it) } == true
            }

            // 只需要任意一个配置符合要求，就生效
            return filteredReviewModeList.isNotEmpty()
        }
    }
    // Review mode is off whenever the provider or the config is missing.
    return false
}

/**
 * 判断广告是否应该展示
 *
 * 读取配置 "adStrategy"，
 * 然后综合 HomeCacheUtils.getAdShowConfig() 的广告展示次数和时间间隔判断是否可以展示。
 */
fun isShowAdTopLevel(adType: com.sg.meldario.api.bean.AdTypeEnum, lastShowTime: Long?): Boolean {
    // 1. 获取广告策略配置
    val adStrategyBean: com.sg.meldario.api.bean.AdStrategyBean =
        com.sg.welrovan.api.getLauncherProvider()?.getConfigValues(
            "adStrategy", object : com.google.gson.reflect.TypeToken<com.sg.meldario.api.bean.AdStrategyBean>() {})
            ?: com.sg.meldario.api.bean.AdStrategyBean()

    // 2. 从缓存获取本地广告展示计数器
    val adShowConfigBean: com.sg.meldario.api.bean.AdConfigBean = com.sg.meldario.impl.cache.HomeCacheUtils.getAdShowConfig()

    // 3. 检查日期是否变化，如果 timestamp 不是今天则重置计数并更新缓存
    if (!with(DateUtils) { adShowConfigBean.timestamp.isToday() }) {
        // On a new day both counters are zeroed, the timestamp is set to now, and the result is
        // saved; true is returned without checking the interval or the limits.
        adShowConfigBean.fullScreenAdCount = 0
        adShowConfigBean.splashAdCount = 0
        adShowConfigBean.timestamp = System.currentTimeMillis()
        com.sg.meldario.impl.cache.HomeCacheUtils.putAdShowConfig(adShowConfigBean)
        return true
    } else {
        // 4. 检查时间间隔
        if (lastShowTime != null) {
            // Every type other than full screen, including AD_SPLASH, uses splashHotAdInterval.
            val interval = when (adType) {
                com.sg.meldario.api.bean.AdTypeEnum.AD_FULL_SCREEN -> adStrategyBean.fullScreenAdInterval
                else -> adStrategyBean.splashHotAdInterval
            }
            // The interval is in seconds: with an interval of 30 and a last show 20 s ago, 20000 <
            // 30000 returns false. A null lastShowTime skips this check.
            if (System.currentTimeMillis() - lastShowTime < interval * 1000L) {
                com.sg.beldelix.Logger.error("AdvStrategy: 广告间隔时间短")
                return false
            }
        }
        // 5. 检查每日展示上限
        return when (adType) {
            // Both splash types share the one splashAdCount limit. This function only compares the
            // counters and never increments them.
            com.sg.meldario.api.bean.AdTypeEnum.AD_SPLASH, com.sg.meldario.api.bean.AdTypeEnum.AD_HOT_SPLASH ->
                adShowConfigBean.splashAdCount < adStrategyBean.splashAdCount
            com.sg.meldario.api.bean.AdTypeEnum.AD_FULL_SCREEN ->
                adShowConfigBean.fullScreenAdCount < adStrategyBean.fullScreenAdCount
        }
    }
}

/**
 * 判断是否显示皮肤和回放
 *
 * 读取配置 "isShowSkinAndReplay"，
 * 根据 minVersion <= versionCode <= maxVersion 且当前渠道包含配置中的某个渠道来判断。
 */
fun isShowSkinAndReplayTopLevel(): Boolean {
    // Same filter as isReviewModeTopLevel, read from the "isShowSkinAndReplay" key, with the same
    // defaults: a missing max of 0 and a version of -1 when unknown.
    val launcherRouter = com.sg.welrovan.api.getLauncherProvider()
    if (launcherRouter != null) {
        val reviewModeConfigList = launcherRouter.getConfigValues(
            "isShowSkinAndReplay",
            object : com.google.gson.reflect.TypeToken<List<ReviewMode>>() {})
        if (reviewModeConfigList != null) {
            val versionCode: Int = appVersionCode() ?: -1

            // 遍历过滤出当前版本、当前渠道的配置
            val accountProvider = getAccountProvider()
            val currentChannel: String? = accountProvider?.getAllChannel()
            val filteredReviewModeList = reviewModeConfigList.filter {
                val min = it.minVersion ?: 0
                val max = it.maxVersion ?: 0
                versionCode in min..max && currentChannel != null
                        && it.channels?.any { currentChannel.contains(it) } == true
            }

            // 只需要任意一个配置符合要求，就返回 true
            return filteredReviewModeList.isNotEmpty()
        }
    }
    // False whenever the launcher provider or the config is absent.
    return false
}
