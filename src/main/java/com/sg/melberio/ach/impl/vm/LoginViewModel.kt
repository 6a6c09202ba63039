/*
 * Backs a login screen by exposing the login type, the last auth-code reply, the last login result
 * and a loading flag as StateFlows for the UI to observe. Each action sets isLoading to true,
 * launches in viewModelScope and calls a top-level request function. That function's callback then
 * clears the flag and publishes the result. Device, flash and phone login first read a tes id from
 * UmManager and wait for an OAID from the account provider before sending the request. Every login
 * path writes to loginResultPair, while sendAuthCode fills currAuthCodeBean.
 */
package com.sg.melberio.ach.impl.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sg.melberio.ach.impl.cache.AccountCacheUtils
import com.sg.melberio.ach.impl.toplevel.abandonTopLevel
import com.sg.melberio.ach.impl.toplevel.deviceLoginTopLevel
import com.sg.melberio.ach.impl.toplevel.oneKeyLoginTopLevel
import com.sg.melberio.ach.impl.toplevel.phoneLoginTopLevel
import com.sg.melberio.ach.impl.toplevel.sendAuthCodeTopLevel
import com.sg.melberio.api.getAccountProvider
import com.sg.melberio.api.bean.AuthCodeBean
import com.sg.melberio.api.bean.UserInfoBean
import com.sg.fenronia.sy.SYManager
import com.sg.um.UmManager
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.Logger
import com.therouter.getApplicationContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoginViewModel : ViewModel() {

    companion object {
        const val LOGIN_SHAN_YAN = 1 // 闪验
        const val LOGIN_PHONE = 2 // 手机验证码
    }

    /**
     * Starts at LOGIN_SHAN_YAN and changes only through changeLoginType, which stores any Int
     * without checking it against the two constants.
     */
    private val _currLoginType = MutableStateFlow(LOGIN_SHAN_YAN)
    val currLoginType: StateFlow<Int> = _currLoginType.asStateFlow()

    private val _currAuthCodeBean = MutableStateFlow<AuthCodeBean?>(null)
    val currAuthCodeBean: StateFlow<AuthCodeBean?> = _currAuthCodeBean.asStateFlow()

    /**
     * Holds the latest login outcome as (user, message) and stays null until the first attempt
     * reports back. On flashLogin failure paths, the user is null and the message carries the
     * error text.
     */
    private val _loginResultPair = MutableStateFlow<Pair<UserInfoBean?, String?>?>(null)
    val loginResultPair: StateFlow<Pair<UserInfoBean?, String?>?> = _loginResultPair.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Only when abandonTopLevel succeeds is the locally cached user info removed, and this happens
     * before callBack(true). The returned user and message are ignored.
     */
    fun abandon(callBack: (Boolean) -> Unit) {
        _isLoading.value = true
        viewModelScope.launch {
            abandonTopLevel { success, userInfoBean, message ->
                _isLoading.value = false
                if (success) {
                    AccountCacheUtils.removeUserInfoToLocal()
                    callBack(true)
                } else callBack(false)
            }
        }
    }

    fun changeLoginType(type: Int) {
        _currLoginType.value = type
    }

    fun deviceLogin(callBack: ((Boolean, UserInfoBean?, String?) -> Unit)? = null) {
        _isLoading.value = true
        // The tes id is read at once, but the OAID arrives asynchronously, so the login request
        // starts only inside the OAID callback.
        val tesId = UmManager.getUmAndroidTesId(getApplicationContext())
        getAccountProvider()?.getOaid() { oaid ->
            viewModelScope.launch {
                deviceLoginTopLevel(oaid, tesId) { success, userInfoBean, message ->
                    _isLoading.value = false
                    // Published before the optional callback, so observers of loginResultPair and
                    // the caller receive the same result on success or failure.
                    _loginResultPair.value = Pair(userInfoBean, message)
                    callBack?.invoke(success, userInfoBean, message)
                }
            }
        }
    }

    fun flashLogin() {
        _isLoading.value = true
        viewModelScope.launch {
            if (ApplicationUtils.application != null) {
                // Code 1000 is treated as a successful token fetch. In that case, message is JSON
                // whose "token" field becomes the access code for one-key login.
                SYManager.getSyLoginToken { code, message ->
                    _isLoading.value = false
                    if (code == 1000) {
                        try {
                            if (message != null) {
                                val jsonObject = JSONObject(message)
                                val accessCode: String? = jsonObject.optString("token")
                                val tesId = UmManager.getUmAndroidTesId(getApplicationContext())
                                // As in deviceLogin, the one-key request waits for the OAID
                                // callback and runs in a new coroutine.
                                getAccountProvider()?.getOaid() { oaid ->
                                    viewModelScope.launch {
                                        oneKeyLoginTopLevel(
                                            oaid,
                                            tesId,
                                            "创蓝闪验",
                                            accessCode!!
                                        ) { success, data, msg ->
                                            Logger.error("一键登录11：$msg——$data")
                                            // isLoading was already cleared when the token
                                            // arrived, so this result is published without
                                            // touching the loading flag.
                                            _loginResultPair.value = Pair(data, msg)
                                        }
                                    }
                                }
                            } else {
                                _loginResultPair.value = Pair(null, "token获取失败")
                            }
                        } catch (e: Exception) {
                            // Any exception while parsing the token JSON is logged and published
                            // as the message, with no user.
                            Logger.error("一键登录22：$e")
                            _loginResultPair.value = Pair(null, e.toString())
                        }
                    } else {
                        // Any code other than 1000 publishes the SDK message as the failure text.
                        Logger.error("一键登录33：$code——$message")
                        _loginResultPair.value = Pair(null, message)
                    }
                }
            }
        }
    }

    fun phoneCodeLogin(phone: String, code: String) {
        _isLoading.value = true
        val tesId = UmManager.getUmAndroidTesId(getApplicationContext())
        // Follows the same OAID-then-request order as deviceLogin, passing phone and code to
        // phoneLoginTopLevel unchanged.
        getAccountProvider()?.getOaid() { oaid ->
            viewModelScope.launch {
                phoneLoginTopLevel(
                    oaid,
                    tesId,
                    phone,
                    code
                ) { success, data, message ->
                    _isLoading.value = false
                    _loginResultPair.value = Pair(data, message)
                }
            }
        }
    }

    fun sendAuthCode(phone: String, callBack: ((AuthCodeBean?, String?) -> Unit)?) {
        _isLoading.value = true
        viewModelScope.launch {
            sendAuthCodeTopLevel(phone) { success, data, message ->
                _isLoading.value = false
                // Stored whether or not the send succeeded, so a failed send replaces any earlier
                // bean with the returned data, which may be null.
                _currAuthCodeBean.value = data
                callBack?.invoke(data, message)
            }
        }
    }
}
