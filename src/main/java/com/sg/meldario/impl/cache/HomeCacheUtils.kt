/*
 * Stores home-screen data in MMKV as JSON strings and booleans, with each put paired to a get
 * under the same key. Reads decode with Gson and fall back to a default bean or to null when
 * nothing is stored or the JSON fails to parse. Because of that fallback, deserialization
 * exceptions never reach the callers. Voice lists are stored under the caller's classicId string
 * itself, not under a fixed constant.
 */
package com.sg.meldario.impl.cache

import com.sg.dralafen.mmkv.MMKVManager
import com.sg.meldario.api.bean.AdConfigBean
import com.sg.meldario.api.bean.CourseItemBean
import com.sg.meldario.api.bean.VoiceItemBean
import com.sg.beldelix.toJson
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

object HomeCacheUtils {
    const val KEY_ALL_COURSE = "key_all_course"
    const val KEY_IS_SHOW_GUIDE = "key_is_show_guide"
    const val KEY_AD_SHOW_CONFIG = "key_ad_show_config"
    const val KEY_IS_SHOW_HOME_GUIDE = "key_is_show_home_guide"

    /**
     * Returns a fresh AdConfigBean when nothing is stored or the JSON is unreadable; the outer try
     * also covers exceptions thrown by MMKV itself.
     */
    fun getAdShowConfig(): AdConfigBean {
        return try {
            MMKVManager.getString(KEY_AD_SHOW_CONFIG, null)?.let {
                try {
                    Gson().fromJson<AdConfigBean>(it, object : TypeToken<AdConfigBean>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
                ?: AdConfigBean()
        } catch (e: Exception) {
            AdConfigBean()
        }
    }

    fun putAdShowConfig(adConfigBean: AdConfigBean) {
        MMKVManager.putString(KEY_AD_SHOW_CONFIG, adConfigBean.toJson())
    }

    /**
     * With a null courseDesc the whole cached list is returned. Otherwise the result is the first
     * item whose summary equals courseDesc, wrapped in a one-element list, or null when no item
     * matches.
     */
    fun getCourseCache(courseDesc: String?): MutableList<CourseItemBean>? {
        return try {
            val data1 = MMKVManager.getString(KEY_ALL_COURSE, null)?.let {
                try {
                    Gson().fromJson<MutableList<CourseItemBean>?>(
                        it,
                        object : TypeToken<MutableList<CourseItemBean?>?>() {}.type
                    )
                } catch (e: Exception) {
                    null
                }
            }
            if (courseDesc == null) {
                data1
            } else {
                val data = data1?.find {
                    val summary = it.summary
                    // An empty courseDesc never matches, even against an item whose summary is
                    // also empty.
                    return@find summary == courseDesc
                            && courseDesc.length > 0
                }
                if (data != null) mutableListOf(data) else null
            }
        } catch (_: Exception) {
            null
        }
    }

    /**
     * A null list is ignored, so it never clears an existing cache.
     */
    fun putCourseCache(dataList: List<CourseItemBean>?) {
        dataList?.let {
            MMKVManager.putString(KEY_ALL_COURSE, dataList.toJson())
        }
    }

    fun getIsShowedGuide(): Boolean {
        return MMKVManager.getBoolean(KEY_IS_SHOW_GUIDE, false)
    }

    fun putIsShowedGuide(isShowed: Boolean) {
        MMKVManager.putBoolean(KEY_IS_SHOW_GUIDE, isShowed)
    }

    fun getIsShowedHomeGuide(): Boolean {
        return MMKVManager.getBoolean(KEY_IS_SHOW_HOME_GUIDE, false)
    }

    fun putIsShowedHomeGuide(isShowed: Boolean) {
        MMKVManager.putBoolean(KEY_IS_SHOW_HOME_GUIDE, isShowed)
    }

    fun getVoiceCacheInfo(classicId: String): MutableList<VoiceItemBean?>? {
        return try {
            MMKVManager.getString(classicId, null)?.let {
                // This return leaves getVoiceCacheInfo itself, so the trailing null is reached
                // only when no string is stored under classicId.
                return try {
                    Gson().fromJson(it, object : TypeToken<MutableList<VoiceItemBean?>?>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    fun putVoiceCacheInfo(classicId: String, dataList: MutableList<VoiceItemBean?>?) {
        dataList?.let {
            MMKVManager.putString(classicId, dataList.toJson())
        }
    }
}
