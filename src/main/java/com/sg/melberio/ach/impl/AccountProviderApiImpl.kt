/*
 * Answers account queries for the app by reading cached login strategy, user info and token data
 * from AccountCacheUtils, and forwards the suspending login and abandon calls to top-level
 * functions that share this class's parameters and callbacks. Channel checks all resolve a channel
 * string the same way: the attributed ad channel from the cached strategy when attribution is set,
 * otherwise the local channel from ChannelUtils. Login navigation may first fetch a pre-code
 * through SYManager before opening the login page. Persona updates change the cached UserInfoBean
 * in place and then write it back through AccountCacheUtils.
 */
package com.sg.melberio.ach.impl

import com.sg.melberio.ach.impl.cache.AccountCacheUtils
import com.sg.melberio.ach.impl.toplevel.abandonTopLevel
import com.sg.melberio.ach.impl.toplevel.deviceLoginTopLevel
import com.sg.melberio.ach.impl.toplevel.getAdChannelAndLoginStrategyTopLevel
import com.sg.melberio.ach.impl.toplevel.getOaidTopLevel
import com.sg.melberio.ach.impl.toplevel.isPhoneLoginTopLevel
import com.sg.melberio.ach.impl.toplevel.oneKeyLoginTopLevel
import com.sg.melberio.ach.impl.toplevel.phoneLoginTopLevel
import com.sg.melberio.ach.impl.toplevel.tokenLoginTopLevel
import com.sg.melberio.api.AccountProviderApi
import com.sg.melberio.api.navigateToLoginPage
import com.sg.melberio.api.bean.PersonalInfoBean
import com.sg.melberio.api.bean.RegisterStrategyInfoBean
import com.sg.melberio.api.bean.StrategyDataBean
import com.sg.melberio.api.bean.UserInfoBean
import com.sg.welrovan.api.launcherProvider
import com.sg.welrovan.api.bean.AppConfigBean
import com.sg.fenronia.sy.SYManager
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.ChannelUtils
import com.sg.beldelix.DateUtils
import com.sg.beldelix.Logger
import com.therouter.inject.ServiceProvider
import com.google.gson.reflect.TypeToken

/**
 * TheRouter's ServiceProvider annotation registers this class as the provider returned for
 * AccountProviderApi lookups.
 */
@ServiceProvider(returnType = AccountProviderApi::class)
class AccountProviderApiImpl : AccountProviderApi {

    override suspend fun abandon(callBack: (Boolean, Any?, String?) -> Unit) = abandonTopLevel(callBack)

    override suspend fun bindOneKey(phone: String, callBack: (Boolean, UserInfoBean?, String?) -> Unit) {}

    override suspend fun bindPhoneCode(phone: String, callBack: (Boolean, UserInfoBean?, String?) -> Unit) {}

    override fun checkIsAgreeLoginPrivacy(): Boolean {
        // With no cached register strategy, or a null flag, privacy agreement counts as required.
        return getUserLoginStrategy()?.isNeedCheckPrivacy ?: true
    }

    override fun checkIsAgreeVipPrivacy(): Boolean {
        return AccountCacheUtils.strategy?.strategy?.rechargeStrategyInfo?.isNeedCheckPrivacy ?: true
    }

    override fun checkIsNeedBindPhone(): Boolean {
        val needCompletePersonalData = getUserLoginStrategy()
        // True only when the strategy explicitly asks for phone registration and isPhoneLogin is
        // not true, so a null phone-login state also counts as needing a bind.
        return needCompletePersonalData?.isNeedPhoneRegister == true && isPhoneLogin() != true
    }

    override suspend fun deviceLogin(gaid: String, android_id: String, callBack: (Boolean, UserInfoBean?, String?) -> Unit) = deviceLoginTopLevel(gaid, android_id, callBack)

    override fun getAdChannel(): Pair<Boolean, String?> {
        val attributionInfo = AccountCacheUtils.strategy?.strategy?.attributionInfo
        // Attribution defaults to false when the strategy is missing, and the channel can still be
        // null even when attributed.
        return (attributionInfo?.isAttributed ?: false) to attributionInfo?.adChannel
    }

