/*
 * Works out how many free video ads remain by combining a remote config value with usage data
 * cached in MMKV under one key. Usage data must first be stored with putVideoAdInfoFromNetCache
 * before getVideoAdLimitInfo reflects it.
 */
package com.sg.brinelor.impl.cache

import com.sg.dralafen.mmkv.MMKVManager
import com.sg.welrovan.api.launcherProvider
import com.sg.brinelor.api.bean.VideoAdInfoConfigBean
import com.sg.brinelor.api.bean.VideoAdInfoDataBean
import com.sg.brinelor.api.bean.VideoAdInfoLimitBean

import com.google.gson.reflect.TypeToken

object BrinelorCacheUtils {

    private const val KEY_VIDEO_AD_LIMIT_INFO = "key_video_ad_limit_info"

    fun getVideoAdInfoToConfig(): VideoAdInfoConfigBean? {
        // Returns null when launcherProvider is null.
        return launcherProvider?.getConfigValues("video_ad_info", object : TypeToken<VideoAdInfoConfigBean>(){})
    }

    fun getVideoAdInfoDataBean(): VideoAdInfoDataBean? {
        return MMKVManager.getObject(KEY_VIDEO_AD_LIMIT_INFO, VideoAdInfoDataBean::class.java)
    }

    fun putVideoAdInfoFromNetCache(videoAdInfoDataBean: VideoAdInfoDataBean?) {
        MMKVManager.putObject(KEY_VIDEO_AD_LIMIT_INFO, videoAdInfoDataBean)
    }

    /**
     * Example: a config videoAdCount of 5 and a cached total_times of 2 give 3. A missing config
     * counts as 0, so the result can be negative.
     */
    fun getVideoAdLimitInfo(): VideoAdInfoLimitBean {
        val videoAdInfoConfigBean = getVideoAdInfoToConfig()
        val videoAdInfoDataBean = getVideoAdInfoDataBean()
        // Remaining count = configured count minus times already used
        return VideoAdInfoLimitBean(
            (videoAdInfoConfigBean?.videoAdCount ?: 0) - (videoAdInfoDataBean?.total_times
                ?: 0), videoAdInfoConfigBean?.rewardTime
        )
    }
}
