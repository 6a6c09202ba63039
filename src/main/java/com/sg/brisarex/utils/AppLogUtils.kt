/*
 * Sets up the conversion and event-logging libraries once and then sends named events through
 * them. init builds an AppLogConfig, registers a DataObserver that caches device ids into
 * didLocal, iidLocal and ssidLocal, starts BDConvert, then AttributionHelper, then DefaultAppInfo.
 * It reports the outcome through the callback. stat depends on that order: until init has
 * succeeded it returns false and sends nothing.
 */
package com.sg.brisarex.utils

import android.app.Activity
import android.app.Application
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.bytedance.applog.alink.IALinkListener
import com.bytedance.applog.attribution.AttributionHelper
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.ChannelUtils
import com.sg.beldelix.Logger
import org.json.JSONObject
import org.sg.support.AppLogConfig
import org.sg.support.DataObserver
import org.sg.support.DefaultAppInfo

object AppLogUtils {
    /**
     * Volatile so that stat on another thread sees the flag that the synchronized init sets; only
     * init writes it.
     */
    @Volatile
    private var isInit = false

    val isInitSuccess: Boolean
        get() = isInit

    fun isInit(): Boolean = isInit

    /**
     * Filled by the observer callbacks in init and empty until an id arrives; only non-empty ids
     * are stored, so a later empty id never clears a cached one.
     */
    var didLocal = ""
    var iidLocal = ""
    var ssidLocal = ""

    /**
     * 上报自定义事件
     *
     * @param eventName 事件名称
     */
    fun stat(eventName: String): Boolean {
        return stat(eventName, emptyMap())
    }

    /**
     * 上报自定义事件
     *
     * @param eventName 事件名称
     * @param params     事件参数
     */
    fun stat(eventName: String, params: Map<String, Any>): Boolean {
        // True only when onEventV3 returned without throwing; for example, stat("x") before init
        // returns false at once.
        var isSuccess = false
        if (!isInit) {
            return false
        }
        try {
            // An empty map takes the single-argument overload, so stat(GrownEventType.REGISTER)
            // sends no parameter object.
            if (params.isEmpty()) {
                DefaultAppInfo.onEventV3(eventName)
            } else {
                val jsonObject = JSONObject(params)
                DefaultAppInfo.onEventV3(eventName, jsonObject)
            }
            isSuccess = true
        } catch (e: Exception) {
            // Only the event name and exception class are logged; the failure is not rethrown.
            Logger.error("APPLOG——事件提交失败：$eventName，${e.javaClass.simpleName}")
            isSuccess = false
        }
        return isSuccess
    }

    /**
     * Builds a new config on each read, so each BDConvert.init branch gets its own object.
     */
    private val bGConverConfig: BDConvertConfig
        get() {
            val config = BDConvertConfig()
            config.setAutoSendLaunchEvent(true)
            config.setEnableLog(false)
            config.setPlaySessionEnable(true)
            config.setEnableOAID(true)
            return config
        }

