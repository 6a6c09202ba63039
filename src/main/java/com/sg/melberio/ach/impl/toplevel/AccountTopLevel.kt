/*
 * Wraps the account service calls for attribution strategy, oaid lookup, SMS code sending, phone,
 * one-key, token and device login, phone update and account abandonment, and reports every result
 * through a callback instead of a return value. Each network call gets an AccountApi service from
 * ApiClient. It then builds an anonymous request object from channel, package, version and device
 * data and passes the task to ApiManager.safeExecute with a success lambda and a failure lambda.
 * Successful logins write the returned user to AccountCacheUtils, which isPhoneLoginTopLevel later
 * reads, and getOaidTopLevel caches whichever id it resolves. Token login falls back to device
 * login on one error code, and the shared mutex lets only one device login run at a time.
 */
package com.sg.melberio.ach.impl.toplevel

import android.content.Context
import android.text.TextUtils
import com.sg.melberio.ach.impl.api.AccountApi
import com.sg.melberio.ach.impl.cache.AccountCacheUtils
import com.sg.melberio.api.bean.AuthCodeBean
import com.sg.melberio.api.bean.StrategyDataBean
import com.sg.melberio.api.bean.UserInfoBean
import com.sg.brisarex.utils.AppLogUtils
import com.sg.quaroro.api.ApiClient
import com.sg.quaroro.api.ApiManager
import com.sg.um.UmManager
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.ChannelUtils
import com.sg.beldelix.VestUtils
import com.sg.beldelix.appVersionName
import com.sg.beldelix.getDeviceBrand
import com.sg.beldelix.getPackageName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

// Only one device login may run at a time; concurrent calls return immediately.
private val deviceLoginMutex = Mutex()

/**
 * A cached strategy that already has attributionInfo is returned without any request. A cached
 * strategy whose attributionInfo is null is treated like an empty cache and fetched again. The
 * fetched result goes to the callback but is not written to AccountCacheUtils here.
 */
suspend fun getAdChannelAndLoginStrategyTopLevel(callBack:(isSuccess:Boolean, strategyDataBean:StrategyDataBean?) -> Unit) {
    val strategy = AccountCacheUtils.strategy
    val attribution = strategy?.strategy?.attributionInfo
    if (attribution != null) {
        /**
         * 说明已经参考过
         */
        callBack(true, strategy)
    } else {
        /**
         * 吊接口即可
         */
        val service = ApiClient.getService(AccountApi::class.java)
        // The request and both callbacks run inside Dispatchers.IO, so the callback is not invoked
        // on the caller's dispatcher.
        withContext(Dispatchers.IO) {
            val params = object {
                val channel_id = ChannelUtils.getChannelLocal()
                val ad_channel = ChannelUtils.getChannelAllToLocal()
                // os_type is fixed at 1 in every request object in this file.
                val os_type = 1
                val package_name = getPackageName()
                val app_ver = appVersionName()
            }
            val task = service.strategy(params)
            ApiManager.safeExecute(task, {
                callBack(true, it)
            }, {
                callBack(false, null)
            })
        }
    }
}

/**
 * 获取oaid
 * 1、先从缓存获取oaid
 * 2、如果获取到oaid则直接使用，如果缓存为空，则从umz获取oaid
 * 3、如果获取到oaid则直接使用，如果为空则使用umz的deviceId
 */
fun getOaidTopLevel(oaidCallBack: (oaid:String) -> Unit) {
    val oaid = AccountCacheUtils.oaid
    if (!oaid.isNullOrEmpty()) {
        oaidCallBack(oaid)
    } else {
        val applicationContext = ApplicationUtils.application?.applicationContext
        // If the application context is null, no lookup starts and oaidCallBack is never invoked.
        if(applicationContext != null) {
            // A null result from UmManager becomes an empty string, and onOaidResult then replaces
            // it with the um id.
            UmManager.getOaid(applicationContext) { result -> onOaidResult(applicationContext, oaidCallBack, result.orEmpty()) }
        }
    }
}

