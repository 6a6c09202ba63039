/*
 * Persists launcher state in MMKV through MMKVManager. A remote config map is saved whole under
 * KEY_CONFIG and then split so that each entry sits under its own key for getConfigValue. Boolean
 * flags use fixed keys. First-launch and first-splash-ad default to true, while agreement, sex
 * setting and launcher events default to false until written.
 */
package com.sg.welrovan.impl.cache

import com.sg.dralafen.mmkv.MMKVManager
import com.sg.beldelix.appVersionCode

object LauncherCacheUtils {

    // 存储远程下发的公共配置
    const val KEY_CONFIG = "key_config"

    /**
     * Reads an entry written by putConfigValueAll using its raw key, returning null when absent.
     */
    fun getConfigValue(configKey: String): String? = MMKVManager.getString(configKey, null)

    fun putConfigValue(configKey: String, configValue: String?) {
        MMKVManager.putString(configKey, configValue)
    }

    fun putConfigValueAll(configValueAll: Map<String, String?>) {
        // The whole map is stored first, then each entry is stored individually, so both forms
        // stay in step on each call.
        MMKVManager.putObject(KEY_CONFIG, configValueAll)

        for (entry in configValueAll) {
            var key = entry.key
            val value = entry.value
            key ?: continue

            // With appVersionCode() returning, say, 120, the entry is stored as "meta120", so a
            // reader must append the same version code.
            if (key == "meta") {
                // meta 配置按 appVersionCode 区分存储
                key += appVersionCode()
            }

            putConfigValue(key, value)
        }
    }

    const val KEY_IS_FIRST_LAUNCHER = "key_is_first_launcher"

    fun getIsFirstLauncher(): Boolean = MMKVManager.getBoolean(KEY_IS_FIRST_LAUNCHER, true)

    fun putIsFirstLauncher(isFirstLauncher: Boolean) {
        MMKVManager.putBoolean(KEY_IS_FIRST_LAUNCHER, isFirstLauncher)
    }

    const val KEY_IS_FIRST_SPLASH_AD = "key_is_first_splash_ad"

    fun getIsFirstSplashAd(): Boolean = MMKVManager.getBoolean(KEY_IS_FIRST_SPLASH_AD, true)

    fun putIsFirstSplashAd(isFirstAD: Boolean) {
        MMKVManager.putBoolean(KEY_IS_FIRST_SPLASH_AD, isFirstAD)
    }

    // 是否同意过隐私协议
    const val KEY_IS_AGREE_PRIVATE_AGREEMENT = "key_is_agree_private_agreement"

    fun getIsAgreePrivateAgreement(): Boolean = MMKVManager.getBoolean(KEY_IS_AGREE_PRIVATE_AGREEMENT, false)

    fun putIsAgreePrivateAgreement(isAgree: Boolean) {
        MMKVManager.putBoolean(KEY_IS_AGREE_PRIVATE_AGREEMENT, isAgree)
    }

    // 是否已设置过性别
    const val KEY_IS_SETTING_SEX = "key_is_setting_sex"

    fun getIsSettingSex(): Boolean = MMKVManager.getBoolean(KEY_IS_SETTING_SEX, false)

    fun putIsSettingSex(isShowed: Boolean) {
        MMKVManager.putBoolean(KEY_IS_SETTING_SEX, isShowed)
    }

    // 启动页事件标记
    const val KEY_LAUNCHER_EVENT = "key_launcher_event"

    /**
     * Stored under "key_launcher_event_" plus the key, for example "key_launcher_event_ad".
     */
    fun getLauncherEvent(key: String): Boolean = MMKVManager.getBoolean("${KEY_LAUNCHER_EVENT}_$key", false)

    /**
     * Only ever writes true, so this object offers no way to clear an event flag.
     */
    fun putLauncherEvent(key: String) {
        MMKVManager.putBoolean("${KEY_LAUNCHER_EVENT}_$key", true)
    }
}
