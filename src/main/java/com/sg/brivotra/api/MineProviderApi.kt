/*
 * Exposes settings values, site messages, the accessibility app list, an ASR token and outbound
 * jump actions behind one interface. Most members are read-only, but dialect is writable and
 * putAccessibilityAppBeanList changes an app's enable state. The suspend methods return nothing
 * and report results through a callback that takes a success flag, nullable data and a nullable
 * message.
 */
package com.sg.brivotra.api

import com.sg.brivotra.api.bean.AccessibilityAppBean
import com.sg.brivotra.api.bean.AliYunAsrTokenBean
import com.sg.brivotra.api.bean.CustomerDataBean
import com.sg.brivotra.api.bean.DialectData
import com.sg.brivotra.api.bean.SiteMsgBean
import com.sg.brivotra.api.bean.VoiceData

interface MineProviderApi {

    val selectedVoiceConfig: VoiceData?

    val voiceList: List<VoiceData>?

    var dialect: DialectData

    val siteMsgList: List<SiteMsgBean>?

    fun putAccessibilityAppBeanList(appName: String, isEnable: Boolean)

    val accessibilityAppBeanList: List<AccessibilityAppBean>?

    val aliYunAsrToken: AliYunAsrTokenBean?

    val soundEnabled: Boolean

    val vibrationEnabled: Boolean

    val ttsSpeed: Float

    val candTextSize: Int

    val hwThickness: Int

    fun jumpToWx()

    fun jumpToWxKeFu(corpId: String?,wxAppId:String?,wxKeFuUrl:String?)

    fun getLottieEnabled(): Boolean

    /**
     * dataBean is nullable in every callback, so callers must handle null even when success is
     * true.
     */
    suspend fun queryCustomer(
        callBack: (success: Boolean, dataBean: CustomerDataBean?, msg: String?) -> Unit
    )

    suspend fun complaints(
        type: String,
        content: String,
        filePaths: MutableList<String>,
        callBack: (success: Boolean, dataBean: CustomerDataBean?, msg: String?) -> Unit
    )

    /**
     * As with queryCustomer, the token bean in the callback is nullable even when success is true.
     */
    suspend fun refreshAliYunAsrToken(callBack: (success: Boolean, dataBean: AliYunAsrTokenBean?, msg: String?) -> Unit)

    fun checkCurrAllChannelIsHave(): Boolean

}
