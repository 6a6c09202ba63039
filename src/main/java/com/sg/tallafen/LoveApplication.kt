/*
 * Boots the app process by wiring up its libraries and SDKs, most of them only in the main
 * process. attachBaseContext hands the instance to ApplicationUtils; onCreate then sets up
 * routing, toasts, MMKV storage, the HTTP client, logging and analytics pre-init. If the privacy
 * agreement is already stored as accepted, initialize() runs at once; otherwise it waits for a
 * true "event_agree_agreement" event. initialize() reads the "appKeyConfig" config and starts
 * handwriting, TTS, customer service, crash reporting, ads and ASR. Work that runs in the
 * background shares applicationScope.
 */
package com.sg.tallafen

import android.content.Context
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.melberio.ach.impl.toplevel.getOaidTopLevel
import com.sg.dralafen.mmkv.MMKVManager
import com.sg.brisarex.base.BaseApplication
import com.sg.brisarex.constants.Constants
import com.sg.brisarex.utils.AppLogUtils
import com.sg.brisarex.utils.TTSUtils
import com.sg.brisarex.utils.VibrationSoundManager
import com.sg.selrevan.TogetherAdv
import com.sg.selrevan.ad.TTAdSdkPlatform
import com.sg.selrevan.ad.TTFullScreenVideoAdvEngine
import com.sg.selrevan.ad.TTSplashAdvEngine
import com.sg.quanemex.SkinManager
import com.sg.tallafen.attribution.PurchaseConversionReporter
import com.sg.tallafen.cache.AppCacheUtils
import com.sg.tallafen.interceptor.CustomHeaderInterceptor
import com.sg.tallafen.interceptor.CustomRequestInterceptor
import com.sg.tallafen.interceptor.CustomResponseInterceptor
import com.sg.tallafen.unicorn.UnicornManger
import com.sg.meldario.impl.toplevel.isReviewModeTopLevel
import com.sg.dalsalix.engine.ImeEngineApi
import com.sg.welrovan.api.bean.AppConfigBean
import com.sg.welrovan.impl.TTHotSplashAdvStrategy
import com.sg.welrovan.impl.cache.LauncherCacheUtils
import com.sg.welrovan.impl.toplevel.getConfigValuesTopLevel
import com.sg.logan.LoganUtils
import com.sg.brivotra.api.getMineProviderApi
import com.sg.brivotra.impl.cache.MineCacheUtils
import com.sg.quaroro.api.ApiClient
import com.sg.lansalix.AliyunSpeechRecognizer
import com.sg.um.UmManager
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.Logger
import com.sg.beldelix.ToastUtils
import com.sg.beldelix.VestUtils
import com.sg.beldelix.appVersionCode
import com.sg.synerel.impl.toplevel.getReportTopLevel
import com.tencent.bugly.crashreport.CrashReport
import com.therouter.TheRouter

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import okhttp3.Interceptor

import com.google.gson.reflect.TypeToken

class LoveApplication : BaseApplication() {
    /**
     * SupervisorJob keeps one failed child, such as a single purchase report, from cancelling the
     * others; nothing here ever cancels this scope.
     */
    private val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Used only to delay TTS setup in processes other than the main one.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The reporter gets four functions: check whether an order is handled, mark it handled, look
     * up the order's value, and send the attribution stat.
     */
    private val purchaseConversionReporter = PurchaseConversionReporter(
        AppCacheUtils::isPurchaseConversionHandled,
        AppCacheUtils::markPurchaseConversionHandled,
        { outTradeNo ->
            var result: Int? = null
            // The lambda returns whatever the callback has stored by the time getReportTopLevel
            // returns: the value on success, and null otherwise.
            getReportTopLevel(outTradeNo) { success, value, _ ->
                if (success) {
                    result = value
                }
            }
            result
        },
        { outTradeNo ->
            // 巨量支付转化上报
            AppLogUtils.stat("grown_attribution_event_purchase", mapOf("order_id" to outTradeNo))
        },
    )

    // 同意协议事件观察者
    val isAgreementObserver = Observer<Boolean> {
        // Only a true event starts initialization; a false one is ignored.
        if (it) {
            initialize()
        }
    }