/**
 * Returns one of three states: null when no user is cached, true only when the cached accountType
 * is 2 and its phone number is non-empty, and false otherwise.
 */
fun isPhoneLoginTopLevel(): Boolean? {
    val userInfo = AccountCacheUtils.localUserInfo
    if (userInfo != null) {
        return userInfo.accountType == 2 && !AccountCacheUtils.localUserInfo?.phoneNumber.isNullOrEmpty()
    } else {
        return null
    }
}

suspend fun phoneLoginTopLevel(gaid:String?, androidId:String?, phone:String?, captcha:String?, callBack:(Boolean, UserInfoBean?, String?) -> Unit) {
    // An empty gaid is rejected before any request and reported through the callback. The same
    // guard opens every login function below.
    if (gaid.isNullOrEmpty()) {
        callBack(false, null, "验证码登录oaid为空")
    } else {
        val service = ApiClient.getService(AccountApi::class.java)
        val deviceInfo = object {
            var brand = getDeviceBrand()
            var gaid = gaid
            var android_id = androidId
        }
        val extra = object {
            var is_dbconvert_init_success = AppLogUtils.isInitSuccess
        }
        val appId = VestUtils.getAppAppId()
        // The two request shapes differ only by appid, which is included only when
        // VestUtils.getAppAppId() returns a non-empty string. Every request builder below repeats
        // this branching.
        val task = service.phoneLogin(
            if (appId.isNotEmpty()){
                object {
                    var phone_number = phone
                    var captcha = captcha
                    var service_channel = "创蓝短信"
                    var device_info = deviceInfo
                    var channel_id = ChannelUtils.getChannelLocal()
                    var ad_channel = ChannelUtils.getChannelAllToLocal()
                    var os_type = 1
                    var package_name = getPackageName()
                    val app_ver = appVersionName()
                    val appid = appId
                    val extra = extra
                }
            }else{
                object {
                    var phone_number = phone
                    var captcha = captcha
                    var service_channel = "创蓝短信"
                    var device_info = deviceInfo
                    var channel_id = ChannelUtils.getChannelLocal()
                    var ad_channel = ChannelUtils.getChannelAllToLocal()
                    var os_type = 1
                    var package_name = getPackageName()
                    val app_ver = appVersionName()
                    val extra = extra
                }
            }
        )
        // This call runs on the caller's dispatcher because there is no withContext here, unlike
        // the strategy, send-code and abandon calls.
        ApiManager.safeExecute(task, {
            // The user is stored before the callback, so code run from the callback already sees
            // it in AccountCacheUtils.localUserInfo.
            AccountCacheUtils.putUserInfoToLocal(it)
            callBack(true, it, null)
        }, {
            callBack(false, null, it?.message)
        })
    }
}

/**
 * Nothing is cached on success, and the callback receives the raw response payload typed as Any.
 */
suspend fun updatePhoneTopLevel(phone:String?, captcha:String?, callBack:(Boolean, Any?, String?) -> Unit) {
    val service = ApiClient.getService(AccountApi::class.java)
    val appId = VestUtils.getAppAppId()
    val params = if (appId.isNotEmpty()) {
        object {
            var phone_number = phone
            var captcha = captcha
            var service_channel = "创蓝短信"
            val appid = appId
        }
    } else {
        object {
            var phone_number = phone
            var captcha = captcha
            var service_channel = "创蓝短信"
        }
    }
    val task = service.updatePhone(params)
    ApiManager.safeExecute(task, {
        callBack(true, it, null)
    }, {
        callBack(false, null, it?.message)
    })
}

/**
 * The request object is built on the caller's dispatcher, and only the call itself moves to IO, so
 * the callback runs in the IO context. The type field is always "login".
 */