    override suspend fun getAdChannelAndLoginStrategy(callBack: (Boolean, StrategyDataBean?) -> Unit) = getAdChannelAndLoginStrategyTopLevel(callBack)

    override fun getAllChannel(): String {
        val pair = getAdChannel()
        // An attributed result with a null channel falls back to the local channel too, so the
        // result is never null.
        return if (pair.first) pair.second ?: ChannelUtils.getChannelAllToLocal()
        else ChannelUtils.getChannelAllToLocal()
    }

    override fun getHoneyPersonaInfo(): PersonalInfoBean? = getUserInfoLocal()?.honey

    /**
     * "25" is returned when there is no cached user or no stored intimacy.
     */
    override fun getIntimacy(): String = getUserInfoLocal()?.intimacy ?: "25"

    override fun getOaid(oaidCallBack: (String) -> Unit) = getOaidTopLevel(oaidCallBack)

    override fun getSelfPersonaInfo(): PersonalInfoBean? = getUserInfoLocal()?.myself

    override fun getUserGender(): Int {
        val userInfoBean = getUserInfoLocal()
        val gender = userInfoBean?.myself?.gender
        // Null and 2 both map to 1; any other value passes through, so a stored 0 returns 0.
        return if (gender == null || gender == 2) 1 else gender
    }

    override fun getUserInfoLocal(): UserInfoBean? {
        return AccountCacheUtils.localUserInfo
    }

    override fun getUserLoginStrategy(): RegisterStrategyInfoBean? {
        return AccountCacheUtils.strategy?.strategy?.registerStrategyInfo
    }

    override fun getUserPhone(): String? {
        return getUserInfoLocal()?.phoneNumber
    }

    override fun getUserToken(): String? {
        return AccountCacheUtils.userToken
    }

    override fun getVipExpireTime(): Long {
        return AccountCacheUtils.getVipExpireTime()
    }

    override fun isHwChannel(): Boolean {
        val pair = getAdChannel()
        val result = if (pair.first) pair.second
            ?: ChannelUtils.getChannelAllToLocal()
        else ChannelUtils.getChannelAllToLocal()
        // Needs an exact match here, unlike isMarketChannel, which matches substrings.
        return result == "xlb_hw" || result == "ht_hw"
    }

    override fun isMarketChannel(): Boolean {
        val pair = getAdChannel()
        val result = if (pair.first) pair.second
            ?: ChannelUtils.getChannelAllToLocal()
        else ChannelUtils.getChannelAllToLocal()
        val marketChannelList = arrayListOf(
            "xlb_xm",
            "xlb_hw",
            "xlb_ry",
            "xlb_oppo",
            "xlb_vivo",
            "xlb_bd",
            "ht_xm",
            "ht_hw",
            "ht_ry",
            "ht_oppo",
            "ht_vivo",
            "ht_bd"
        )

        // True when the resolved channel contains any listed entry, e.g. "xlb_hw_x" matches
        // "xlb_hw"; found entries are never empty, so this is a plain found check.
        return marketChannelList.firstOrNull { result.contains(it) }.isNullOrEmpty().not()
    }

    override fun isMerchant(): Boolean {
        return AccountCacheUtils.isMerchant()
    }

    override fun isPhoneLogin() = isPhoneLoginTopLevel()

    override fun isVip(): Boolean {
        return AccountCacheUtils.isVip()
    }

    override fun navigateToLogin(isLauncher: Boolean, callBack: (Boolean) -> Unit) {
        // When no application is set, nothing runs and callBack is never invoked.
        ApplicationUtils.application?.let { application ->
            callBack(true)
            // The SY app id comes from the launcher's "appKeyConfig" entry; a null launcher
            // provider or missing id skips SYManager entirely.
            val syAppId1 = launcherProvider?.getConfigValues("appKeyConfig", object : TypeToken<AppConfigBean>() {})?.syAppId
            if (!syAppId1.isNullOrEmpty()) {
                SYManager.getSyPreInfo(application, syAppId1) { getPreCode, preCode ->
                    if (getPreCode == 1022)
                        navigateToLoginPage(ApplicationUtils.context, preCode, isLauncher)
                    else
                        navigateToLoginPage(ApplicationUtils.context, null, isLauncher)
                    callBack(false)
                }
            } else {
                navigateToLoginPage(ApplicationUtils.context, null, isLauncher)
                callBack(false)
            }
        }
    }

