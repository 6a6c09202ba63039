/*
 * Declares the account service contract that the rest of the app calls through for login, logout,
 * phone binding and cached account state. Login, bind and logout methods are suspend functions
 * that report their outcome through a callback, not a return value; most callbacks get a success
 * flag, the user info and a message. Plain getters (token, vip, merchant, gender, phone, persona
 * info, privacy consent, token expiry) return values synchronously. Channel and login strategy
 * data come from the suspend getAdChannelAndLoginStrategy or from getters such as
 * getUserLoginStrategy and getAdChannel. The implementation is looked up through TheRouter by
 * getAccountProvider in the companion file.
 */
package com.sg.melberio.api

import com.sg.melberio.api.bean.PersonalInfoBean
import com.sg.melberio.api.bean.RegisterStrategyInfoBean
import com.sg.melberio.api.bean.StrategyDataBean
import com.sg.melberio.api.bean.UserInfoBean

/**
 * 账号提供Service，获取账号相关信息和账号操作
 *
 */
interface AccountProviderApi {

    /**
     * 一键登录
     */
    suspend fun oneKeyLogin(
        gaid: String,
        android_id: String,
        sdk_type: String,
        syToken: String,
        callBack: (success: Boolean, userInfo: UserInfoBean?, msg: String?) -> Unit
    )

    /**
     * 电话号码+验证码登录
     * @param phone_number 被验证的手机号码
     * @param captcha 验证码
     */
    suspend fun phoneLogin(
        gaid: String,
        android_id: String,
        phone_number: String,
        captcha: String,
        callBack: (success: Boolean, userInfo: UserInfoBean?, msg: String?) -> Unit
    )

    /**
     * 一键登录时，绑定手机号接口
     */
    suspend fun bindOneKey(
        phone: String,
        callBack: (success: Boolean, userInfo: UserInfoBean?, msg: String?) -> Unit
    )

    /**
     * 电话号码+验证码登录之后绑定手机号
     * @param phone 被验证的手机号码
     */
    suspend fun bindPhoneCode(
        phone: String,
        callBack: (success: Boolean, userInfo: UserInfoBean?, msg: String?) -> Unit
    )

    /**
     * 是否是手机号登录
     */
    fun isPhoneLogin(): Boolean?

    /**
     * 是否需要绑定手机号
     */
    fun checkIsNeedBindPhone(): Boolean

    /**
     * 打开登录
     * @param isLauncher 是否是默认启动页打开，
     */
    fun navigateToLogin(
        isLauncher: Boolean,
        callBack: (success: Boolean) -> Unit
    )

    /**
     * 退出登录
     */
    suspend fun abandon(callBack: (success: Boolean, t: Any?, msg: String?) -> Unit)

    /**
     * 获取用户Token
     * @return 返回用户Token，不会为空
     */
    fun getUserToken(): String?

    /**
     * 是否是Vip会员
     * @return true Vip会员，false 非Vip会员
     */
    fun isVip(): Boolean

    /**
     * 是否是商户
     *
     * @return true 商户，false 非商户
     */
    fun isMerchant(): Boolean

    /**
     * 获取用户的性别
     */
    fun getUserGender(): Int

    /**
     * 获取用户信息
     */
    fun getUserInfoLocal(): UserInfoBean?

    /**
     * 获取用户手机号
     *
     */
    fun getUserPhone(): String?

    /**
     * Vip过期时间
     */
    fun getVipExpireTime(): Long

    /**
     * 渠道号
     */
    fun getAllChannel(): String?

    /**
     * 获取Oaid的方法
     */
    fun getOaid(oaidCallBack: (String) -> Unit)

    /**
     * 获取用户登录策略
     */
    fun getUserLoginStrategy(): RegisterStrategyInfoBean?

    /**
     * 初始化获取渠道和登录策略
     */
    suspend fun getAdChannelAndLoginStrategy(
        callBack: (success: Boolean, bean: StrategyDataBean?) -> Unit
    )

    /**
     * Synchronous channel query that returns a flag paired with a nullable channel string; the
     * signature alone does not fix what the flag means, so callers should check both parts rather
     * than the string alone.
     */
    fun getAdChannel(): Pair<Boolean, String?>

    /**
     * 是市场推广渠道
     */
    fun isMarketChannel(): Boolean

    /**
     * HW渠道
     */
    fun isHwChannel(): Boolean

    /**
     * 保存用户人物信息
     */
    fun saveSelfOrHoneyOrIntimacyPersonaInfo(
        mySelfPersonalInfoBean: PersonalInfoBean?,
        honeyPersonalInfoBean: PersonalInfoBean?,
        purpose: String?,
        intimacy: String?
    )

    /**
     * 获取本地用户人物信息
     */
    fun getSelfPersonaInfo(): PersonalInfoBean?

    /**
     * 获取本地蜜友人物信息
     */
    fun getHoneyPersonaInfo(): PersonalInfoBean?

    /**
     * 获取亲密度
     */
    fun getIntimacy(): String

    /**
     * 是否同意登录页隐私协议
     */
    fun checkIsAgreeLoginPrivacy(): Boolean

    /**
     * 是否同意/守护/订阅页隐私协议
     */
    fun checkIsAgreeVipPrivacy(): Boolean

    /**
     * 设备登录
     */
    suspend fun deviceLogin(
        gaid: String,
        android_id: String,
        callBack: (success: Boolean, userInfo: UserInfoBean?, msg: String?) -> Unit
    )

    /**
     * token 登录
     */
    suspend fun tokenLogin(
        gaid: String,
        android_id: String,
        callBack: (success: Boolean, userInfo: UserInfoBean?, msg: String?) -> Unit
    )

    // 是否token过期
    fun tokenIsExpired(): Boolean

    // token是否即将过期
    fun tokenIsAboutExpired(): Boolean
}
