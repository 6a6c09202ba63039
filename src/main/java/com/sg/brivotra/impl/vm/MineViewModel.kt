/*
 * Holds the state of a personal settings screen as read-only StateFlows, each backed by a private
 * MutableStateFlow that only this class writes: toggles, loading, VIP and merchant status, site
 * messages, accessibility apps, voice and dialect choice, and whether the accessibility service
 * runs. Starting values come from provider APIs, MineCacheUtils and MMKV, and the init and get
 * methods refresh them later. Selection setters write the cache first and then the flow, so both
 * hold the same value. Network work runs in viewModelScope and reports back through callbacks;
 * initVoiceList should run before initSelectedVoice, whose last fallback reads the voice list.
 */
package com.sg.brivotra.impl.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sg.melberio.api.getAccountProvider
import com.sg.dralafen.mmkv.MMKVManager
import com.sg.brisarex.utils.SpeechAsrOrTtsListener
import com.sg.brisarex.utils.TTSType
import com.sg.brisarex.utils.TTSUtils
import com.sg.brisarex.utils.TtsVoiceParams
import com.sg.welrovan.api.launcherProvider
import com.sg.brivotra.api.getMineProviderApi
import com.sg.brivotra.api.bean.AccessibilityAppBean
import com.sg.brivotra.api.bean.CustomerDataBean
import com.sg.brivotra.api.bean.DIALECT_LIST
import com.sg.brivotra.api.bean.DialectData
import com.sg.brivotra.api.bean.SiteMsgBean
import com.sg.brivotra.api.bean.VoiceData
import com.sg.brivotra.impl.cache.MineCacheUtils
import com.sg.brivotra.impl.toplevel.complaintsTopLevel
import com.sg.brivotra.impl.toplevel.getSiteMsgListTopLevel
import com.sg.zenberix.PermissionsUtils
import com.sg.obnerio.api.personaProviderApi
import com.sg.beldelix.ToastUtils
import com.sg.beldelix.VestUtils
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.api.vipProviderApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.google.gson.reflect.TypeToken

class MineViewModel : ViewModel() {
    /**
     * Vibration, sound and animation toggles start true and change only through their setters;
     * nothing here persists them.
     */
    private val _currVibrationEnabled = MutableStateFlow(true)
    val vibrationEnabled: StateFlow<Boolean> = _currVibrationEnabled.asStateFlow()

    private val _currSoundEnabled = MutableStateFlow(true)
    val soundEnabled: StateFlow<Boolean> = _currSoundEnabled.asStateFlow()


    private val _lottieEnabled = MutableStateFlow(true)
    val lottieEnabled: StateFlow<Boolean> = _lottieEnabled.asStateFlow()

    /**
     * agreementUnsign sets this true; each of its outcomes and the finally block of getPayInfo set
     * it back to false.
     */
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()


    private val _isVip = MutableStateFlow(false)
    val isVip: StateFlow<Boolean> = _isVip.asStateFlow()


    private val _isMerchant = MutableStateFlow(false)
    val isMerchant: StateFlow<Boolean> = _isMerchant.asStateFlow()

    /**
     * Stays 0 until initPayInfo or setVipExpireTime runs.
     */
    private val _vipExpireTime = MutableStateFlow(0L)
    val vipExpireTime: StateFlow<Long> = _vipExpireTime.asStateFlow()

    // 站内消息 list
    private val _siteMsgList = MutableStateFlow<List<SiteMsgBean>?>(null)
    val siteMsgList: StateFlow<List<SiteMsgBean>?> = _siteMsgList.asStateFlow()

    // 无障碍应用 list
    private val _appList = MutableStateFlow<List<AccessibilityAppBean>?>(getMineProviderApi()?.accessibilityAppBeanList)
    /**
     * Starts with the provider's list, or null without a provider; getAppList later replaces it
     * with the cached list.
     */
    val appList: StateFlow<List<AccessibilityAppBean>?> = _appList.asStateFlow()

    fun getAppList() {
        _appList.value = MineCacheUtils.getAccessibilityAppBeanList()
    }

    @JvmName("loadSiteMsgList") // the JVM name getSiteMsgList is siteMsgList's getter
    fun getSiteMsgList() {
        // The fetched list, null included, is cached through setVipTipCache before it is emitted.
        getSiteMsgListTopLevel().also {
            MineCacheUtils.setVipTipCache(it)
            _siteMsgList.value = it
        }
    }

    // 音色 list
    private val _voiceList =
        MutableStateFlow<List<VoiceData>?>(null)
    val voiceList: StateFlow<List<VoiceData>?> = _voiceList.asStateFlow()