suspend fun sendAuthCodeTopLevel(phone:String, callBack:(Boolean, AuthCodeBean?, String?) -> Unit) {
    val service = ApiClient.getService(AccountApi::class.java)
    val appId = VestUtils.getAppAppId()
    val params = if (appId.isNotEmpty()) {
        object {
            var mobile_phone_number = phone
            val service_channel = "创蓝短信"
            var channel_id = ChannelUtils.getChannelLocal()
            var ad_channel = ChannelUtils.getChannelAllToLocal()
            val type = "login"
            val appid = appId
        }
    } else {
        object {
            var mobile_phone_number = phone
            val service_channel = "创蓝短信"
            var channel_id = ChannelUtils.getChannelLocal()
            var ad_channel = ChannelUtils.getChannelAllToLocal()
            val type = "login"
        }
    }
    withContext(Dispatchers.IO) {
        val task = service.sendCode(params)
        ApiManager.safeExecute(task, {
            callBack(true, it, null)
        }, {
            callBack(false, null, it?.message)
        })
    }
}

/**
 * syToken goes to oneKeyLogin as a separate argument next to the body. The gaid check and user
 * caching follow phoneLoginTopLevel.
 */
suspend fun oneKeyLoginTopLevel(gaid:String?, androidId:String?, sdkType:String?, syToken:String?, callBack:(Boolean, UserInfoBean?, String?) -> Unit) {
    if (gaid.isNullOrEmpty()) {
        callBack(false, null, "一键登录oaid为空")
    } else {
        val service = ApiClient.getService(AccountApi::class.java)
        val deviceInfo = object {
            var brand = getDeviceBrand()
            var gaid = gaid
            var android_id = androidId
        }
        val extra = object {
            var is_dbconvert_init_success = AppLogUtils.isInitSuccess
        }
        val appId = VestUtils.getAppAppId()
        val params = if (appId.isNotEmpty()) {
            object {
                var sdk_type = sdkType
                var device_info = deviceInfo
                var channel_id = ChannelUtils.getChannelLocal()
                var ad_channel = ChannelUtils.getChannelAllToLocal()
                var os_type = 1
                var package_name = getPackageName()
                val app_ver = appVersionName()
                val appid = appId
                val extra = extra
            }
        } else {
            object {
                var sdk_type = sdkType
                var device_info = deviceInfo
                var channel_id = ChannelUtils.getChannelLocal()
                var ad_channel = ChannelUtils.getChannelAllToLocal()
                var os_type = 1
                var package_name = getPackageName()
                val app_ver = appVersionName()
                val extra = extra
            }
        }
        val task = service.oneKeyLogin(syToken, params)
        ApiManager.safeExecute(task, {
            AccountCacheUtils.putUserInfoToLocal(it)
            callBack(true, it, null)
        }, {
            callBack(false, null, it?.message)
        })
    }
}

suspend fun tokenLoginTopLevel(gaid:String?, androidId:String?, callBack:(Boolean, UserInfoBean?, String?) -> Unit) {
    if (gaid.isNullOrEmpty()) {
        callBack(false, null, "token登录oaid为空")
    } else {
        val service = ApiClient.getService(AccountApi::class.java)
        val deviceInfo = object {
            var brand = getDeviceBrand()
            var gaid = gaid
            var android_id = androidId
        }
        val extra = object {
            var is_dbconvert_init_success = AppLogUtils.isInitSuccess
        }
        val appId = VestUtils.getAppAppId()
        val params = if (appId.isNotEmpty()) {
            object {
                var device_info = deviceInfo
                var channel_id = ChannelUtils.getChannelLocal()
                var ad_channel = ChannelUtils.getChannelAllToLocal()
                var os_type = 1
                var package_name = getPackageName()
                val app_ver = appVersionName()
                val appid = appId
                val extra = extra
            }
        } else {
            object {
                var device_info = deviceInfo
                var channel_id = ChannelUtils.getChannelLocal()
                var ad_channel = ChannelUtils.getChannelAllToLocal()
                var os_type = 1
                var package_name = getPackageName()
                val app_ver = appVersionName()
                val extra = extra
            }
        }
        val task = service.tokenLogin(params)
        ApiManager.safeExecute(task, {
            AccountCacheUtils.putUserInfoToLocal(it)
            callBack(true, it, null)
        }, {
            // Only error code 100010 triggers the device-login fallback. The same gaid, androidId
            // and callBack are passed on, so the caller gets one result from whichever login
            // finishes. Any other failure reports its message, and a null error gives a null code
            // and a null message.
            val code = it?.code
            if (code == 100010) {
                /**
                 * 执行设备登录
                 */
                deviceLoginTopLevel(gaid, androidId,callBack)
            } else {
                callBack(false, null, it?.message)
            }
        })
    }
}

