/*
 * Stores user preferences and cached lists in MMKV through one object whose properties read or
 * write a key-value entry on every access, with no in-memory copy. Several values combine a stored
 * entry with launcher config and built-in JSON defaults. Launcher config wins over the built-in
 * list, and for accessibility apps the stored list is then merged against that result by appName.
 * Membership-expiry notices are built on demand from the account provider and put at the head of
 * the cached notice list when not already present. They are written back only through
 * setVipTipCache or resetVipTipCache.
 */
package com.sg.brivotra.impl.cache

import com.sg.melberio.api.getAccountProvider
import com.sg.dralafen.mmkv.MMKVManager
import com.sg.welrovan.api.launcherProvider
import com.sg.brivotra.api.bean.AccessibilityAppBean
import com.sg.brivotra.api.bean.AliYunAsrTokenBean
import com.sg.brivotra.api.bean.DIALECT_LIST
import com.sg.brivotra.api.bean.DialectData
import com.sg.brivotra.api.bean.SiteMsgBean
import com.sg.brivotra.api.bean.VOICE_LIST
import com.sg.brivotra.api.bean.VoiceData
import com.sg.brivotra.impl.toplevel.checkCurrAllChannelIsHaveTopLevel
import com.sg.beldelix.DateUtils
import com.sg.beldelix.Logger
import com.sg.beldelix.toJson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object MineCacheUtils {
    /**
     * These strings are the MMKV keys. Renaming one leaves values already stored under the old key
     * unreachable.
     */
    private const val KEY_CAND_TEXT_SIZE: String = "key_cand_text_size"
    private const val KEY_DIALECT_SELECT = "key_dialect_select"
    private const val KEY_VIP_TIP_CACHE = "key_vip_tip_cache"//会员提示缓存
    private const val KEY_TTS_SPEED = "key_tts_speed"
    private const val KEY_HW_THICKNESS = "key_hw_thickness"
    private const val KEY_VOICE_CONFIG = "key_voice_config"
    private const val KEY_ALIYUNASTTOKEN = "key_aliyunAsrToken"
    private const val KEY_LOTTIE = "key_lottie"
    private const val KEY_VIBRATION = "key_vibration"
    private const val KEY_SOUND = "key_sound"
    private const val KEY_IS_PERSONALIZED_ADS_ENABLED = "key_isPersonalizedAdsEnabled"

    /**
     * Defaults apply only while the key has never been written: 22 here, 1f for ttsSpeed and 8 for
     * hwThickness.
     */
    var candTextSize: Int// 候选词大小
        get() = MMKVManager.getInt(KEY_CAND_TEXT_SIZE, 22)
        set(value) { MMKVManager.putInt(KEY_CAND_TEXT_SIZE, value) }

    var ttsSpeed: Float//音频播放速度
        get() = MMKVManager.getFloat(KEY_TTS_SPEED, 1f)
        set(value) { MMKVManager.putFloat(KEY_TTS_SPEED, value) }

    var hwThickness: Int
        get() = MMKVManager.getInt(KEY_HW_THICKNESS, 8)
        set(value) { MMKVManager.putInt(KEY_HW_THICKNESS, value) }

    /**
     * Falls back to the first VOICE_LIST entry when nothing is stored. Kotlin's first() throws on
     * an empty list, so VOICE_LIST must stay non-empty.
     */
    var selectedVoiceConfig: VoiceData? //语音播放设置
        get() = MMKVManager.getObject(KEY_VOICE_CONFIG, VoiceData::class.java,
            VOICE_LIST.first()
        )
        set(value) { MMKVManager.putObject(KEY_VOICE_CONFIG, value) }

    /**
     * Read-only here, and null until setAliyunAsrToken stores a bean, because the default passed
     * is null.
     */
    val aliyunAsrToken: AliYunAsrTokenBean?
        get() = MMKVManager.getObject(KEY_ALIYUNASTTOKEN, AliYunAsrTokenBean::class.java, null)

    fun setAliyunAsrToken(aliYunAsrTokenBean: AliYunAsrTokenBean) {
        MMKVManager.putObject(KEY_ALIYUNASTTOKEN, aliYunAsrTokenBean)
    }

    /**
     * Lottie 动画开关
     */
    var lottieEnabled: Boolean
        get() = MMKVManager.getBoolean(KEY_LOTTIE, true)
        set(enabled) { MMKVManager.putBoolean(KEY_LOTTIE, enabled) }

    /**
     * 震动开关
     */
    var vibrationEnabled: Boolean
        get() = MMKVManager.getBoolean(KEY_VIBRATION, true)
        set(enabled) { MMKVManager.putBoolean(KEY_VIBRATION, enabled) }

    /**
     * 音效开关
     */
    var soundEnabled: Boolean
        get() = MMKVManager.getBoolean(KEY_SOUND, true)
        set(enabled) { MMKVManager.putBoolean(KEY_SOUND, enabled) }

    /**
     * Never null: a missing entry falls back to the first DIALECT_LIST item, so that list must
     * also be non-empty.
     */
    var dialect: DialectData //选择的方言
        get() = MMKVManager.getObject(KEY_DIALECT_SELECT, DialectData::class.java) ?: DIALECT_LIST.first()
        set(dialectData) { MMKVManager.putObject(KEY_DIALECT_SELECT, dialectData) }

    /**
     * 个性化广告开关
     */
    var personalizedAdsEnabled: Boolean
        get() {
            // The default is derived from the launcher's key_no_show_ad list run through
            // checkCurrAllChannelIsHaveTopLevel. When there is no provider, null is passed on.
            val parsedList: List<String>? = launcherProvider?.getConfigValues(
                "key_no_show_ad",
                object : TypeToken<List<String>>() {}
            )
            var isHaveTopLevel = checkCurrAllChannelIsHaveTopLevel(parsedList)
            Logger.error("广告-个性化默认开关11："+!isHaveTopLevel)
            // The computed value is only the default. Once the setter stores a value, that value
            // wins. Until then, the default is recomputed on every read, so a config change moves
            // it.
            return MMKVManager.getBoolean(
                KEY_IS_PERSONALIZED_ADS_ENABLED,
                !isHaveTopLevel
            )
        }
        set(enabled) { MMKVManager.putBoolean(KEY_IS_PERSONALIZED_ADS_ENABLED, enabled) }


    /**
     * Returns the launcher's config_tts_voice_list when the provider exists and yields a list.
     * Otherwise it returns the built-in JSON list parsed here, or null if that parse throws.
     */
    fun getVoiceList(): List<VoiceData>? {
        val voiceList = try {
            // 使用 object : TypeToken<T>() 来捕获泛型类型，避免类型擦除
            val type = object : TypeToken<List<VoiceData>>() {}.type
             Gson().fromJson<List<VoiceData>>(
                 "[{\"isSelected\":true,\"speaker\":\"清新女声\",\"voice_type\":\"zh_female_tiexinnvsheng_uranus_bigtts\"},{\"isSelected\":false,\"speaker\":\"清爽男声\",\"voice_type\":\"zh_male_yangguangqingnian_uranus_bigtts\"},{\"isSelected\":false,\"speaker\":\"亲切女音\",\"voice_type\":\"zh_female_roumeinvyou_uranus_bigtts\"},{\"isSelected\":false,\"speaker\":\"标准男音\",\"voice_type\":\"zh_male_cixingjieshuonan_uranus_bigtts\"}]",
                 type
             )
        } catch (e: Exception) {
            null
        }
        val provider = launcherProvider
        val parsedList: List<VoiceData>? = provider?.getConfigValues(
            "config_tts_voice_list",
            object : TypeToken<List<VoiceData>>() {}
        )
        return parsedList ?: voiceList
    }

    /**
     * 无障碍可提示应用的缓存 key
     */
    val accessibilityAppCacheKey = "accessibilityAppCacheKey"

    /**
     * Reads only the user's stored list, without merging. A missing or empty string and any parse
     * error both yield null.
     */
    private fun getAccessibilityAppBeanListLocal(): List<AccessibilityAppBean>? {
        val configJson = MMKVManager.getString(accessibilityAppCacheKey)
        if (configJson.isNullOrEmpty()) {
            return null
        } else {
            // 解析失败时静默返回 null
            val parsed = try {
                val type = object : TypeToken<List<AccessibilityAppBean>>() {}.type
                Gson().fromJson<List<AccessibilityAppBean>>(configJson, type)
            } catch (e: Exception) {
                null
            }
            return try {
                parsed
            } catch (e: Exception) {
                Logger.error("配置异常：${e.message} - $configJson")
                null
            }
        }
    }

    fun getAccessibilityAppBeanList(): List<AccessibilityAppBean>? {
        // The merged list is saved only when a stored list already existed. On first use, the
        // source list is returned unsaved, so nothing persists until putAccessibilityAppBeanList
        // writes.
        var list = getAccessibilityAppBeanListLocal()

        // 尝试从 launcher 配置中获取配置
        val parsedList: List<AccessibilityAppBean>? = launcherProvider
            ?.getConfigValues(
                mKey = "config_accessibility_app",
                type = object : TypeToken<List<AccessibilityAppBean>>() {}
            )

        // 尝试从默认 JSON 字符串中获取配置
        val configJson =
            "[{\"appName\":\"抖音点读\",\"appPackageName\":[\"com.ss.android.ugc.aweme\",\"com.ss.android.ugc.aweme.lite\",\"com.ss.android.ugc.live\"],\"isEnable\":true},{\"appName\":\"微信点读\",\"appPackageName\":[\"com.tencent.mm\"],\"isEnable\":true},{\"appName\":\"今日头条点读\",\"appPackageName\":[\"com.ss.android.article.news\",\"com.ss.android.article.lite\"],\"isEnable\":true},{\"appName\":\"快手点读\",\"appPackageName\":[\"com.smile.gifmaker\",\"com.kuaishou.nebula\"],\"isEnable\":true},{\"appName\":\"手机应用及其他点读\",\"appPackageName\":[\"all\"],\"isEnable\":true}]"
        // This built-in default is used only when the launcher gives no list. A parse failure
        // yields null, and if both sources are null, the stored list is returned untouched.
        val defaultList = try {
            val type = object : TypeToken<List<AccessibilityAppBean>>() {}.type
            Gson().fromJson<List<AccessibilityAppBean>>(configJson, type)
        } catch (e: Exception) {
            null
        }

        // 使用 launcher 配置，如果不存在则使用默认配置
        val finalList = parsedList ?: defaultList

        // 如果本地列表和最终列表都存在，则进行合并操作
        if (list != null && finalList != null) {
            // Entries are matched by appName only. Example: stored [A off, B on] and source [B, C]
            // give toRemove {A} and toAdd {C}, so the result is [B on, C]. Stored entries keep
            // their isEnable flags and order, and new entries are copied from the source and
            // appended.
            val localAppNames = list.map { it.appName }.toSet()
            val finalAppNames = finalList.map { it.appName }.toSet()

            // 需要添加到本地列表的名字
            val toAdd = finalAppNames - localAppNames
            // 需要从本地列表中移除的名字
            val toRemove = localAppNames - finalAppNames

            // 创建本地列表的可变副本以进行修改
            list = list.toMutableList()

            // 移除不再需要的项
            list.removeAll { it.appName in toRemove }

            // 添加新的项
            toAdd.forEach { appName ->
                finalList.find { it.appName == appName }?.let { list.add(it) }
            }

            // 保存更新后的列表到缓存
            MMKVManager.putString(accessibilityAppCacheKey, list.toJson())
        } else if (list == null) {
            // 如果本地列表不存在，则使用最终列表
            list = finalList
        }

        // 返回更新后的列表
        return list
    }

    fun putAccessibilityAppBeanList(appName: String, isEnable: Boolean) {
        // localList is read before getAccessibilityAppBeanList runs its merge and save, but the
        // merged list is what gets written back, with only this entry's flag changed.
        val localList = getAccessibilityAppBeanListLocal()
        val fullList = getAccessibilityAppBeanList()
        val list = fullList ?: localList
        // If appName matches no entry, the list is written back with no flag changed. When names
        // repeat, only the first match is updated.
        list?.find { it.appName == appName }?.apply {
            this.isEnable = isEnable
        }
        MMKVManager.putString(accessibilityAppCacheKey, list.toJson())
    }

    /**
     * 获取当前会员到期提示
     */
    private fun getCurrSiteMsg(): SiteMsgBean? {
        // Yields a notice only for a VIP with a known expiry (not null and not -1) that has passed
        // or is at most 7 days away. Every other case returns null.
        val userService = getAccountProvider()

        val vipExpireTime = userService?.getVipExpireTime()
        if (vipExpireTime == null || vipExpireTime == -1L) {
            return null
        }

        val isVip = userService?.isVip()
        if (isVip != null && isVip) {
            // Integer division truncates toward zero. So 2.9 days left gives 2, 12 hours left
            // gives 0 (the "soon" wording), and an expiry 12 hours ago also gives 0. Only a full
            // day or more past expiry gives a negative value and the expired notice.
            val daysUntilExpiration =
                ((vipExpireTime - System.currentTimeMillis()) / (1000 * 60 * 60 * 24)).toInt()

            if (daysUntilExpiration < 0) {
                return SiteMsgBean(
                    timeStr = DateUtils.dateCover(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"),
                    vipExpireTime = vipExpireTime,
                    title = "会员已到期提示",
                    content = "您的会员已到期，会员专属权益现已暂停使用。为避免影响您的正常体验，建议您尽快完成续费，续费成功后即可继续使用相关会员服务。",
                    isRead = false,
                    limitDay = daysUntilExpiration
                )
            } else if (daysUntilExpiration > 7) {
                return null
            } else if (userService?.isVip() == true) {

                // The wording is chosen by isMerchant(): true selects the auto-renew text and
                // false the plain renewal reminder.
                val isTimeRemaining = userService?.isMerchant() == true
                val (msgTitle, content) = if (isTimeRemaining) {
                    "会员还有7天到期，且为自动续费用户" to
                            "您的会员${if (daysUntilExpiration != 0) "将于${daysUntilExpiration}天后" else "即将"}到期。由于您当前已开通自动续费服务，会员到期后系统将自动为您续订并扣费。若您不需要继续订阅，请在到期前及时前往相关支付设置中关闭自动续费，以免影响后续扣款。"
                } else {
                    "会员还有7天到期，提醒尽快续费" to
                            "您的会员${if (daysUntilExpiration != 0) "将于${daysUntilExpiration}天后" else "即将"}到期。到期后，部分会员专属权益将无法继续使用。为了不影响您的正常体验，建议您及时完成续费，继续享受会员服务。"
                }
                return SiteMsgBean(
                    timeStr = DateUtils.dateCover(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"),
                    vipExpireTime = vipExpireTime,
                    title = msgTitle,
                    content = content,
                    isRead = false,
                    limitDay = daysUntilExpiration
                )
            }
        }
        return null
    }

    /**
     * Rebuilt from the cached JSON on every read and never saved by this getter. A missing or
     * unparsable cache starts from an empty mutable list.
     */
    val siteMsgList: List<SiteMsgBean>
        get() {
            // 尝试从缓存中获取会员提示列表
            val cachedUser = MMKVManager.getString(KEY_VIP_TIP_CACHE, null)
            Logger.error("站内信111：$cachedUser")

            val parseVipTips = cachedUser?.let {
                try {
                    // 尝试将缓存的字符串转换回 SiteMsgBean 列表
                    val type = object : TypeToken<MutableList<SiteMsgBean>>() {}.type
                    Gson().fromJson<MutableList<SiteMsgBean>>(it, type)
                } catch (e: Exception) {
                    null
                }
            }

            // 如果缓存中没有数据，则初始化一个空列表
            val vipTips = parseVipTips ?: mutableListOf()

            // 检查列表中是否已有相同到期时间的提示
            val currUserVipTip = getCurrSiteMsg()
            // Deduplication is by vipExpireTime. Any notice for the same expiry already in the
            // list, read or not, blocks a new one. After a renewal changes the expiry, a fresh
            // notice is put at the head.
            val isCurrUserNeedSend =
                vipTips.any { it.vipExpireTime == currUserVipTip?.vipExpireTime }
            Logger.error("站内信22：${currUserVipTip?.toJson()}")
            // 如果存在当前提示且列表中尚未包含，则插入到列表头部
            if (currUserVipTip != null && !isCurrUserNeedSend) {
                Logger.error("站内信333：" + !isCurrUserNeedSend)
                vipTips.add(0, currUserVipTip)
            }
            return vipTips
        }

    /**
     * 设置会员即将到期提示
     */
    fun setVipTipCache(list: List<SiteMsgBean>?) {
        // Stores the whole list as one JSON string, replacing any earlier list under the same key.
        MMKVManager.putString(KEY_VIP_TIP_CACHE, list?.run { toJson() })
    }

    /**
     * 重置会员即将到期提示缓存
     */
    fun resetVipTipCache() {
        // Reading siteMsgList may prepend the current notice. Saving that list with every entry
        // marked read persists the notice, so later reads find its expiry and do not add it again.
        val list = siteMsgList
        // 将 SiteMsgList 中的每个消息设置为已读
        list.forEach { it.isRead = true }
        // 更新缓存中的站内信息列表
        setVipTipCache(list)
    }
}