    // 选中的 音色  对象
    private val _selectedVoice =
        MutableStateFlow<VoiceData?>(null)
    val selectedVoice: StateFlow<VoiceData?> = _selectedVoice.asStateFlow()

    /**
     * Empty until initDialectData fills it.
     */
    private val _dialectList = MutableStateFlow<List<DialectData>>(emptyList())
    val dialectList: StateFlow<List<DialectData>> = _dialectList.asStateFlow()

    /**
     * Uses the provider's saved dialect, else the first DIALECT_LIST entry; first() needs
     * DIALECT_LIST to be non-empty.
     */
    private val _selectDialect = MutableStateFlow<DialectData>(getMineProviderApi()?.dialect ?: DIALECT_LIST.first())
    val selectDialect: StateFlow<DialectData> = _selectDialect.asStateFlow()

    // 无障碍 是否开启了
    private val _enableAccessibilityService =
        MutableStateFlow<Boolean>(
            PermissionsUtils.enableAccessibilityService(VestUtils.getAccessibilityServicePath()) &&
                    MMKVManager.getBoolean(
                        "serviceIsRunning", false
                    )
        )
    /**
     * Read once at construction, true only when the service is enabled and MMKV's serviceIsRunning
     * flag is set; call initEnableAccessibilityService to see later changes.
     */
    val enableAccessibilityService: StateFlow<Boolean> = _enableAccessibilityService.asStateFlow()

    fun setIsLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    fun setIsVip(isVip: Boolean) {
        _isVip.value = isVip
    }

    fun setIsMerchant(isMerchant: Boolean) {
        _isMerchant.value = isMerchant
    }

    fun setVipExpireTime(vipExpireTime: Long) {
        _vipExpireTime.value = vipExpireTime
    }

    fun setLottieEnabled(enabled: Boolean) {
        _lottieEnabled.value = enabled
    }

    fun setVibrationEnabled(enabled: Boolean) {
        _currVibrationEnabled.value = enabled
    }

    fun setSoundEnabled(enabled: Boolean) {
        _currSoundEnabled.value = enabled
    }


    /**
     * On success, the persona is queried again and callBack gets the query's result; on failure,
     * callBack gets the update's own result. Either way callBack runs once per reply.
     */
    fun updateSex(sexMySelf: Int, callBack: (Boolean, Any?, String?) -> Unit) {
        viewModelScope.launch {
            personaProviderApi?.updatePersona(1, null, sexMySelf, null) { isSuccess: Boolean, data: Any?, errorMsg: String? ->
                if (isSuccess) {
                    // 修改成功，重新获取用户信息
                    viewModelScope.launch {
                        personaProviderApi?.queryPersona { isSuccess, data, errorMsg -> callBack(isSuccess, data, errorMsg) }
                    }
                } else {
                    callBack(isSuccess, data, errorMsg)
                }
            }
        }
    }

    fun updateAppList(
        appName: String,
        isEnable: Boolean
    ) {
        // Writes the flag to the cache, then reloads the whole list from it, so the flow matches
        // the stored state.
        MineCacheUtils.putAccessibilityAppBeanList(appName, isEnable)
        getAppList()
    }

    /**
     * Inside the coroutine, the one-argument delay call resolves to the coroutine delay, because
     * this member also needs a callback; callBack then runs on the main dispatcher.
     */
    fun delay(time: Long, callBack: () -> Unit) {
        viewModelScope.launch {
            delay(time)
            withContext(Dispatchers.Main) {
                callBack()
            }
        }
    }

    // 初始化音色数据
    fun initVoiceList() {
        _voiceList.value = getMineProviderApi()?.voiceList
    }

    fun initDialectData() {
        // A missing provider and an empty dialectConfig both fall back to the built-in
        // DIALECT_LIST.
        val configValues = launcherProvider?.getConfigValues("dialectConfig", object : TypeToken<List<DialectData>>() {}) ?: emptyList()
        _dialectList.value = if (configValues.isEmpty()) DIALECT_LIST else configValues
    }

    // 初始化选中的音色
    fun initSelectedVoice(selectedVoice: VoiceData?) {

        // Picks the argument first, then the cached voice, then the first entry in _voiceList with
        // isSelected set; the result is written back to the cache even when null.
        var newSelectedVoice: VoiceData? = selectedVoice ?: MineCacheUtils.selectedVoiceConfig
        if (newSelectedVoice == null) {
            newSelectedVoice = _voiceList.value?.firstOrNull { it.isSelected }
        }
        MineCacheUtils.selectedVoiceConfig = newSelectedVoice
        _selectedVoice.value = newSelectedVoice
    }

