package com.sg.dalsalix.service

import android.content.Context
import android.inputmethodservice.InputMethodService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import com.sg.brisarex.constants.Constants
import com.sg.brisarex.utils.isInstalledAlipay
import com.sg.brisarex.utils.isInstalledWechat
import com.sg.dalsalix.model.AiStreamData
import com.sg.dalsalix.model.KeyboardType
import com.sg.melberio.api.bean.StrategyDataBean
import com.sg.melberio.api.getAccountProvider
import com.sg.quaroro.api.ApiManager
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.VipGoodsBean
import com.sg.synerel.api.bean.VipGoodsDataBean
import com.sg.synerel.api.vipProviderApi
import com.sg.um.UmManager
import com.sg.welrovan.api.bean.PersonaBean
import com.sg.welrovan.api.getLauncherProvider
import com.sg.beldelix.VestUtils
import com.sg.beldelix.toJson
import kotlinx.coroutines.launch
import okhttp3.sse.EventSource

/**
 * The keyboard service's base: an InputMethodService that is also the lifecycle, view-model-store
 * and saved-state owner that its Compose input view needs, its lifecycle moved by the service's
 * create, start of input view, window hidden and destroy. It reaches the account, VIP and launcher
 * modules for the keyboard: login, pay info, remote config, goods, and the AI reply stream.
 */
open class BaseInputMethodService : InputMethodService(), LifecycleOwner, ViewModelStoreOwner, SavedStateRegistryOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val viewModelStore = ViewModelStore()
    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry

    /** The AI reply stream in progress, cancelled when the keyboard hides. */
    var currentSseConnection: EventSource? = null

    override fun onCreate() {
        savedStateController.performRestore(null)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    override fun onStartInputView(info: android.view.inputmethod.EditorInfo?, restarting: Boolean) {
        super.onStartInputView(info, restarting)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onWindowHidden() {
        super.onWindowHidden()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        viewModelStore.clear()
    }

    /** Logs in as the device when there is no token or it has expired, refreshes one about to expire, then fetches the pay info. */
    fun initLogin() {
        val account = getAccountProvider() ?: return
        val needsToken = account.getUserToken() == null || account.tokenIsExpired()
        if (!needsToken && !account.tokenIsAboutExpired()) return
        val androidId = UmManager.getUmAndroidTesId(this).orEmpty()
        account.getOaid { oaid ->
            lifecycleScope.launch {
                val onLogin: (Boolean, com.sg.melberio.api.bean.UserInfoBean?, String?) -> Unit = { success, _, _ ->
                    if (success) getPayInfo { _, _, _ -> }
                }
                if (needsToken) account.deviceLogin(oaid, androidId, onLogin) else account.tokenLogin(oaid, androidId, onLogin)
            }
        }
    }

    fun getPayInfo(callBack: (Boolean?, PayInfoBean?, String?) -> Unit) {
        lifecycleScope.launch { vipProviderApi?.getPayInfo(callBack) }
    }

    fun queryConfig(callBack: () -> Unit) {
        lifecycleScope.launch { getLauncherProvider()?.queryConfig { _, _, _ -> callBack() } }
    }

    fun getAdChannelAndLoginStrategy(callBack: (Boolean, StrategyDataBean?) -> Unit) {
        lifecycleScope.launch { getAccountProvider()?.getAdChannelAndLoginStrategy(callBack) }
    }

    /** The upgrade goods, asked for the payment apps that this phone has. */
    fun kbQueryUpgradeGoodsTopLevel(context: Context, callBack: (Boolean, VipGoodsDataBean?, String?) -> Unit) {
        lifecycleScope.launch {
            vipProviderApi?.kbQueryUpgradeGoods(isInstalledAlipay(context).toTool(), isInstalledWechat(context).toTool(), callBack)
        }
    }

    /** The goods recommended in the keyboard's VIP panel: the Alipay one, else the WeChat one. */
    fun getRecommendGoodsBean(callBack: (VipGoodsBean?, PaymentMethod?) -> Unit) {
        lifecycleScope.launch {
            vipProviderApi?.queryGoods(isInstalledAlipay(this@BaseInputMethodService).toTool(), isInstalledWechat(this@BaseInputMethodService).toTool()) { _, data, _ ->
                val alipay = data?.alipay_production_dict?.get("1")
                val wechat = data?.wechatpay_production_dict?.get("1")
                callBack(alipay ?: wechat, if (alipay != null) PaymentMethod(0, "支付宝") else wechat?.let { PaymentMethod(1, "微信") })
            }
        }
    }

    /** Streams the AI reply to [keywords] in [persona]'s manner; each event's data goes to [onData]. */
    fun getAiTextFromPersona(
        type: KeyboardType,
        persona: PersonaBean,
        keywords: String?,
        token: String?,
        onData: (AiStreamData?) -> Unit,
        onError: (String?) -> Unit,
        onComplete: () -> Unit,
    ) {
        currentSseConnection?.cancel()
        val body = mapOf("category" to type.name, "persona" to persona.name, "keywords" to keywords).toJson().orEmpty()
        currentSseConnection = ApiManager.sseExecute<AiStreamData>(
            Constants.BASE_URL + "aimodel/api/v1/capacity/chat_stream", body, VestUtils.getAppAppId(), token,
            { _, _, response -> onData(response?.data) },
            onComplete,
            { response -> onError(response?.message) },
        )
    }

    private fun Boolean.toTool() = if (this) 1 else 0
}