    // 广告SDK初始化事件观察者
    val initAdObserver = Observer<Boolean> {
        // The Boolean payload is not checked, so any "event_init_ad" event starts ad setup. The
        // config is read inside the OAID callback, so setup is skipped when csjAppId is missing.
        Logger.error("穿山甲-初始化开始333")
        getOaidTopLevel { oaid ->
            val configValuesTopLevel: AppConfigBean? = getConfigValuesTopLevel("appKeyConfig", object : TypeToken<AppConfigBean>() {})
            configValuesTopLevel?.csjAppId?.apply {
                Logger.error("APP配置：csjAppId：$this")
                adSplashInit(this, oaid)
            }
        }
    }

    // 支付转化上报事件观察者
    val isReportObserver = Observer<String> {
        // Each report runs in its own coroutine on the Default dispatcher. CancellationException
        // is rethrown so cancellation still propagates. Any other exception is logged by class
        // name only and swallowed.
        applicationScope.launch {
            try {
                purchaseConversionReporter.report(it)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.error("巨量支付转化处理失败：${e.javaClass.simpleName}")
            }
        }
    }

    private fun adSplashInit(appId: String, oaid: String?) {
        // Setup is posted to the main thread in a fixed order: init, SDK config with appId and
        // OAID, global config with hot splash, then the platform and engines. The closing apply()
        // ends the chain.
        GlobalScope.launch(Dispatchers.Main) {
            TogetherAdv.init(this@LoveApplication)
            TogetherAdv.sdkConfig {
                context = this@LoveApplication
                this.appId = appId
                this.oaid = oaid
            }
            TogetherAdv.setGlobalAdvConfig {
                enableHotSplashAdv = true
                hotSplashAdvStrategy = TTHotSplashAdvStrategy()
            }
            TogetherAdv.setPlatform(TTAdSdkPlatform())
            TogetherAdv.setSplashAdvEngine(TTSplashAdvEngine())
            TogetherAdv.setFullScreenVideoAdvEngine(TTFullScreenVideoAdvEngine()).apply()
        }
    }

    private fun initialize() {
        // Only the main process preloads the handwriting model.
        if (isMainProcess(this)) {
            // 主进程提前预热离线手写识别模块
            ImeEngineApi.preloadHandwritingModel(this@LoveApplication)
        }
        // A null config turns every later step that needs a key into a no-op.
        val configValuesTopLevel: AppConfigBean? = getConfigValuesTopLevel("appKeyConfig", object : TypeToken<AppConfigBean>() {})
        if (isMainProcess(this)) {
            initializeTtsEngine(configValuesTopLevel)
        } else {
            // Other processes start TTS 1000 ms later through the main-thread handler. The main
            // process starts it at once.
            mainHandler.postDelayed({ initializeTtsEngine(configValuesTopLevel) }, 1000)
        }
        //七鱼客服初始化
        if (isMainProcess(this)) {
            configValuesTopLevel?.qyAppKey?.apply {
                // Only an empty key is skipped; a key made only of spaces still reaches
                // unicornInit.
                if (isNotEmpty()) {
                    UnicornManger.unicornInit(this@LoveApplication, this)
                }
            }
        }
        // bugLy 异常收集初始化
        configValuesTopLevel?.buglyAppId?.also { CrashReport.initCrashReport(this, it, false) }

        val personalizedAdsEnabled = MineCacheUtils.personalizedAdsEnabled
        val isCheckMode = isReviewModeTopLevel()
        Logger.error("广告-个性化默认开关：$personalizedAdsEnabled >>> isCheckMode: $isCheckMode")
        // Ads start here only when personalized ads are on, isReviewModeTopLevel() is false and
        // this is the main process. The "event_init_ad" observer can still start them later.
        if (personalizedAdsEnabled && !isCheckMode) {
            if (isMainProcess(this)) { //主进程
                Logger.error("主进程初始化444")
                Logger.error("穿山甲-初始化开始")
                getOaidTopLevel { oaid ->
                    configValuesTopLevel?.csjAppId?.apply {
                        Logger.error("APP配置：csjAppId：$this")
                        adSplashInit(this, oaid)
                    }
                }
            }
        }

        // 刷新阿里云 ASR token 后初始化 ASR 引擎
        if (isMainProcess(this)) {
            Logger.error("主进程初始化555")
            // The refresh callback's arguments are ignored, so ASR setup is tried after every
            // refresh. initializeAsrEngine then checks the stored token itself.
            applicationScope.launch {
                getMineProviderApi()?.refreshAliYunAsrToken { _, _, _ ->
                    initializeAsrEngine()
                }
            }
        }
    }