    /**
     * 初始化穿山甲点击统计
     *
     * @param activity
     * @param callBack
     */
    @Synchronized
    fun init(activity: Activity?, adParkAppId: String, callBack: ((Boolean) -> Unit)) {
        // Because the method is synchronized, two callers cannot both pass this check; a repeat
        // call just reports success.
        if (isInit) {
            callBack.invoke(true)
            return
        }
        try {
            val app: Application? = ApplicationUtils.application
            // At least one context is needed; with neither, nothing is set up and the callback
            // receives false.
            if (app == null && activity == null) {
                isInit = false
                Logger.error("APPLOG——初始化异常activity:${activity}————application:${app}")
            } else {
                val initConfig = AppLogConfig(
                    adParkAppId,
                    ChannelUtils.getChannelAllToLocal()
                )
                initConfig.setUriConfig(0)
                DefaultAppInfo.setEncryptAndCompress(false)
                initConfig.setLogEnable(false)
                initConfig.enableDeferredALink()
                DefaultAppInfo.setALinkListener(object : IALinkListener{
                    override fun onALinkData(p0: MutableMap<String, String>?, p1: Exception?) {
                    }

                    override fun onAttributionData(p0: MutableMap<String, String>?, p1: Exception?) {
                    }

                    override fun onAttributionFailedCallback(p0: Exception?) {
                    }

                })
                DefaultAppInfo.addDataObserver(object : DataObserver {
                    // Ids read from local storage; empty ones leave the cached values as they
                    // were.
                    override fun onIdLoaded(did: String, iid: String, ssid: String) {
                        "APPLOG——本地的id数据加载结果通知：did: $did, iid: $iid, ssid: $ssid".let { Logger.error(it) }
                        if (did.isNotEmpty()) {
                            didLocal = did
                        }
                        if (iid.isNotEmpty()) {
                            iidLocal = iid
                        }
                        if (ssid.isNotEmpty()) {
                            ssidLocal = ssid
                        }
                    }

                    override fun onRemoteIdGet(
                        changed: Boolean, oldDid: String?, newDid: String, oldIid: String,
                        newIid: String, oldSsid: String, newSsid: String
                    ) {
                        Logger.error(
                            "APPLOG——通知注册结果，以及id变化情况：changed: $changed, oldDid: $oldDid, newDid: $newDid, oldIid: $oldIid, newIid: $newIid, oldSsid: $oldSsid, newSsid: $newSsid"
                        )
                        // Ids from the remote registration replace cached ones, but only when
                        // non-empty.
                        if (newDid.isNotEmpty()) {
                            didLocal = newDid
                        }
                        if (newIid.isNotEmpty()) {
                            iidLocal = newIid
                        }
                        if (newSsid.isNotEmpty()) {
                            ssidLocal = newSsid
                        }
                    }

                    override fun onRemoteConfigGet(changed: Boolean, config: JSONObject?) {
                    }

                    override fun onRemoteAbConfigGet(changed: Boolean, abConfig: JSONObject) {}

                    override fun onAbVidsChange(abVids: String, abVersions: String) {
                    }
                })

                initConfig.setAutoStart(true)
                initConfig.setAutoTrackEnabled(false)
                initConfig.enableDeferredALink()
                initConfig.setEnablePlay(true)

                // The activity's application context is preferred, and the activity itself is also
                // passed; the application is the fallback.
                if (activity != null) {
                    BDConvert.init(
                        activity.applicationContext,
                        this.bGConverConfig,
                        activity
                    )
                } else if (app != null) {
                    BDConvert.init(
                        app, this.bGConverConfig
                    )
                }

                // A non-positive init time is treated as failure; the throw lands in the catch,
                // which leaves isInit false.
                if (BDConvert.getInitTime() <= 0L) {
                    throw IllegalStateException("BDConvert initialization failed")
                }
                // Runs only after BDConvert has started, and before DefaultAppInfo.init.
                AttributionHelper.init()

                if (activity != null) {
                    DefaultAppInfo.init(activity.applicationContext, initConfig, activity)
                } else if (app != null) {
                    DefaultAppInfo.init(app, initConfig)
                }

                // A missing init config after DefaultAppInfo.init is treated as failure, like the
                // BDConvert check.
                if (DefaultAppInfo.getInitConfig() == null) {
                    throw IllegalStateException("AppLog initialization failed")
                }

                DefaultAppInfo.setHeaderInfo("csj_attribution", 1)
                // Set only after both checks pass, so stat never sends through a half-initialized
                // setup.
                isInit = true
                Logger.error("APPLOG——初始化完成")
            }
        } catch (e: Exception) {
            isInit = false
            Logger.error("APPLOG——初始化异常" + e)
        }
        // Reached on every path except the early return, so each call invokes the callback exactly
        // once; it runs while the lock is still held.
        callBack.invoke(isInit)
    }
}
