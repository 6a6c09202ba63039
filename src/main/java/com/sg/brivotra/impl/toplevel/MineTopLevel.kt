/*
 * Standalone helpers for channel checks, complaint uploads, cached site messages, customer-service
 * entry points and a cached speech-recognition token. The suspend functions send requests through
 * ApiClient and ApiManager.safeExecute, and report back through a callback with a success flag,
 * data and an error message instead of returning a value. The customer-service path opens WeChat's
 * customer service chat when a corp id is given and otherwise falls back to the Unicorn SDK chat.
 * Cached data is read from and written to MineCacheUtils.
 */
package com.sg.brivotra.impl.toplevel

import com.qiyukf.nimlib.sdk.RequestCallbackWrapper
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.UICustomization
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.sg.melberio.api.getAccountProvider
import com.sg.brivotra.api.bean.AliYunAsrTokenBean
import com.sg.brivotra.api.bean.CustomerDataBean
import com.sg.brivotra.api.bean.SiteMsgBean
import com.sg.brivotra.impl.api.MineApi
import com.sg.brivotra.impl.cache.MineCacheUtils
import com.sg.quaroro.api.ApiClient
import com.sg.quaroro.api.ApiManager
import com.sg.zalroren.R
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.DateUtils
import com.sg.beldelix.ToastUtils
import com.sg.beldelix.toJson
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Returns true as soon as any configured channel appears in the account provider's channel list. A
 * null provider, a null or empty config list, or no match gives false; for example config
 * ["a","b"] against all channels ["b","c"] gives true.
 */
fun checkCurrAllChannelIsHaveTopLevel(configChannel: List<String>?): Boolean {
    val allChannel = getAccountProvider()?.getAllChannel() ?: return false
    var currChannel: String? = null
    configChannel?.let {
        for (element in configChannel) {
            if (allChannel.contains(element)) {
                currChannel = element
                break
            }
        }
    }
    return currChannel != null
}

suspend fun complaintsTopLevel(
    type: String,
    content: String?,
    filePaths: List<String>,
    callBack: (Boolean, CustomerDataBean?, String?) -> Unit
) {
    val service = ApiClient.getService(MineApi::class.java)
    val requestBuilder = type.toRequestBody("text/plain".toMediaTypeOrNull())
    val requestContent = content?.toRequestBody("text/plain".toMediaTypeOrNull())
    val multipartFiles = mutableListOf<MultipartBody.Part>().apply {
        filePaths.forEach { filePath ->
            // Files that are missing or fail to load are skipped
            runCatching {
                val file = File(filePath)
                if (!file.exists()) return@forEach
                val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("file", file.name, requestFile)
            }.getOrNull()?.let { multipartFile ->
                add(multipartFile)
            }
        }
    }

    // content may be null here, and the file list may be empty if every path was skipped.
    val task = service.complaintsrichtext(requestBuilder, requestContent, multipartFiles)
    // On success the callback gets true and the response; on failure it gets false and the error's
    // message, which may itself be null.
    ApiManager.safeExecute(task, { response ->
        callBack(true, response, null)
    }, { error ->
        callBack(false, null, error?.message)
    })
}

/**
 * Reads only the cached list; nothing here fetches or refreshes it.
 */
fun getSiteMsgListTopLevel(): List<SiteMsgBean>? {
    return MineCacheUtils.siteMsgList
}

fun jumpToUnicornServiceTopLevel() {
    Unicorn.initSdk(object : RequestCallbackWrapper<Boolean>() {
        // code, result and exception are not checked, so the chat opens whenever an application
        // context exists.
        override fun onResult(code: Int, result: Boolean?, exception: Throwable?) {
            val context = ApplicationUtils.context
            if (context != null) {
                val accountInfo = getAccountProvider()?.getUserInfoLocal()
                val expireTime = getAccountProvider()?.getVipExpireTime() ?: 0L
                // -1 marks permanent membership and positive values are formatted as expiry
                // timestamps. 0, which is also used when there is no account provider, or any
                // other negative value falls through to the ordinary-user label.
                val vipExpireTimeStr = when {
                    expireTime == -1L -> "永久会员"
                    expireTime > 0 -> DateUtils.dateCover(expireTime, "yyyy-MM-dd HH:mm")
                    else -> "普通用户"
                }
                val userInfo = YSFUserInfo().apply {
                    userId = accountInfo?.accountAutoId?.toString() ?: "未知"
                    // Serialised to JSON as a list of key/value maps. Email and address are sent
                    // only as hidden entries. Gender 0 or 1 maps to a label, and any other value
                    // maps to the unknown label.
                    data = listOf(
                        mapOf(
                            "key" to "real_name",
                            "value" to "樱桃 UID:" + (accountInfo?.accountAutoId?.toString() ?: "未知"),
                        ),
                        mapOf(
                            "hidden" to false,
                            "key" to "mobile_phone",
                            "value" to accountInfo?.phoneNumber
                        ),
                        mapOf("hidden" to true, "key" to "email"),
                        mapOf("hidden" to true, "key" to "address"),
                        mapOf(
                            "index" to 1, "key" to "level",
                            "label" to "会员", "value" to vipExpireTimeStr
                        ),
                        mapOf(
                            "index" to 2,
                            "key" to "sex",
                            "label" to "性别",
                            "value" to if (accountInfo?.gender == 0) "女" else if (accountInfo?.gender == 1) "男" else "未知"
                        )
                    ).toJson()
                }
                // User info and options are applied before openServiceActivity so the session
                // starts with this profile and these avatars.
                Unicorn.setUserInfo(userInfo)
                val options = YSFOptions.DEFAULT
                val uiCustomization = UICustomization()
                uiCustomization.hideAudioWithRobot = true
                // Avatars are given as android.resource URIs built from the package name and a
                // drawable id.
                uiCustomization.leftAvatar =
                    "android.resource://${ApplicationUtils.application?.packageName}/${R.drawable.ic_launcher_ime_setting}"
                // Only gender 0 selects the female avatar; 1, other values and missing account
                // info all use the male one.
                val rightAvatarRes =
                    if (accountInfo?.gender == 0) R.drawable.ic_head_female_pic
                    else R.drawable.ic_head_male_pic
                uiCustomization.rightAvatar =
                    "android.resource://${ApplicationUtils.application?.packageName}/$rightAvatarRes"
                options.uiCustomization = uiCustomization
                Unicorn.updateOptions(options)
                Unicorn.openServiceActivity(
                    context, "小樱", ConsultSource(null, null, null)
                )
            }
        }
    })
}