    /**
     * Persists before emitting, so a reader of MineCacheUtils.dialect sees the same choice as the
     * flow.
     */
    fun setSelectDialect(selectDialect: DialectData) {
        MineCacheUtils.dialect = selectDialect
        _selectDialect.value = selectDialect
    }

    fun playVoice(ttsType: TTSType, content: String) {
        // 播放音色样本音频
        getMineProviderApi()?.selectedVoiceConfig?.voice_type?.let {
            val speed = getMineProviderApi()?.ttsSpeed
            TTSUtils.speak(
                content,
                TtsVoiceParams(it, speed ?: 1f),
                ttsType,
                object : SpeechAsrOrTtsListener {
                    override fun stop(cachePath: String?) {
                    }

                    override fun result(
                        recordId: String,
                        data: String,
                        isFinal: Boolean
                    ) {
                    }

                    override fun error(msg: String) {

                    }

                    override fun start() {

                    }

                    override fun volume(volume: Float) {

                    }
                })
        }
    }


    /**
     * Runs synchronously: callBack gets null when the engine is ready, else the last init error or
     * the fixed message.
     */
    fun initTTSEngine(callBack: (error: String?) -> Unit) {
        var errorMsg: String? = null
        if (!TTSUtils.isEngineInitialized()) {
            // 使用更具体的错误信息
            errorMsg = TTSUtils.getLastInitializationError() ?: "TTS 引擎尚未在 Application 中初始化"
        }
        callBack(errorMsg)
    }

    fun initEnableAccessibilityService() {
        _enableAccessibilityService.value = PermissionsUtils.enableAccessibilityService(VestUtils.getAccessibilityServicePath()) &&
                MMKVManager.getBoolean(
                    "serviceIsRunning", false
                )
    }

    fun initPayInfo() {
        val isVip = getAccountProvider()?.isVip()
        val isMerchant = getAccountProvider()?.isMerchant()
        val vipExpireTime = getAccountProvider()?.getVipExpireTime()
        // The three values apply together or not at all: if the account provider is null or any
        // value is null, all three flows keep their earlier values.
        if (isVip != null && isMerchant != null && vipExpireTime != null) {
            setIsVip(isVip)
            setIsMerchant(isMerchant)
            setVipExpireTime(vipExpireTime)
        }
    }

    // 建议/意见反馈
    fun complaints(type: String, content: String?, filePaths: List<String>, callBack: (Boolean, CustomerDataBean?, String?) -> Unit) {
        // Launched in viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            complaintsTopLevel(type, content, filePaths, callBack)
        }
    }

    fun getPayInfo(callBack: () -> Unit) {
        viewModelScope.launch {
            try {
                // In the reply, the account state is copied into the flows and callBack runs
                // whatever isSuccess is.
                vipProviderApi?.getPayInfo { isSuccess: Boolean, payInfoBean: PayInfoBean?, errorMsg: String? ->
                    initPayInfo()
                    callBack()
                }
            } finally {
                // Runs when the launched block exits, whether or not the reply has come.
                _isLoading.value = false
            }
        }
    }

    /**
     * Unsigns the locally stored agreement; each branch clears the loading flag, shows a toast and
     * calls resultCallBack once.
     */
    fun agreementUnsign(resultCallBack: () -> Unit) {
        _isLoading.value = true
        viewModelScope.launch {
            // 获取本地签约信息
            val vipProvider = vipProviderApi
            val agreementInfo = vipProvider?.getLocalPayInfo()?.agreement_info
            val merchantType = agreementInfo?.merchant_type
            val outTradeNo = agreementInfo?.out_trade_no
            // Both merchant_type and out_trade_no must be present in the local pay info; otherwise
            // the request is never sent.
            if (merchantType != null && outTradeNo != null) {
                vipProvider?.agreementUnsign(merchantType, outTradeNo) { isSuccess: Boolean, data: Any?, errorMsg: String? ->
                    if (isSuccess) {
                        // 解约成功
                        ToastUtils.toast("解约成功")
                        viewModelScope.launch {
                            // After a successful unsign, waits 1000 ms, then refreshes pay info;
                            // loading clears and resultCallBack runs only in that refresh's
                            // callback.
                            delay(1000)
                            getPayInfo {
                                _isLoading.value = false
                                resultCallBack()
                            }
                        }
                    } else {
                        // 解约失败
                        _isLoading.value = false
                        ToastUtils.toast("解约失败：$errorMsg")
                        resultCallBack()
                    }
                }
            } else {
                // Reached when there is no vip provider, no local pay info or no agreement fields.
                _isLoading.value = false
                ToastUtils.toast("未获取到签约信息")
                resultCallBack()
            }
        }
    }
}
