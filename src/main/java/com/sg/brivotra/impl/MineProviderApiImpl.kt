/*
 * Implements the MineProviderApi service by forwarding most settings reads to MineCacheUtils and a
 * few actions to top-level helper functions. The two network methods, queryCustomer and
 * complaints, get a call from the MineApi service through ApiClient and pass it to
 * ApiManager.safeExecute. safeExecute then reports through the caller's callback as (success flag,
 * body, error message). Each property here is a custom getter, so every read queries the cache
 * again instead of keeping a copy in this class.
 */
package com.sg.brivotra.impl

import com.sg.brivotra.api.MineProviderApi
import com.sg.brivotra.api.bean.AccessibilityAppBean
import com.sg.brivotra.api.bean.AliYunAsrTokenBean
import com.sg.brivotra.api.bean.CustomerDataBean
import com.sg.brivotra.api.bean.DialectData
import com.sg.brivotra.api.bean.SiteMsgBean
import com.sg.brivotra.api.bean.VoiceData
import com.sg.brivotra.impl.api.MineApi
import com.sg.brivotra.impl.cache.MineCacheUtils
import com.sg.brivotra.impl.toplevel.getSiteMsgListTopLevel
import com.sg.brivotra.impl.toplevel.jumpToWxKeFuTopLevel
import com.sg.brivotra.impl.toplevel.jumpToWxTopLevel
import com.sg.brivotra.impl.toplevel.refreshAliYunAsrTokenTopLevel
import com.sg.quaroro.api.ApiClient
import com.sg.quaroro.api.ApiManager
import com.therouter.inject.ServiceProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * TheRouter registers this class as the provider for MineProviderApi, so callers look it up by
 * that interface type.
 */
@ServiceProvider(returnType = MineProviderApi::class)
class MineProviderApiImpl: MineProviderApi {



    /**
     * The result is the cached personalizedAdsEnabled flag; no channel list is inspected here.
     */
    override fun checkCurrAllChannelIsHave(): Boolean {
        return MineCacheUtils.personalizedAdsEnabled
    }

    override suspend fun queryCustomer(callBack: (Boolean, CustomerDataBean?, String?) -> Unit) {
        val call = ApiClient.getService(MineApi::class.java).queryCustomer()

        // On success the callback gets (true, body, null). On error it gets (false, null,
        // message), and the message is null when the error response itself is null.
        ApiManager.safeExecute(
            call,
            onSuccess = { response ->
                callBack(true, response, null)
            },
            onError = { response ->
                callBack(false, null, response?.message)
            }
        )
    }

    override suspend fun complaints(
        type: String,
        content: String,
        filePaths: MutableList<String>,
        callBack: (Boolean, CustomerDataBean?, String?) -> Unit
    ) {
        // Type and content are sent as text/plain parts, and each file is sent as a part named
        // "file".
        val call = ApiClient.getService(MineApi::class.java).complaintsrichtext(
            type.toRequestBody("text/plain".toMediaType()),
            content?.toRequestBody("text/plain".toMediaType()),
            filePaths.mapNotNull { path ->
                try {
                    val file = File(path)
                    // Missing paths are skipped rather than failing the request. For example,
                    // three paths with one missing file upload two parts.
                    if (!file.exists()) return@mapNotNull null
                    val requestBody = file.asRequestBody("image/*".toMediaType())
                    MultipartBody.Part.createFormData(
                        "file",
                        file.name,
                        requestBody
                    )
                } catch(t: Throwable) {
                    // Any throwable while building one part drops only that file, so the complaint
                    // is still sent with the remaining parts.
                    null
                }
            }
        )

        ApiManager.safeExecute(
            call,
            onSuccess = { response ->
                callBack(true, response, null)
            },
            onError = { response ->
                callBack(false, null, response?.message)
            }
        )
    }

    override val siteMsgList: List<SiteMsgBean>?
        get() = getSiteMsgListTopLevel()

    override val voiceList: List<VoiceData>?
        get() = MineCacheUtils.getVoiceList()

    override val accessibilityAppBeanList: List<AccessibilityAppBean>?
        get() = MineCacheUtils.getAccessibilityAppBeanList()

    override val soundEnabled: Boolean
        get() = MineCacheUtils.soundEnabled

    override val vibrationEnabled: Boolean
        get() = MineCacheUtils.vibrationEnabled

    override fun getLottieEnabled(): Boolean = MineCacheUtils.lottieEnabled

    override val selectedVoiceConfig: VoiceData?
        get() = MineCacheUtils.selectedVoiceConfig

    override val ttsSpeed: Float
        get() = MineCacheUtils.ttsSpeed

    override val candTextSize: Int
        get() = MineCacheUtils.candTextSize

    override val hwThickness: Int
        get() = MineCacheUtils.hwThickness

    /**
     * Reads and writes pass straight through to MineCacheUtils.dialect, so a value set here is
     * what the next get returns.
     */
    override var dialect: DialectData
        get() = MineCacheUtils.dialect
        set(dialectData) {
            MineCacheUtils.dialect = dialectData
        }


    override fun jumpToWx() {
        jumpToWxTopLevel()
    }

    override fun jumpToWxKeFu(corpId: String?, wxAppId: String?, wxKeFuUrl: String?) {
        jumpToWxKeFuTopLevel(corpId, wxAppId, wxKeFuUrl)
    }

    override fun putAccessibilityAppBeanList(
        appName: String,
        isEnable: Boolean
    ) {
        MineCacheUtils.putAccessibilityAppBeanList(appName, isEnable)
    }

    /**
     * The caller's callback is handed over unchanged, so its arguments follow
     * refreshAliYunAsrTokenTopLevel's conventions.
     */
    override suspend fun refreshAliYunAsrToken(callBack: (Boolean, AliYunAsrTokenBean?, String?) -> Unit) {
        refreshAliYunAsrTokenTopLevel(
            callBack = callBack
        )
    }

    override val aliYunAsrToken: AliYunAsrTokenBean?
        get() = MineCacheUtils.aliyunAsrToken

}