    private fun initializeAsrEngine() {
        val token = getMineProviderApi()?.aliYunAsrToken?.token
        val dialect = MineCacheUtils.dialect
        // A null token, a token of only spaces, or a blank dialect appKey each skip setup.
        if (token.isNullOrBlank() || dialect.appKey.isBlank()) {
            Logger.error("阿里云 ASR 初始化跳过：缺少 token 或初始方言 appKey")
            return
        }

        // The recognizer initializes on the IO dispatcher, and its Result is only logged.
        AliyunSpeechRecognizer.getInstance(this).also { recognizer ->
            applicationScope.launch(Dispatchers.IO) {
                recognizer.initialize(dialect.appKey, token)
                    .onSuccess {
                        Logger.error("阿里云 ASR Application 初始化成功")
                    }
                    .onFailure { error ->
                        Logger.error("阿里云 ASR Application 初始化失败：${error.message}")
                    }
            }
        }
    }

    private fun initializeTtsEngine(appConfig: AppConfigBean?) {
        val appId = appConfig?.doubaoAppId
        val token = appConfig?.doubaoAppToken
        val resourceId = appConfig?.doubaoResourceId
        // All three values are needed. If doubaoResourceId is blank, for example, nothing is
        // started.
        if (appId.isNullOrBlank() || token.isNullOrBlank() || resourceId.isNullOrBlank()) {
            Logger.error("豆包 TTS 初始化跳过：缺少 appId、token 或 resourceId")
            return
        }

        TTSUtils.initEngine(
            this,
            appId,
            token,
            resourceId,
            null,
        ) { error ->
            if (error == null) {
                Logger.error("豆包 TTS Application 初始化成功")
            } else {
                Logger.error("豆包 TTS Application 初始化失败：$error")
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // This runs before onCreate, so ApplicationUtils already holds the instance when the later
        // setup code runs.
        ApplicationUtils.init(this@LoveApplication)
    }

    override fun onCreate() {
        super.onCreate()
        TheRouter.isDebug = false
        TheRouter.init(this@LoveApplication)
        registerRouterModules()

        ToastUtils.init(this)
        // The instance ID depends on VestUtils.isHt(), so the two variants keep separate storage.
        MMKVManager.initialize(
            this,
            instanceID = if (VestUtils.isHt()) "htOldDefault" else "oldDefault",
        )
        //设置启动设置震动和音乐
        VibrationSoundManager.init(this)
        // Interceptors are added as header, request, then response.
        ApiClient.initialize {
            baseUrl(Constants.BASE_URL)
            connectTimeout(300L)
            readTimeout(300L)
            writeTimeout(300L)
            addInterceptors(
                listOf<Interceptor>(
                    CustomHeaderInterceptor(),
                    CustomRequestInterceptor(),
                    CustomResponseInterceptor()
                )
            )
        }
        LoganUtils.init(this)
        UmManager.preInit(this)

        //是否签署新的隐私协议，如没有，等待用户确认后再进行初始化流程。
        if (LauncherCacheUtils.getIsAgreePrivateAgreement()) {// 已签署
            UmManager.init(this)
            initialize() // 统一初始化入口
        } else {
            LiveEventBus.get<Boolean>("event_agree_agreement")
                .observeForever(isAgreementObserver)
        }
        if (isMainProcess(this)) {// 主进程
            Logger.error("主进程初始化222")
            // 皮肤包在主进程初始化
            SkinManager.init(this)
            // 清理一次旧皮肤包
            if (appVersionCode() != null && !AppCacheUtils.getIsClearSkin()) {
                GlobalScope.launch {
                    SkinManager.clearSkin()
                    AppCacheUtils.putIsClearSkin(true)
                }
            }
        }
        // Both observers are registered in every process with observeForever and are never
        // removed, so they live as long as the process.
        LiveEventBus.get<String>("event_report_log").observeForever(isReportObserver)
        LiveEventBus.get<Boolean>("event_init_ad").observeForever(initAdObserver)
    }
}
