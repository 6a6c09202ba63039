/*
 * Sets up an ad SDK once per process through TTAdSdk, using the app id and oaid carried by the
 * builder. The config combines fixed options with a custom controller that answers the SDK's
 * questions about which device data it may use. initAdvSdk calls init before start, and start's
 * listener passes the outcome to the caller's callback.
 */
package com.sg.selrevan.ad

import com.sg.selrevan.interceptor.AdvSDKBuilder
import com.sg.selrevan.interceptor.AdvSdkInitCallback
import com.sg.selrevan.interceptor.ISdkPlatform
import com.sg.beldelix.Logger
import com.sg.beldelix.VestUtils
import org.sg.support.BaseAdSdkConfig
import org.sg.support.DownloadListener2
import org.sg.support.TTAdConfig
import org.sg.support.TTAdConfigBuilder
import org.sg.support.TTAdSdk
import org.sg.support.TTCustomController

/**
 * 穿山甲
 */
class TTAdSdkPlatform : ISdkPlatform {

    /**
     * Each call builds a new anonymous controller whose answers are all fixed, except getDevOaid,
     * which returns the oaid captured here.
     */
    private fun getTTCustomController(oaid: String): TTCustomController {
        return object : TTCustomController() {


            override fun alist(): Boolean {
                return false
            }

            override fun isCanUseWifiState(): Boolean {
                return true
            }

            override fun isCanUseWriteExternal(): Boolean {
                return true
            }

            override fun getDevOaid(): String {
                return oaid
            }

            override fun isCanUseAndroidId(): Boolean {
                return true
            }

            /**
             * Location is the only device permission refused here; wifi state, external write,
             * Android ID and phone state are allowed.
             */
            override fun isCanUseLocation(): Boolean {
                return false
            }

            override fun isCanUsePhoneState(): Boolean {
                return true
            }

            /**
             * Returns a fresh config object on every call, with oaid use allowed and personalised
             * ads not limited.
             */
            override fun getMediationPrivacyConfig(): BaseAdSdkConfig {
                return object : BaseAdSdkConfig() {
                    override fun isCanUseOaid(): Boolean {
                        return true
                    }

                    override fun isLimitPersonalAds(): Boolean {
                        return false
                    }

                    override fun isProgrammaticRecommend(): Boolean {
                        return true
                    }
                }
            }

            /**
             * The one extra privacy entry is given as the string "0", not as a number or boolean.
             */
            override fun userPrivacyConfig(): Map<String, Any> {
                val map = mapOf(
                    "installUninstallListen" to "0"
                )
                return map
            }
        }
    }

    fun buildConfig(oaid: String, csjAppId: String): TTAdConfig {
        // Debug is off, mediation and multi-process support are on, and
        // "show_adn_load_error_detail" is set to false.
        val ttAdConfig = TTAdConfigBuilder().appId(csjAppId).appName(VestUtils.getAppName())
            .useMediation(true).debug(false).themeStatus(0)
            .addExtra("show_adn_load_error_detail", false)
            .supportMultiProcess(true)
            .customController(getTTCustomController(oaid)).build();
        return ttAdConfig
    }

    override fun initAdvSdk(builder: AdvSDKBuilder, callback: AdvSdkInitCallback) {
        // When the SDK already reports ready, neither init nor start runs and the callback is not
        // invoked.
        if (!TTAdSdk.isSdkReady()) {
            TTAdSdk.init(
                builder.context,
                buildConfig(builder.oaid ?: "", builder.appId)
            )
            TTAdSdk.start(object : DownloadListener2 {
                override fun fail(code: Int, msg: String) {
                    // Both failure and success are logged at error level.
                    Logger.error("穿山甲-初始化失败")
                    callback.onInitFail(code, msg)
                }

                override fun success() {
                    Logger.error("穿山甲-初始化成功")
                    callback.onInitSuccess()
                }

            })
        }
    }
}
