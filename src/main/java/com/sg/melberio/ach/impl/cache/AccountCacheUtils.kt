/*
 * Keeps the account state in MMKV under fixed keys (token, strategy, user info and OAID), and each
 * getter reads its value back. The VIP and merchant checks use the PayInfoBean passed in, or else
 * the one cached locally by vipProviderApi. Saving user info also marks the pay info as changed
 * and posts a refresh event, so listeners reload from local storage.
 */
package com.sg.melberio.ach.impl.cache

import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.melberio.api.bean.StrategyDataBean
import com.sg.melberio.api.bean.UserInfoBean
import com.sg.dralafen.mmkv.MMKVManager
import com.sg.synerel.api.vipProviderApi
import com.sg.synerel.api.bean.PayInfoBean

object AccountCacheUtils {

    /**
     * Changing any key string makes the values already stored under the old string unreachable.
     */
    const val KEY_USER_TOKEN = "key_user_token"
    const val KEY_USER_STRATEGY = "key_user_strategy"
    const val KEY_USER_INFO = "key_use_info"
    const val KEY_OAID = "key_oaid"

    val oaid: String?
        get() = MMKVManager.getString(KEY_OAID, null)

    val strategy: StrategyDataBean?
        get() = MMKVManager.getObject(KEY_USER_STRATEGY, StrategyDataBean::class.java)

    val localUserInfo: UserInfoBean?
        get() = MMKVManager.getObject(KEY_USER_INFO, UserInfoBean::class.java, null)

    val userToken: String?
        get() = MMKVManager.getString(KEY_USER_TOKEN, null)

    // expire_time is in seconds; -1 means no expiry
    fun getVipExpireTime(payInfo: PayInfoBean? = null): Long {
        val info = payInfo ?: vipProviderApi?.getLocalPayInfo()
        info?.let {
            return if (it.expire_time == -1L) {
                it.expire_time
            } else {
                // Converts seconds to milliseconds, e.g. 86400 becomes 86400000, while -1 is
                // passed through as the no-expiry marker.
                it.expire_time * 1000
            }
        }
        // Returns 0 when neither the argument nor the local cache supplies pay info.
        return 0
    }

    fun isMerchant(payInfo: PayInfoBean? = null): Boolean {
        val info = payInfo ?: vipProviderApi?.getLocalPayInfo()
        // Returns false when the pay info or its agreement_info is null.
        return info?.agreement_info?.type == 2
    }

    fun isVip(payInfo: PayInfoBean? = null): Boolean {
        val info = payInfo ?: vipProviderApi?.getLocalPayInfo()
        info?.let {
            if (it.expire_time == -1L) {
                return true
            }
            val time = it.expire_time * 1000
            // A zero or negative expire_time never counts as VIP, because of the time > 0 check.
            return time > 0 && time > System.currentTimeMillis()
        }
        return false
    }

    fun removeUserInfoToLocal() {
        MMKVManager.remove(KEY_USER_INFO)
    }

    fun putOaid(oaid: String?) {
        // A null OAID is ignored, so the OAID already stored is kept.
        oaid?.let {
            MMKVManager.putString(KEY_OAID, oaid)
        }
    }

    fun putUserInfoToLocal(userInfo: UserInfoBean?) {
        userInfo?.let {
            // The change flag is set before the write and the event is posted after it, so
            // listeners reading local info see the new value.
            vipProviderApi?.putPayInfoIsChange(true)
            MMKVManager.putObject(KEY_USER_INFO, userInfo);
            LiveEventBus.get<Boolean>("user_updated_refresh_from_local").post(true)
        }
    }

    fun putStrategy(strategyBean: StrategyDataBean? = null) {
        // Unlike the other setters, this one does not skip null and passes it straight to MMKV.
        MMKVManager.putObject(KEY_USER_STRATEGY, strategyBean)
    }

    fun putUserToken(userToken: String?) {
        userToken?.let {
            // A null or empty token leaves the stored token untouched.
            if (it.isNotEmpty()) MMKVManager.putString(KEY_USER_TOKEN, it)
        }
    }

}
