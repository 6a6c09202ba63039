/*
 * Drives a launcher's startup flow by publishing the page to show through state flows the UI can
 * observe. setCurrPageType acts as the state machine. An agreed privacy policy leads into
 * launcherLogin, and login completion moves to sex choice. Sex choice then routes to IME setup or
 * the splash ad based on keyboard checks, and the splash ad may be skipped straight to the main
 * page. launcherLogin chains analytics init, an oaid lookup, one of three login paths chosen by
 * token state, and then config and preload requests. The IME step reads the value cached by
 * checkImeState, so that check should run before the step.
 */
package com.sg.welrovan.impl.vm

import android.app.Activity
import android.provider.Settings
import android.text.TextUtils
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sg.melberio.api.getAccountProvider
import com.sg.brisarex.utils.AppLogUtils
import com.sg.selrevan.CsjManager
import com.sg.meldario.api.getHomeProvider
import com.sg.welrovan.impl.cache.LauncherCacheUtils
import com.sg.welrovan.impl.toplevel.queryConfigTopLevel
import com.sg.brinelor.api.getBrinelorProviderApi
import com.sg.brivotra.api.getMineProviderApi
import com.sg.obnerio.api.personaProviderApi
import com.sg.um.StatConstants
import com.sg.um.UmManager
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.DateUtils
import com.sg.beldelix.Logger
import com.sg.beldelix.VestUtils
import com.sg.beldelix.getPackageName
import com.sg.synerel.api.vipProviderApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class LauncherViewModel : ViewModel() {

    companion object {
        /**
         * These strings are matched by value in setCurrPageType; any string not handled there
         * falls to its else branch and is published unchanged.
         */
        const val PAGE_TYPE_HOLDER: String = "holderPage"    //占位符页面
        const val PAGE_TYPE_PRIVACY_AGREEMENT: String = "privacyAgreement"    //同意隐私协议
        const val PAGE_TYPE_SEX_CHOOSE: String = "sexChoose"    //性别选择
        const val PAGE_TYPE_IME_SETTING: String = "imeSetting"    //IME设置引导
        const val PAGE_TYPE_SPLASH_AD: String = "splashAd"    //开屏广告
        const val PAGE_TYPE_MAIN: String = "mainPage"    //主页面
    }


    // ime：默认未知-99  已启用且为默认输入法-1  未启用0  已启用1
    private val _currImeStae = MutableStateFlow(-99)
    /**
     * Stays -99 until checkImeState first runs, so the IME setting step will show its page rather
     * than skip ahead even when the keyboard is already the default.
     */
    val currImeState: StateFlow<Int> = _currImeStae.asStateFlow()

    // 正在处于哪个页面
    private val _currPageType = MutableStateFlow(PAGE_TYPE_HOLDER)
    /**
     * Starts on the placeholder page, so the UI shows it until the first setCurrPageType call
     * publishes something else.
     */
    val currPageType: StateFlow<String> = _currPageType.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Read once when the ViewModel is created; null when no home provider exists, and the
     * splash-ad rule treats only true as review mode.
     */
    private val _isReviewMode = MutableStateFlow<Boolean?>(getHomeProvider()?.isReviewMode())
    val isReviewMode: StateFlow<Boolean?> = _isReviewMode.asStateFlow()


    //检测IME状态
    fun checkImeState() {
        // Example: enabled and default gives -1; enabled but not default gives 1; default but
        // absent from the enabled list gives 0, because the open check fails.
        val realValue = if (checkIsKeyboardDefault() && checkKeyboardIsOpen()) -1
        else if (checkKeyboardIsOpen()) 1 else 0
        // Skipping equal values avoids a repeated log line; StateFlow also ignores assignments
        // equal to the current value.
        if (_currImeStae.value == realValue)
            return
        Logger.error("IME状态" + realValue)
        _currImeStae.value = realValue
    }

    //判断当前键盘是不是默认键盘
    fun checkIsKeyboardDefault(): Boolean {
        return try {
            // Reads the system's current default input method id; any exception during the lookup
            // makes this method return false.
            val curIme = Settings.Secure.getString(
                ApplicationUtils.application?.contentResolver,
                Settings.Secure.DEFAULT_INPUT_METHOD
            )
            // For a package "a.b" this is "a.b/com.sg.dalsalix.IMEService"; TextUtils.equals
            // tolerates a null setting and returns false for it.
            val myIme = getPackageName() + "/com.sg.dalsalix.IMEService"
            Logger.error("包名111: " + getPackageName())
            return TextUtils.equals(myIme, curIme)
        } catch (e: Exception) {
            false
        }
    }

    fun checkKeyboardIsOpen(): Boolean {
        // 获取全部输入法，判断自己的输入法是否已开启使用
        return try {
            val context = ApplicationUtils.application
            val imm: InputMethodManager? = context?.getSystemService(InputMethodManager::class.java)
            // A missing context or manager leaves the list null, the loop is skipped and the
            // result is false.
            val mInputMethodPropertyList: MutableList<InputMethodInfo?>? =
                if (context != null && imm != null) imm.getEnabledInputMethodList() else null
            val myIme = getPackageName()
            Logger.error("包名222: " + getPackageName())
            var isOpen: InputMethodInfo? = null
            mInputMethodPropertyList?.forEach { inputMethodProp: InputMethodInfo? ->
                if (myIme == null) return@forEach
                // Matching is substring containment of the package name in the IME id, so any
                // enabled method from this package counts; return@forEach only moves to the next
                // element.
                if (inputMethodProp?.id?.contains(myIme) == true) {
                    isOpen = inputMethodProp
                    return@forEach
                }
            }
            if (isOpen != null) {
                return true
            }
            return false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Runs in viewModelScope, so the callback is dropped if the ViewModel is cleared before the
     * delay ends; otherwise it runs on the main thread.
     */
    fun delay(delay: Long, callBack: () -> Unit) {
        viewModelScope.launch {
            kotlinx.coroutines.delay(delay)
            withContext(Dispatchers.Main) {
                callBack.invoke()
            }
        }
    }

    fun launcherEvent(eventKey: String, key: String) {
        // createTime is multiplied by 1000, so it is treated as seconds; a missing user gives 0,
        // which is not today, so nothing is reported.
        val timestamp = getAccountProvider()?.getUserInfoLocal()?.createTime ?: 0L
        val isToday = with(DateUtils) { (timestamp * 1000).isToday() }
        // The cached flag per key limits each event to one report, and only on the day the account
        // was created.
        val isEvent = LauncherCacheUtils.getLauncherEvent(key)
        Logger.error("$eventKey  >>>>  " + timestamp + " >>>> isToday: " + isToday + " >>>>>  " + isEvent)
        if (isToday && !isEvent) {
            LauncherCacheUtils.putLauncherEvent(key)
            UmManager.stat(eventKey)
        }
    }

    //账号登录
    fun launcherLogin(activity: Activity? = null, configCompleteCallback: (() -> Unit)? = null) {
        // The first-launch flag is cleared only when init succeeds and the stat call returns true,
        // so a failed report is tried again on a later launch; login continues whatever isSuccess
        // is.
        AppLogUtils.init(activity, VestUtils.getAdParkAppId()) { isSuccess ->
            if (isSuccess && LauncherCacheUtils.getIsFirstLauncher()) {
                if (AppLogUtils.stat("grown_attribution_event_custom_activition")) {
                    //上报成功
                    LauncherCacheUtils.putIsFirstLauncher(false)
                }
            }
            // Falls back to an empty string when the id is null.
            val deviceId: String = UmManager.getUmAndroidTesId(ApplicationUtils.application?.applicationContext).orEmpty()
            // Login runs only when an account provider exists and the oaid callback delivers a
            // non-null value; otherwise this method sets no page.
            getAccountProvider()?.let { provider ->
                provider.getOaid { oaid ->
                    if (oaid != null) {
                        //设备登录
                        viewModelScope.launch {
                            // The near-expiry check comes first, so a token that is about to
                            // expire is refreshed via tokenLogin before the missing-or-expired
                            // test is reached.
                            if (provider.tokenIsAboutExpired()) {
                                Logger.error("token即将过期")
                                viewModelScope.launch {
                                    // The VIP stat is sent whatever the login result is, using the
                                    // provider's state after the callback.
                                    provider.tokenLogin(oaid, deviceId) { success, data, msg ->
                                        if (provider.isVip()) {
                                            UmManager.stat(StatConstants.vip_Launcher)
                                        }
                                        viewModelScope.launch {
                                            // 获取vip支付信息
                                            vipProviderApi?.getPayInfo { success, data, msg ->
                                            }
                                            // In both tokenLogin branches the page moves to sex
                                            // choice only after the config query answers, whether
                                            // or not it succeeded.
                                            queryConfigTopLevel { success, data, msg ->
                                                configCompleteCallback?.invoke()
                                                //登录完成
                                                setCurrPageType(PAGE_TYPE_SEX_CHOOSE)
                                            }
                                            getBrinelorProviderApi()?.getVideoAdInfoFromNet {}
                                            // 预加载课程
                                            getHomeProvider()?.requestAllCourseList(1){_,_->}
                                        }
                                    }
                                }
                            } else if (provider.getUserToken() == null || provider.tokenIsExpired()) {
                                Logger.error("token为空或者token过期——${provider.getUserToken()}————${provider.tokenIsExpired()}")
                                // Here the page moves to sex choice at once, and
                                // configCompleteCallback fires later, when the config query
                                // answers.
                                provider.deviceLogin(oaid, deviceId) { success, data, msg ->
                                    if (provider.isVip()) {
                                        UmManager.stat(StatConstants.vip_Launcher)
                                    }
                                    setCurrPageType(PAGE_TYPE_SEX_CHOOSE)
                                    viewModelScope.launch {
                                        queryConfigTopLevel { success, data, msg ->
                                            configCompleteCallback?.invoke()
                                        }
                                        vipProviderApi?.getPayInfo { success, data, msg ->
                                        }
                                        getBrinelorProviderApi()?.getVideoAdInfoFromNet {}
                                        // 预加载课程
                                        getHomeProvider()?.requestAllCourseList(1){_,_->}
                                    }
                                }
                            } else {
                                Logger.error("token没有过期，进行刷新——${provider.getUserToken()}————${provider.tokenIsExpired()}")
                                provider.tokenLogin(oaid, deviceId) { success, data, msg ->
                                    if (provider.isVip()) {
                                        UmManager.stat(StatConstants.vip_Launcher)
                                    }
                                    viewModelScope.launch {
                                        // 获取vip支付信息
                                        vipProviderApi?.getPayInfo { success, data, msg ->
                                        }
                                        queryConfigTopLevel { success, data, msg ->
                                            configCompleteCallback?.invoke()
                                            //登录完成
                                            setCurrPageType(PAGE_TYPE_SEX_CHOOSE)
                                        }
                                        getBrinelorProviderApi()?.getVideoAdInfoFromNet {}
                                        // 预加载课程
                                        getHomeProvider()?.requestAllCourseList(1){_,_->}
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    fun setCurrPageType(type: String, activity: Activity? = null) {
        when (type) {
            PAGE_TYPE_PRIVACY_AGREEMENT -> {
                // With the policy already accepted, the privacy page is skipped and login starts;
                // the page then changes only when login sets sex choice.
                if (LauncherCacheUtils.getIsAgreePrivateAgreement()) {
                    launcherLogin(activity)
                    return
                }
                Logger.error("请先同意隐私协议")
                _currPageType.value = type
            }

            PAGE_TYPE_SEX_CHOOSE -> {
                // The flag is stored as soon as the page is shown, before any choice is made, so
                // later launches skip this page.
                if (!LauncherCacheUtils.getIsSettingSex()) {
                    //更新为已设置性别
                    LauncherCacheUtils.putIsSettingSex(true)
                    _currPageType.value = type
                } else {
                    //跳转广告
                    if (checkIsKeyboardDefault() && checkKeyboardIsOpen()) {
                        //广告
                        setCurrPageType(PAGE_TYPE_SPLASH_AD)
                        return
                    }
                    setCurrPageType(PAGE_TYPE_IME_SETTING)
                }
            }

            PAGE_TYPE_IME_SETTING -> {
                //判断IME状态如果已经启动跳转广告
                if (_currImeStae.value == -1) {
                    setCurrPageType(PAGE_TYPE_SPLASH_AD)
                    return
                }
                Logger.error("IME设置")
                _currPageType.value = type
            }

            PAGE_TYPE_SPLASH_AD -> {
                Logger.error("广告-个性化默认开关：" + (getMineProviderApi()?.checkCurrAllChannelIsHave() == true))
                Logger.error("广告-是否第一次启动开屏：" + LauncherCacheUtils.getIsFirstSplashAd())
                // Example: on a first launch the first-splash flag is true, so the ad is skipped
                // and the flag cleared; later launches show it only if the channel check is not
                // false, the SDK is ready and review mode is not true.
                val isControlSplashAd: Boolean = getMineProviderApi()?.checkCurrAllChannelIsHave() == false || LauncherCacheUtils.getIsFirstSplashAd() || !CsjManager.sdkReady() || isReviewMode.value == true
                if (isControlSplashAd) {
                    // The flag is cleared whenever the ad is skipped, even when another condition
                    // caused the skip.
                    LauncherCacheUtils.putIsFirstSplashAd(false)
                    setCurrPageType(PAGE_TYPE_MAIN)
                    return
                }
                Logger.error("开屏广告")
                _currPageType.value = type
            }

            else -> _currPageType.value = type
        }
    }

    //更新性别
    fun updateSex(sexMySelf: Int, callBack: (Boolean, Any?, String?) -> Unit) {
        // Updates the persona with the chosen sex; on success it queries the persona again and
        // hands that result to the callback, and on failure it passes on the update's own result.
        viewModelScope.launch {
            personaProviderApi?.updatePersona(
                1,
                null,
                sexMySelf,
                null
            ) { success, data, msg ->
                if (success) {
                    viewModelScope.launch {
                        personaProviderApi?.queryPersona { querySuccess, queryData, queryMsg ->
                            callBack.invoke(
                                querySuccess,
                                queryData,
                                queryMsg
                            )
                        }
                    }
                } else {
                    callBack.invoke(success, data, msg)
                }
            }
        }
    }
}