fun jumpToWxKeFuTopLevel(corpId: String?, wxAppId: String?, url: String?) {
    // Without a corp id the WeChat path is not tried at all, and the Unicorn chat opens instead.
    if (corpId?.isNotEmpty() != true) {
        jumpToUnicornServiceTopLevel()
        return
    }
    if (url.isNullOrBlank()) {
        ToastUtils.toast("客服链接为空")
        return
    }
    // The checks run in order and the first failure shows its toast and returns. sendReq is
    // reached only with a corp id, a URL with the expected prefix, an app id, WeChat installed and
    // a high enough API level.
    if (!url.startsWith("https://work.weixin.qq.com/")) {
        ToastUtils.toast("客服链接格式不正确")
        return
    }
    if (wxAppId?.isNotEmpty() != true) {
        ToastUtils.toast("微信ID为空")
        return;
    }
    val api =
        WXAPIFactory.createWXAPI(ApplicationUtils.context, wxAppId)
    if (!api.isWXAppInstalled) {
        ToastUtils.toast("请先安装微信")
        return;
    }

    // Minimum WeChat API level that supports the customer service chat
    if (api.wxAppSupportAPI < 671090490) {
        ToastUtils.toast("微信版本不支持客服功能")
        return;
    }
    try {
        //相关参数的意义请参考微信开发者文档
        val req: WXOpenCustomerServiceChat.Req = WXOpenCustomerServiceChat.Req()
        req.corpId = corpId //企业ID
        req.url = url//客服URL
        // Exceptions thrown while building or sending the request are caught and shown in a toast
        // with their message.
        api.sendReq(req)
    } catch (e: Exception) {
        ToastUtils.toast("打开客服失败：${e.message}")
    }
}

fun jumpToWxTopLevel() {
    // Does nothing when there is no context. A missing launch intent and a failed activity start
    // both show the same install prompt.
    ApplicationUtils.context?.let { mContext ->
        try {
            mContext.packageManager.getLaunchIntentForPackage(
                "com.tencent.mm",
            )?.let {
                mContext.startActivity(it)
            } ?: run {
                ToastUtils.toast("请先安装微信")
            }
        } catch (e: Exception) {
            ToastUtils.toast("请先安装微信")
        }
    }
}

suspend fun refreshAliYunAsrTokenTopLevel(callBack: (Boolean, AliYunAsrTokenBean?, String?) -> Unit) {
    val tokenInfo = MineCacheUtils.aliyunAsrToken
    // expiredTime is compared in seconds against now plus 12 hours (43200 s), so a cached token is
    // reused only if it has more than 12 hours left and is non-empty. For example, at now = 1,000
    // s the token needs expiredTime above 44,200.
    if ((tokenInfo?.expiredTime ?: 0L) > System.currentTimeMillis() / 1000 + 12 * 3600 && !tokenInfo?.token.isNullOrEmpty()) {
        callBack(true, MineCacheUtils.aliyunAsrToken, null)
        return
    }
    val task = ApiClient.getService(MineApi::class.java).refreshAliyunAsrToken()
    // A non-null response is cached before the callback runs, so later calls within its validity
    // skip the network. A null response is reported as a failure.
    ApiManager.safeExecute(task, { response ->
        if (response != null) {
            MineCacheUtils.setAliyunAsrToken(response)
            callBack(true, response, null)
        } else callBack(false, null, "刷新失败")
    }, { error ->
        callBack(false, null, error?.message)
    })
}