    override suspend fun oneKeyLogin(
        gaid: String,
        android_id: String,
        sdk_type: String,
        syToken: String,
        callBack: (Boolean, UserInfoBean?, String?) -> Unit
    ) = oneKeyLoginTopLevel(gaid, android_id, sdk_type, syToken, callBack)

    override suspend fun phoneLogin(
        gaid: String,
        android_id: String,
        phone_number: String,
        captcha: String,
        callBack: (Boolean, UserInfoBean?, String?) -> Unit
    ) = phoneLoginTopLevel(gaid, android_id, phone_number, captcha, callBack)

    override fun saveSelfOrHoneyOrIntimacyPersonaInfo(
        mySelfPersonalInfoBean: PersonalInfoBean?,
        honeyPersonalInfoBean: PersonalInfoBean?,
        purpose: String?,
        intimacy: String?
    ) {
        // When no user info is cached, every assignment is skipped and null is passed to
        // putUserInfoToLocal.
        val localUserInfo = getUserInfoLocal()
        if (mySelfPersonalInfoBean != null)
            localUserInfo?.myself = mySelfPersonalInfoBean
        if (honeyPersonalInfoBean != null)
            localUserInfo?.honey = honeyPersonalInfoBean
        // An empty intimacy string is still stored, while purpose must be non-empty to overwrite
        // the cached value.
        if (intimacy != null)
            localUserInfo?.intimacy = intimacy
        if (!purpose.isNullOrEmpty())
            localUserInfo?.purpose = purpose
        AccountCacheUtils.putUserInfoToLocal(localUserInfo)
    }

    override fun tokenIsAboutExpired(): Boolean {
        // 判断token是否即将过期
        val userInfoFromLocal = AccountCacheUtils.localUserInfo
        val tokenExpire = userInfoFromLocal?.tokenExpire
        val nowSeconds = (System.currentTimeMillis() / 1000)// 获取当前秒值
        var aboutExpire = false
        tokenExpire?.let {
            // The window starts 86400 seconds before expiry; with tokenExpire 1000000, any now
            // from 913600 through 1000000 inclusive yields true.
            val tokenExpireDay = tokenExpire - 86400 // 到期前一天
            aboutExpire = tokenExpireDay <= nowSeconds && nowSeconds <= tokenExpire
            // runCatching keeps failures while formatting or logging the dates from changing the
            // returned result.
            kotlin.runCatching {
                Logger.error(
                    "是否即将过期：" + aboutExpire +
                            "——————token过期时间：" + DateUtils.dateCover(tokenExpire * 1000L, "yyyy-MM-dd HH:mm:ss") +
                            "————昨天时间戳：" + DateUtils.dateCover(tokenExpireDay * 1000L, "yyyy-MM-dd HH:mm:ss") +
                            "————当前时间戳：" + DateUtils.dateCover(nowSeconds * 1000L, "yyyy-MM-dd HH:mm:ss")
                )
            }
        } ?: Logger.error("是否即将过期：false——————token过期时间：$tokenExpire")
        // A missing expiry leaves this false, whereas tokenIsExpired treats a missing expiry as
        // expired.
        return aboutExpire
    }

    override fun tokenIsExpired(): Boolean {
        val expire = AccountCacheUtils.localUserInfo?.tokenExpire
        return expire?.let {
            // Both sides are in seconds; an expiry equal to the current second is not yet expired.
            expire < System.currentTimeMillis() / 1000
        } ?: true
    }

    override suspend fun tokenLogin(gaid: String, android_id: String, callBack: (Boolean, UserInfoBean?, String?) -> Unit) = tokenLoginTopLevel(gaid, android_id, callBack)

}
