/*
 * Wraps the Umeng analytics SDK in one object. preInit registers the app key and local channel
 * while submitting a false policy grant, and init later starts the SDK and submits a true grant.
 * stat reports only once UMConfigure.isInit holds. Device ids come alongside: the Android ID is
 * read from secure settings and cached in androidIdTemp, the OAID arrives through a callback, and
 * the UMID is read straight from the SDK. Most SDK calls turn failures into null, false or a null
 * callback.
 */
package com.sg.um

import android.app.Application
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.ChannelUtils
import com.sg.beldelix.Logger
import com.sg.beldelix.VestUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object UmManager {

    /**
     * Set only by getAndroidTesId and never cleared in this object. Once it holds a non-empty id,
     * later lookups skip the settings read.
     */
    var androidIdTemp: String? = null

    private fun getAndroidTesId(context: Context?): String? {
        if(context==null){
            return null
        }
        val id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        Logger.error("获取android ID 1111："+id)
        // A blank id or the single hard-coded value yields null and is not cached, so the next
        // call retries the lookup.
        if (TextUtils.isEmpty(id) || "9774d56d682e549c" == id) {
            return null
        }
        androidIdTemp = id
        return id
    }

    /**
     * If UMConfigure.getOaid throws, the callback runs at once with null, so callers must handle a
     * null OAID.
     */
    fun getOaid(context: Context, oaidCallback: (oaid: String?) -> Unit) {
        try {
            UMConfigure.getOaid(context) { oaid -> oaidCallback(oaid) }
        } catch (e: Exception) {
            oaidCallback(null)
        }
    }

    /**
     * A null context, a rejected id or any exception all give null.
     */
    fun getUmAndroidTesId(context: Context?): String? {
        if(context==null){
            return null
        }
        try {
            return if (androidIdTemp?.isNotEmpty()==true) {
                Logger.error("获取android ID 0000："+androidIdTemp)
                androidIdTemp
            } else {
                getAndroidTesId(context)
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }


    fun getUmId(context: Context): String? {
        return UMConfigure.getUMIDString(context)
    }


    fun preInit(application: Application) {
        try {
            val context = application.applicationContext
            val channel = ChannelUtils.getChannelLocal()
            // um 通道名
            UMConfigure.preInit(context, VestUtils.getUmAppKey(), channel)
            UMConfigure.setProcessEvent(true)
            // nothing is reported until init is called and the user has granted the policy
            UMConfigure.submitPolicyGrantResult(context, false)
        } catch (th: Throwable) {

        }
    }

    /**
     * Returns false if any step throws. Logging is turned off and page collection set to automatic
     * before the grant is submitted.
     */
    fun init(application: Application):Boolean {
        try {
            val context = application.applicationContext
            val channel = ChannelUtils.getChannelLocal()
            UMConfigure.init(context, VestUtils.getUmAppKey(), channel, 1, null)
            UMConfigure.setLogEnabled(false)
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
            // events are reported once the policy grant is submitted
            UMConfigure.submitPolicyGrantResult(context, true)
        }catch (e:Exception){
            return false
        }
        return true
    }

    /**
     * Returns false without reporting in three cases: before init, with a null
     * ApplicationUtils.context, or when the SDK throws. A non-empty map goes through onEventValue
     * with -1. An empty or null map sends a plain onEvent.
     */
    fun stat(
        eventId: String,
        eventParams: Map<String, String>? = null
    ): Boolean {
        try {
            if(!UMConfigure.isInit){
                return false
            }
            val context = ApplicationUtils.context ?: return false
            if (eventParams != null && eventParams.isNotEmpty()) {
                MobclickAgent.onEventValue(context, eventId, eventParams, -1)
            } else {
                MobclickAgent.onEvent(context, eventId)
            }
            return true
        }catch (e:Exception){
            return false
        }
    }

    /**
     * Unlike stat, this has no try block and no init check; it only skips the call when the
     * context is null.
     */
    fun onKillProcess() {
        val context = ApplicationUtils.context
        if (context != null)
            MobclickAgent.onKillProcess(context)
    }
}