suspend fun deviceLoginTopLevel(gaid:String?, androidId:String?, callBack:(isSuccess:Boolean, bean:UserInfoBean?, errMsg:String?) -> Unit) {
    // When the lock is already held, this caller returns at once and its callback is never
    // invoked. For example, if a token-login fallback and a direct device login overlap, only the
    // first to reach tryLock gets a result.
    if (!deviceLoginMutex.tryLock()) { return }
    if (gaid.isNullOrEmpty()) {
        callBack(false, null, "设备登录oaid为空")
        // Every path that acquired the lock releases it right after calling back, and this
        // empty-gaid path is one of them.
        deviceLoginMutex.unlock()
    } else {
        val service = ApiClient.getService(AccountApi::class.java)
        val deviceInfo = object {
            var brand = getDeviceBrand()
            var gaid = gaid
            var android_id = androidId
        }
        val extra = object {
            var is_dbconvert_init_success = AppLogUtils.isInitSuccess
        }
        val appId = VestUtils.getAppAppId()
        val params = if (appId.isNotEmpty()) {
            object {
                var device_info = deviceInfo
                var channel_id = ChannelUtils.getChannelLocal()
                var ad_channel = ChannelUtils.getChannelAllToLocal()
                var os_type = 1
                var package_name = getPackageName()
                val app_ver = appVersionName()
                val appid = appId
                val extra = extra
            }
        } else {
            object {
                var device_info = deviceInfo
                var channel_id = ChannelUtils.getChannelLocal()
                var ad_channel = ChannelUtils.getChannelAllToLocal()
                var os_type = 1
                var package_name = getPackageName()
                val app_ver = appVersionName()
                val extra = extra
            }
        }
        val task = service.deviceLogin(params)
        ApiManager.safeExecute(task, {
            // The user is cached before the callback, and the lock is released only after the
            // callback returns.
            AccountCacheUtils.putUserInfoToLocal(it)
            callBack(true, it, null)
            deviceLoginMutex.unlock()
        }, {
            callBack(false, null, it?.message)
            deviceLoginMutex.unlock()
        })
    }
}

/**
 * No parameters are sent, and the request and both callbacks run inside Dispatchers.IO. Nothing in
 * AccountCacheUtils is cleared here.
 */
suspend fun abandonTopLevel(callBack:(Boolean, Any?, String?) -> Unit) {
    val service = ApiClient.getService(AccountApi::class.java)
    withContext(Dispatchers.IO) {
        val task = service.abandon()
        ApiManager.safeExecute(task, {
            callBack(true, it, null)
        }, {
            callBack(false, null, it?.message)
        })
    }
}

// private region =========================================================================================================
private fun onOaidResult(context: Context, function:(oaid:String) -> Unit, oaid:String) {
    // The oaid is replaced by UmManager's um id when it is empty or equals, ignoring case, any of
    // the three all-zero strings listed.
    if (oaid.equals("00000000-0000-0000-0000-000000000000", ignoreCase = true)
        || oaid.equals("00000000000000000000000000000000", ignoreCase = true)
        || oaid.equals("0000000000000000000000000000000000000000000000000000000000000000", ignoreCase = true)
        || TextUtils.isEmpty(oaid)) {
        val deviceId = UmManager.getUmId(context).orEmpty()
        // The chosen value is cached, so the next getOaidTopLevel call returns it without a
        // lookup. An empty um id is cached too, but it fails the isNullOrEmpty check, so the next
        // call starts a new lookup.
        AccountCacheUtils.putOaid(deviceId)
        function(deviceId)
    } else {
        AccountCacheUtils.putOaid(oaid)
        function(oaid)
    }
}
