/*
 * Runs an input method service whose keyboard UI is a Compose tree, fed from the many MutableState
 * fields declared here. Lifecycle callbacks (onCreate, onStartInputView, onWindowHidden,
 * onFinishInput, onDestroy) set up the engine, event-bus observers and listeners, then reset or
 * restore that state. onCreateInputView copies every state value into a KeyboardState on each
 * recomposition and wires user actions back through positional KeyboardCallbacks lambdas and
 * keyboardListener. Text-to-speech goes through playText, which is gated by VIP status and
 * switches; voice-input text waits in a FIFO queue that drains one item each time an utterance
 * stops. The chosen keyboard layout is saved through ImeCacheUtils and restored when the window
 * hides.
 */
package com.sg.dalsalix

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.lifecycle.Observer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.melberio.api.getAccountProvider
import com.sg.brisarex.utils.ClipboardUtils
import com.sg.brisarex.utils.SpeechAsrOrTtsListener
import com.sg.brisarex.utils.TTSType
import com.sg.brisarex.utils.TTSUtils
import com.sg.brisarex.utils.TtsVoiceParams
import com.sg.brisarex.utils.VoiceUtils
import com.sg.brisarex.utils.launcherApp
import com.sg.quanemex.R
import com.sg.meldario.api.getHomeProvider
import com.sg.meldario.api.bean.CommonListBean
import com.sg.meldario.api.bean.IntoMainType
import com.sg.dalsalix.cache.ImeCacheUtils
import com.sg.dalsalix.component.KeyBoardRoot
import com.sg.dalsalix.component.KeyboardCallbacks
import com.sg.dalsalix.component.KeyboardData
import com.sg.dalsalix.component.KeyboardFeedbackCache
import com.sg.dalsalix.component.KeyboardState
import com.sg.dalsalix.engine.ImeEngineApi
import com.sg.dalsalix.listener.KeyboardListener
import com.sg.dalsalix.model.CandidateItem
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardSettingAction
import com.sg.dalsalix.model.KeyboardType
import com.sg.dalsalix.service.BaseInputMethodService
import com.sg.dalsalix.utils.ImeUtils
import com.sg.welrovan.api.launcherProvider
import com.sg.welrovan.api.bean.PersonaBean
import com.sg.brinelor.api.bean.VideoAdInfoLimitBean
import com.sg.brinelor.api.brinelorProviderApi
import com.sg.brinelor.api.navigateToBrinelorDialectPage
import com.sg.brinelor.api.navigateToBrinelorGuidePage
import com.sg.brinelor.api.navigateToBrinelorPermissionPage
import com.sg.brivotra.api.getMineProviderApi
import com.sg.zenberix.PermissionsUtils
import com.sg.obnerio.api.personaProviderApi
import com.sg.lansalix.AliyunSpeechRecognizer
import com.sg.um.StatConstants
import com.sg.um.UmManager
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.Logger
import com.sg.beldelix.ToastUtils
import com.sg.beldelix.VestUtils
import com.sg.beldelix.toJson
import com.sg.synerel.api.IntoVipType
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.UpgradeGoodsInfo
import com.sg.synerel.api.bean.VipGoodsBean
import com.sg.synerel.api.navigateToPayProcessPage
import com.sg.synerel.api.navigateToVipPage
import com.sg.synerel.api.vipProviderApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.ArrayDeque
import java.util.Locale

/**
 * 键盘服务
 */
class IMEService : BaseInputMethodService() {

    private companion object {
        /** 键盘打开后延迟执行启动刷新的时间 */
        const val DEFERRED_START_INPUT_DELAY = 500L
    }

    // ── 语音输入 ─────────────────────────────────
    internal var voiceInputRecognizer: AliyunSpeechRecognizer? = null
    /**
     * True while a voice-input press is in progress; startVoiceInput returns early while it is
     * set, and stopVoiceInput clears it before anything else.
     */
    internal var voiceInputPressActive: Boolean = false
    /**
     * Holds the coroutine for the latest voice-input stop operation; stopVoiceInput cancels it
     * before launching a new one, so only the newest stop runs.
     */
    internal var voiceInputOperationJob: Job? = null
    internal var voiceInputSessionId: Long = 0L
    /**
     * FIFO queue of recognized voice-input text waiting to be spoken; drainVoiceInputPlayback
     * takes one entry at a time, only when nothing is playing.
     */
    private val pendingVoiceInputPlayback = ArrayDeque<String>()

    internal var accumulatedText = StringBuilder()

    internal var deleteRepeatJob: Job? = null
    internal var isDeleteTaskRunning = false
    internal var lastTypedLength = 0

    /**
     * 语音输入提交回调：提交的文字加入语音输入播报队列
     */
    internal val voiceInputCommitCallback: (String?) -> Unit = { text ->
        text?.trim()?.takeIf { it.isNotEmpty() }?.let(::enqueueVoiceInputPlayback)
    }

    /**
     * Called whenever input ends, the view restarts, the window hides or typing announcements are
     * turned off, so queued text is never spoken into a later session.
     */
    private fun clearPendingVoiceInputPlayback() {
        pendingVoiceInputPlayback.clear()
    }

    /**
     * Decides whether a TTS type may speak now: VOICE_PLAY needs VIP only, CLICK_READ needs its
     * switch, VIP and accessibility permission, VOICE_INPUT needs the typing-announcement switch
     * and VIP, and every other type (for example VOICE_TIP or COMMON) is always allowed.
     */
    private fun canPlay(ttsType: TTSType): Boolean {
        val isVip = getAccountProvider()?.isVip() == true
        return when (ttsType) {
            TTSType.VOICE_PLAY -> isVip
            TTSType.CLICK_READ -> clickReadSwitch.value && isVip && hasAccessibilityPermission()
            TTSType.VOICE_INPUT -> voiceSwitch.value && isVip
            else -> true
        }
    }

    /**
     * Only these two types count as voice playback; the TTS type listener in onCreate uses this to
     * drive isPlaying, and hide or toggle paths use it to stop only these kinds of speech.
     */
    private fun isVoicePlayback(ttsType: TTSType): Boolean {
        return ttsType == TTSType.VOICE_PLAY || ttsType == TTSType.VOICE_INPUT
    }

    /**
     * Text of the utterance that has started; playText compares a new request against it so a
     * second tap on the same text stops playback instead of restarting it.
     */
    private var currPlayContent: String? = null

    private val commonList = mutableStateOf<List<CommonListBean>?>(null)

    /**
     * Set only while a COMMON phrase is playing, so the phrase panel can mark the active item;
     * cleared on stop, error or a new COMMON request.
     */
    private val commonPlayContent = mutableStateOf<String?>(null)

    /**
     * Rewritten on every recomposition of the input view, so it always holds the most recent state
     * snapshot and callbacks.
     */
    private var keyboardData: KeyboardData? = null

    /**
     * Layout shown right now, which may be a non-text layout such as the number, voice or common
     * panel.
     */
    internal val currentKeyboardType = mutableStateOf(KeyboardType.PINYIN_26_KEY)
    /**
     * Last main text-input layout (pinyin, English, handwriting or SK), kept so a non-text panel
     * can return to it.
     */
    internal val currentInputKeyboardType = mutableStateOf(KeyboardType.PINYIN_26_KEY)
    /**
     * Last main input layout other than English; English never overwrites it, so it keeps the most
     * recent Chinese-input layout.
     */
    internal val currentZHInputKeyboardType = mutableStateOf(KeyboardType.PINYIN_26_KEY)

    internal val candidateItems = mutableStateOf<List<CandidateItem>>(ArrayList())

    internal val candidateFirst = mutableStateOf<String?>(null)

    internal val isUpperCaseGlobal = mutableStateOf(false)

    internal var showVipType = IntoVipType.NONE

    internal val isShowLogin = mutableStateOf(false)

    internal val isRecordAudioPermission = mutableStateOf(false)

    private val pendingAudioQueue = mutableMapOf<String, Boolean>()

    private val toastMessage = mutableStateOf<String?>(null)

    private val isNeedShowTopVip = mutableStateOf(false)
    private val upgradeGoodsBean = mutableStateOf<UpgradeGoodsInfo?>(null)
    internal val isShowVip = mutableStateOf(false)
    private val recommendVipGoodsBean = mutableStateOf<VipGoodsBean?>(null)
    private val recommendPaymentMethod = mutableStateOf<PaymentMethod?>(null)
    /**
     * Read once at construction, then refreshed in the deferred config callback of
     * onStartInputView.
     */
    private val videoAdInfoLimitBean = mutableStateOf(brinelorProviderApi?.getVideoAdLimitInfo())

    /**
     * These three flags are read once here and refreshed after queryConfig finishes in the
     * deferred start block.
     */
    private val isReviewMode = mutableStateOf(getHomeProvider()?.isReviewMode() ?: false)
    private val isShowSkinAndReplay = mutableStateOf(getHomeProvider()?.isShowSkinAndReplay() ?: false)
    private val isHaveChannel =
        mutableStateOf(getMineProviderApi()?.checkCurrAllChannelIsHave() ?: false)

    internal val isShowCommon = mutableStateOf(false)
    internal val isShowSetting = mutableStateOf(false)

    private val isPlaying = mutableStateOf(false)
    private val voiceSwitch = mutableStateOf(false)
    private val clickReadSwitch = mutableStateOf(false)
    /**
     * Falls back to the Mandarin label when no dialect is configured; onStartInputView refreshes
     * it on every open.
     */
    internal val voiceInputDialectName = mutableStateOf(
        getMineProviderApi()?.dialect?.dialectName ?: "普通话"
    )
    internal val voiceInputRecording = mutableStateOf(false)
    internal val voiceInputVolume = mutableFloatStateOf(0f)

    /** 语音输入已确认的最终文本 */
    internal var voiceInputFinalText = ""
    /** 上次最终识别结果，用于去重累积 */
    internal var voiceInputLastFinalResult = ""

    internal val aiKeyText = mutableStateOf<String?>(null)

    internal val clipboardContent = mutableStateOf<String?>(null)

    internal val isShowMorePopup = mutableStateOf(false)
    internal var offset = mutableStateOf(Offset.Zero)
    internal var rect = mutableStateOf(Rect.Zero)
    internal var keyItem = mutableStateOf<KeyItem?>(null)
    /**
     * Starts at -1 and is overwritten by the first KeyboardCallbacks lambda whenever a long-press
     * selection index changes.
     */
    internal var longPressSelectIndex = -1

    /**
     * Time of the last pay-info fetch, compared against GET_PAY_INFO_INTERVAL in the deferred
     * start block to throttle requests.
     */
    private var lastGetPayInfoTime = 0L
    /**
     * 120000 ms; if pay info was fetched at time t, a reopen at t+90 s skips the fetch and a
     * reopen at t+150 s fetches again.
     */
    private val GET_PAY_INFO_INTERVAL = 2 * 60 * 1000L // 2分钟

    /**
     * Main-thread handler that runs the deferred start work DEFERRED_START_INPUT_DELAY after a
     * fresh input view starts.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    internal val isShowRecordPopup = mutableStateOf(false)
    internal val isShowRecordAudioPermission = mutableStateOf(false)
    internal val isShowKeyboardChoosePopup = mutableStateOf(false)
    private val isShowCandidateFirstPopup = mutableStateOf(false)

    private val currInputEditorContent = mutableStateOf<String?>(null)

    internal val isShowMoreLenovoPopup = mutableStateOf(false)

    internal val isTry = mutableStateOf(false)

    private val isLoading = mutableStateOf(false)

    private val strokeWidth = mutableIntStateOf(getMineProviderApi()?.hwThickness ?: 8)
    private val candTextSize = mutableIntStateOf(getMineProviderApi()?.candTextSize ?: 18)

    internal val loadingPersona = mutableStateOf<PersonaBean?>(null)

    private val searchList = mutableStateOf<List<String>>(ArrayList())

    private val keyboardListener: KeyboardListener = IMEServiceKeyboardListener(this)
    internal val cachePersonaList =
        mutableStateOf(personaProviderApi?.getCachePersonaList())
    private val personaListener = PersonaListenerImpl(this)

    /**
     * Reloads the cached persona list when the persona-change event fires; registered in onCreate
     * and removed in onDestroy.
     */
    private val personalChangeObserver = Observer<Boolean> {
        cachePersonaList.value = personaProviderApi?.getCachePersonaList()
    }
    private val personalClickObserver = Observer<Pair<Boolean, PersonaBean?>> { pair ->
        // 键盘的回调点击事件
        pair.second?.let { personaListener.personaItemClick(pair.first, it) }
    }
    /**
     * Builds a SEND key item and passes it to the same press-up handler real keys use, so a
     * persona send follows the normal send path.
     */
    private val personalSendObserver = Observer<Boolean> {
        // 回车即点击键盘上的发送按钮
        keyboardListener.pressUpListener(
            false,
            false,
            Offset.Zero,
            false,
            KeyItem(
                id = "4",
                type = KeyItem.KeyType.SEND,
            )
        )
    }
    /**
     * After a payment event, refreshes pay info and ignores the result; this call is not throttled
     * by lastGetPayInfoTime.
     */
    private val paySuccessUpdateUserFromLocalObserver = Observer<Boolean> {
        getPayInfo { _, _, _ -> }
    }
    private val hwThicknessObserver = Observer<Boolean> {
        strokeWidth.intValue = getMineProviderApi()?.hwThickness ?: 8
    }
    private val candTextSizeObserver = Observer<Boolean> {
        candTextSize.intValue = getMineProviderApi()?.candTextSize ?: 18
    }
    /**
     * In try mode the persona list is replaced with the full list rather than the cached one.
     */
    private val tryKeyboardObserver = Observer<Boolean> { isTry ->
        this.isTry.value = isTry
        this.cachePersonaList.value = personaProviderApi?.getAllPersonaList()
    }

    private var voiceChangePageType = 0

    /**
     * Records the page type only while the input view is shown, so events posted while hidden are
     * ignored.
     */
    private val voiceChangePageTypeObserver = Observer<Int> {
        if (isInputViewShown) {
            voiceChangePageType = it
        }
    }

    /**
     * Parsed lazily on first use and kept afterward, so the embedded JSON is decoded at most once
     * per service instance.
     */
    private val defaultCommonList: List<CommonListBean>? by lazy { loadDefaultCommonList() }

    /**
     * Returns the snapshot written during the latest recomposition, or null before the input view
     * has composed.
     */
    fun getKeyboardData(): KeyboardData? {
        return keyboardData
    }

    fun setKeyboardData(value: KeyboardData?) {
        keyboardData = value
    }

    fun getCandTextSizeObserver(): Observer<Boolean> {
        return candTextSizeObserver
    }

    fun getHwThicknessObserver(): Observer<Boolean> {
        return hwThicknessObserver
    }

    fun getPaySuccessUpdateUserFromLocalObserver(): Observer<Boolean> {
        return paySuccessUpdateUserFromLocalObserver
    }

    fun getPersonalChangeObserver(): Observer<Boolean> {
        return personalChangeObserver
    }

    fun getPersonalClickObserver(): Observer<Pair<Boolean, PersonaBean?>> {
        return personalClickObserver
    }

    fun getPersonalSendObserver(): Observer<Boolean> {
        return personalSendObserver
    }

    /**
     * These getters return the live MutableState objects rather than copies, so writes through
     * them recompose the keyboard.
     */
    fun getRecommendPaymentMethod(): MutableState<PaymentMethod?> {
        return recommendPaymentMethod
    }

    fun getRecommendVipGoodsBean(): MutableState<VipGoodsBean?> {
        return recommendVipGoodsBean
    }

    fun getTryKeyboardObserver(): Observer<Boolean> {
        return tryKeyboardObserver
    }

    fun getVideoAdInfoLimitBean(): MutableState<VideoAdInfoLimitBean?> {
        return videoAdInfoLimitBean
    }

    fun getVoiceChangePageType(): Int {
        return voiceChangePageType
    }

    fun setVoiceChangePageType(value: Int) {
        voiceChangePageType = value
    }

    fun getVoiceChangePageTypeObserver(): Observer<Int> {
        return voiceChangePageTypeObserver
    }

    fun isHaveChannel(): MutableState<Boolean> {
        return isHaveChannel
    }

    fun isReviewMode(): MutableState<Boolean> {
        return isReviewMode
    }

    fun isShowSkinAndReplay(): MutableState<Boolean> {
        return isShowSkinAndReplay
    }
    /**
     * 加载默认的Common列表数据
     */
    private fun loadDefaultCommonList(): List<CommonListBean>? {
        // The embedded JSON is an array of groups, each with a title and a phrases list,
        // deserialized with a TypeToken so Gson keeps the element type; any parse failure gives
        // null.
        return try {
            val gson = Gson()
            val json =
                "[{\"phrases\":[\"再发一个红包吧，刚刚错过了\",\"潜水的都出来，群主要发红包了\",\"新来的小伙伴，进群改名片\",\"新人发红包，爆照\",\"谢谢红包\"],\"title\":\"群聊\"},{\"phrases\":[\"说得太好了，给你点赞\",\"太棒了，必须赞一个\",\"这个主意真不错\",\"你做得真好\",\"为你点赞\"],\"title\":\"点赞\"},{\"phrases\":[\"你好，很高兴认识你\",\"好的，收到\",\"谢谢你\",\"没问题\",\"再见，回头聊\"],\"title\":\"常用\"}]"
            val type = object : TypeToken<List<CommonListBean>>() {}.type
            gson.fromJson<List<CommonListBean>>(json, type)
        } catch (e: Exception) {
            // 如果解析失败，返回 null
            null
        }
    }

    /**
     * 获取默认的Common列表数据
     */
    @JvmName("defaultCommonListOrNull") // the JVM name getDefaultCommonList is defaultCommonList's getter
    private fun getDefaultCommonList(): List<CommonListBean>? {
        return defaultCommonList
    }

    private var micListenerInitialized = false

    /**
     * Prefers the remote "config_common" value and uses the built-in default only when the
     * provider is missing or returns null.
     */
    private fun loadKeyboardCommonList() {
        val newCommonList = launcherProvider?.getConfigValues(
            "config_common",
            object : TypeToken<List<CommonListBean>>() {}
        ) ?: getDefaultCommonList()

        // Writes only when the list differs by equals, so reloading an unchanged list does not
        // trigger a state change and recomposition.
        if (commonList.value != newCommonList) {
            commonList.value = newCommonList
        }
    }

    private fun hasAccessibilityPermission(): Boolean {
        // Requires both the system setting enabling the service and the cached flag saying it is
        // running; either being off denies click-read.
        return PermissionsUtils.enableAccessibilityService(VestUtils.getAccessibilityServicePath()) && ImeCacheUtils.getAccessibilityIsRunning()
    }

    /**
     * Recomputes the switches on every start from the stored preference, VIP status and
     * permission. A lapsed VIP or revoked permission turns a switch off in memory while the stored
     * preference stays on, so it comes back once the conditions hold again.
     */
    private fun initializeSpeechSwitches() {
        val isVip = getAccountProvider()?.isVip() == true
        voiceSwitch.value = ImeCacheUtils.getVoiceSwitch() && isVip
        clickReadSwitch.value = ImeCacheUtils.getClickReadSwitch() && isVip && hasAccessibilityPermission()
        // Drops a stale currPlayContent when nothing is playing, so a new request for the same
        // text is not taken as a tap to stop.
        if (!TTSUtils.isPlaying()) {
            currPlayContent = null
        }
    }

    /**
     * Applies the keyboard theme right after the base context is attached, before any view is
     * inflated from it.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        this.setTheme(R.style.ImeTheme)
    }

    override fun onCreate() {
        super.onCreate()
        KeyboardFeedbackCache.refresh()
        // Keeps the removal function so onDestroy can unregister this listener; isPlaying is true
        // only while VOICE_PLAY or VOICE_INPUT speech is active.
        removeTtsPlaybackTypeListener = TTSUtils.addPlaybackTypeListener { ttsType ->
            isPlaying.value = isVoicePlayback(ttsType)
        }
        // The engine is bound before restoreKeyboardType, which checks
        // ImeEngineApi.isHandwritingAvailable to decide whether handwriting can be restored.
        ImeEngineApi.apkBinding(this)
        restoreKeyboardType()
        // observeForever has no lifecycle owner, so every observer added here must be removed by
        // hand in onDestroy.
        LiveEventBus.get<Boolean>("keyboard_persona_change").observeForever(personalChangeObserver)
        LiveEventBus.get<Pair<Boolean, PersonaBean?>>("keyboard_persona_click").observeForever(personalClickObserver)
        LiveEventBus.get<Boolean>("keyboard_try").observeForever(tryKeyboardObserver)
        LiveEventBus.get<Boolean>("keyboard_persona_send").observeForever(personalSendObserver)
        LiveEventBus.get<Boolean>("pay_success_refresh_from_local")
            .observeForever(paySuccessUpdateUserFromLocalObserver)
        LiveEventBus.get<Boolean>("event_hw_thickness")
            .observeForever(hwThicknessObserver)
        LiveEventBus.get<Boolean>("event_cand_text_size")
            .observeForever(candTextSizeObserver)
        // 初始化剪切板监听
        removeClipboardListener?.invoke()
        // Any earlier clipboard listener is removed first, so a repeated onCreate does not leave
        // two listeners running.
        removeClipboardListener = ClipboardUtils.addTextChangedListener({ text ->
            onClipboardTextChanged(text)
        })
        initLogin()
    }

    /**
     * 剪切板文本变更
     */
    private fun onClipboardTextChanged(currClipboardContent: String?) {
        // 输入键盘 如果是拷贝的内容就直接填上
        if (currentKeyboardType.value == KeyboardType.PINYIN_26_KEY || currentKeyboardType.value == KeyboardType.PINYIN_9_KEY
            || currentKeyboardType.value == KeyboardType.ENGLISH_KEYBOARD || currentKeyboardType.value == KeyboardType.NUMBER_KEYBOARD
            || currentKeyboardType.value == KeyboardType.SYMBOL_KEYBOARD || currentKeyboardType.value == KeyboardType.HALF_HANDWRITING_KEYBOARD
            || currentKeyboardType.value == KeyboardType.SK_KEYBOARD
        ) {
            this.clipboardContent.value = currClipboardContent
        }
        // 智能回复 如果是复制的内容就转移到智能回复上
        if (currentKeyboardType.value == KeyboardType.HELP_REPLY_KEYBOARD) {
            aiKeyText.value = currClipboardContent
        }
        currClipboardContent?.trim()?.takeIf { it.isNotEmpty() }?.let { text ->
            if (isInputViewShown) {
                playText(text = text, ttsType = TTSType.VOICE_PLAY)
            }
        }
    }

    private var removeClipboardListener: (() -> Unit)? = null
    private var removeTtsPlaybackTypeListener: (() -> Unit)? = null
    private var keyboardWindowLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    override fun onCreateInputView(): View {
        // 生命周期，viewModel  savedState 绑定到window
        window?.window?.let {
            // ComposeView looks up lifecycle, ViewModel store and saved-state owners on the view
            // tree; an input method window has no activity to provide them, so the service
            // registers itself on the decor view.
            it.decorView.setViewTreeLifecycleOwner(this)
            it.decorView.setViewTreeViewModelStoreOwner(this)
            it.decorView.setViewTreeSavedStateRegistryOwner(this)
            // On API 30 and above the window draws behind system bars, so the keyboard handles
            // insets itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                it.setDecorFitsSystemWindows(false)
            }
            // 计算布局，通知键盘窗口的纵向偏移
            keyboardWindowLayoutListener?.let { previous ->
                it.decorView.viewTreeObserver.removeOnGlobalLayoutListener(previous)
            }
            // A previous listener is removed first, so recreating the input view never stacks
            // layout listeners; each layout pass posts the recomputed window offset on the event
            // bus.
            val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                val y = calculateKeyboardWindowOffsetY(it.decorView)
                LiveEventBus.get<Int>("keyboard_window_offset_y").post(y)
            }
            keyboardWindowLayoutListener = layoutListener
            it.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }

        val contentView = ComposeView(this)
        contentView.setContent {
            // Compose gets the process-wide lifecycle owner rather than the service, so the
            // composition's lifecycle follows the app process.
            CompositionLocalProvider(
                LocalLifecycleOwner provides ProcessLifecycleOwner.get(),
                // 固定字体缩放为 1
                LocalDensity provides Density(
                    density = LocalDensity.current.density,
                    fontScale = 1f
                ),
            ) {
                // Reading every state value here subscribes this composition to all of them, so
                // any change rebuilds the snapshot and recomposes KeyBoardRoot.
                val state = KeyboardState(
                    isLoading = isLoading.value,
                    toastMessage = toastMessage.value,
                    strokeWidth = strokeWidth.intValue,
                    candTextSize = candTextSize.intValue,
                    isShowMorePopup = isShowMorePopup.value,
                    isShowRecordPopup = isShowRecordPopup.value,
                    isShowRecordAudioPermission = isShowRecordAudioPermission.value,
                    isShowKeyboardChoosePopup = isShowKeyboardChoosePopup.value,
                    isShowMoreLenovoPopup = isShowMoreLenovoPopup.value,
                    isShowCandidateFirstPopup = isShowCandidateFirstPopup.value,
                    isShowLogin = isShowLogin.value,
                    isRecordAudioPermission = isRecordAudioPermission.value,
                    morePopupOffset = offset.value,
                    morePopupRect = rect.value,
                    morePopupKeyItem = keyItem.value,
                    aiKeyText = aiKeyText.value,
                    cachePersonaList = cachePersonaList.value,
                    loadingPersona = loadingPersona.value,
                    currentKeyboardType = currentKeyboardType.value,
                    currentInputKeyboardType = currentInputKeyboardType.value,
                    candidateItems = candidateItems.value,
                    candidateFirst = candidateFirst.value,
                    searchList = searchList.value,
                    clipboardContent = clipboardContent.value,
                    isNeedShowTopVip = isNeedShowTopVip.value,
                    upgradeGoodsBean = upgradeGoodsBean.value,
                    isShowVip = isShowVip.value,
                    recommendVipGoodsBean = recommendVipGoodsBean.value,
                    recommendPaymentMethod = recommendPaymentMethod.value,
                    videoAdInfoLimitBean = videoAdInfoLimitBean.value,
                    isReviewMode = isReviewMode.value,
                    isShowSkinAndReplay = isShowSkinAndReplay.value,
                    isHaveChannel = isHaveChannel.value,
                    isPlaying = isPlaying.value,
                    voiceSwitch = voiceSwitch.value,
                    clickReadSwitch = clickReadSwitch.value,
                    voiceInputDialectName = voiceInputDialectName.value,
                    voiceInputRecording = voiceInputRecording.value,
                    voiceInputVolume = voiceInputVolume.floatValue,
                    commonList = commonList.value,
                    commonPlayContent = commonPlayContent.value,
                    isShowSettingsPanel = isShowSetting.value,
                    isShowCommonPanel = isShowCommon.value,
                )
                // The lambdas are passed by position, so their order must match the parameter
                // order of KeyboardCallbacks exactly; inserting or reordering one shifts every
                // handler after it.
                val callbacks = KeyboardCallbacks(
                    { index -> longPressSelectIndex = index },
                    { initPopup() },
                    {
                        getAccountProvider()?.navigateToLogin(false) { loading ->
                            isLoading.value = loading
                        }
                    },
                    { initPopup() },
                    {
                        initPopup()
                        navigateToBrinelorPermissionPage(ApplicationUtils.context, 1)
                    },
                    { message -> message?.let { showToast(it) } },
                    { vipType, _ ->
                        val isVip = getAccountProvider()?.isVip() == true
                        // Returns whether the user is VIP; a non-VIP result also records the entry
                        // type and opens the VIP popup.
                        if (!isVip) {
                            showVipType = vipType
                            isShowVip.value = true
                        }
                        isVip
                    },
                    {
                        // Without an account provider, binding is treated as required, so the
                        // login popup opens and true is returned.
                        val needBindPhone = getAccountProvider()?.checkIsNeedBindPhone() ?: true
                        if (needBindPhone) {
                            isShowLogin.value = true
                        }
                        needBindPhone
                    },
                    keyboardListener,
                    personaListener,
                    { isFinish ->
                        if (isFinish) {
                            ImeUtils.finishComposingText()
                        }
                    },
                    { points ->
                        Logger.error("笔画轨迹：$points")
                        ImeEngineApi.hwRecognize(points) { updateCand() }
                    },
                    { isShow ->
                        if (isShow) {
                            // Saves the editor text when the recording popup opens; the next
                            // callback clears the editor and commits this saved text followed by
                            // the trimmed recognition result.
                            currInputEditorContent.value = ImeUtils.getEtText()
                        }
                    },
                    { text ->
                        ImeUtils.clearText()
                        // For example, saved text "hi " plus result " there " gives "hi there"; a
                        // null saved text counts as empty.
                        val content = (currInputEditorContent.value ?: "") + (text?.trim() ?: "")
                        Logger.error("阿里云ASR结果：$content")
                        ImeUtils.commitText(content)
                    },
                    { _, _ -> },
                    { type ->
                        when (type) {
                            // Type 1 hides the top upgrade banner; type 2 closes all popups.
                            1 -> isNeedShowTopVip.value = false
                            2 -> initPopup()
                        }
                    },
                    { type, goods, method, tag, extra ->
                        val isVip = getAccountProvider()?.isVip() == true
                        // Type 1 is the top upgrade banner: non-VIP users go to the VIP page, and
                        // VIP users with both goods and method go to payment. Type 2 pays directly
                        // when goods and method are given and otherwise opens the VIP page.
                        if (type == 1) {
                            showVipType = IntoVipType.APP_KB_TOP_VIP
                            if (!isVip) {
                                vipProviderApi?.saveIntoVipType(showVipType)
                                navigateToVipPage(ApplicationUtils.context)
                            } else if (goods != null && method != null) {
                                // Payment always requires a bound phone; a missing provider counts
                                // as unbound and sends the user to login instead.
                                if (getAccountProvider()?.checkIsNeedBindPhone() ?: true) {
                                    ToastUtils.toast("请登录后再进行支付")
                                    getAccountProvider()?.navigateToLogin(false) { }
                                } else {
                                    navigateToPayProcessPage(ApplicationUtils.context, tag, extra, goods, method, showVipType)
                                }
                            }
                        } else if (type == 2) {
                            if (goods != null && method != null) {
                                if (getAccountProvider()?.checkIsNeedBindPhone() ?: true) {
                                    ToastUtils.toast("请登录后再进行支付")
                                    getAccountProvider()?.navigateToLogin(false) { }
                                } else {
                                    navigateToPayProcessPage(ApplicationUtils.context, tag, extra, goods, method, showVipType)
                                }
                            } else {
                                vipProviderApi?.saveIntoVipType(showVipType)
                                navigateToVipPage(ApplicationUtils.context)
                            }
                        }
                    },
                    {
                        getRecommendGoodsBean { goods, method ->
                            recommendVipGoodsBean.value = goods
                            recommendPaymentMethod.value = method
                        }
                    },
                    {
                        Logger.error("激励视频链路000")
                        UmManager.stat(StatConstants.Kb_Video_Ad_Click)
                        IntoMainType.pendingKbVideoAd = true
                        launcherApp(ApplicationUtils.context, packageName, "intoType", IntoMainType.KB_VIDEO_AD_INTO)
                    },
                    {
                        // 打字播报开关
                        if (voiceSwitch.value) {
                            // Turning off also drops queued voice-input text and stops current
                            // voice playback before the spoken confirmation, so the tip is not cut
                            // off by queued speech.
                            voiceSwitch.value = false
                            ImeCacheUtils.setVoiceSwitch(false)
                            clearPendingVoiceInputPlayback()
                            if (isVoicePlayback(TTSUtils.ttsType) && TTSUtils.isPlaying()) {
                                stopCurrentTts()
                            }
                            playText("打字播报关闭", TTSType.VOICE_TIP)
                        } else if (getAccountProvider()?.isVip() == true) {
                            voiceSwitch.value = true
                            ImeCacheUtils.setVoiceSwitch(true)
                            playText("打字播报开启", TTSType.VOICE_TIP)
                        } else {
                            // Non-VIP users cannot enable typing announcements and are sent to the
                            // VIP page with the top-banner entry type.
                            showVipType = IntoVipType.APP_KB_TOP_VIP
                            vipProviderApi?.saveIntoVipType(showVipType)
                            navigateToVipPage(ApplicationUtils.context)
                        }
                    },
                    {
                        // 语音点读开关
                        if (clickReadSwitch.value) {
                            clickReadSwitch.value = false
                            ImeCacheUtils.setClickReadSwitch(false)
                            if (TTSUtils.isPlaying() && TTSType.CLICK_READ == TTSUtils.ttsType) {
                                stopCurrentTts()
                            }
                            playText("语音点读关闭", TTSType.VOICE_TIP)
                        } else if (getAccountProvider()?.isVip() == true) {
                            if (!hasAccessibilityPermission()) {
                                // Without accessibility permission the stored preference is set on
                                // while the live switch stays off; initializeSpeechSwitches turns
                                // it on at a later start once the permission check passes.
                                clickReadSwitch.value = false
                                ImeCacheUtils.setClickReadSwitch(true)
                                PermissionsUtils.openAccessibilitySettings(VestUtils.getAccessibilityServicePath())
                                navigateToBrinelorGuidePage(ApplicationUtils.context, 2)
                            } else {
                                clickReadSwitch.value = true
                                ImeCacheUtils.setClickReadSwitch(true)
                                playText("语音点读开启", TTSType.VOICE_TIP)
                            }
                        } else {
                            clickReadSwitch.value = false
                            showVipType = IntoVipType.APP_KB_TOP_VIP
                            vipProviderApi?.saveIntoVipType(showVipType)
                            navigateToVipPage(ApplicationUtils.context)
                        }
                    },
                    { action ->
                        val text = ImeUtils.getEtText()?.trim() ?: ""
                        // An empty editor only shows a toast; action 0 stops speech, and any other
                        // value speaks the editor text as VOICE_PLAY.
                        if (text.isEmpty()) {
                            showToast("请输入要播报的文字")
                        } else if (action == 0) {
                            stopCurrentTts(true)
                        } else {
                            playText(text, TTSType.VOICE_PLAY)
                        }
                    },
                    { action ->
                        if (KeyboardSettingAction.CLICK_DIALECT == action) {
                            navigateToBrinelorDialectPage(ApplicationUtils.context)
                        } else {
                            // Each settings action maps to an entry type that opens the app on the
                            // matching page; unknown actions use DEFAULT_INTO, and VIP first saves
                            // the top-banner entry type.
                            val intoType = when (action) {
                                KeyboardSettingAction.SKIN -> IntoMainType.SKIN_INTO
                                KeyboardSettingAction.COURSE -> IntoMainType.COURSE_INTO
                                KeyboardSettingAction.SETTINGS -> IntoMainType.SETTING_INTO
                                KeyboardSettingAction.CLICK_READ -> IntoMainType.CLICK_READ_INTO
                                KeyboardSettingAction.TIMBRE -> IntoMainType.TIMBRE_INTO
                                KeyboardSettingAction.SOUND -> IntoMainType.SOUND_INTO
                                KeyboardSettingAction.SEX -> IntoMainType.SEX_JOIN
                                KeyboardSettingAction.CLICK_COMMON_MORE -> IntoMainType.CLICK_COMMON_MORE_INTO
                                KeyboardSettingAction.VIP -> {
                                    vipProviderApi?.saveIntoVipType(IntoVipType.APP_KB_TOP_VIP)
                                    IntoMainType.VIP_INTO
                                }
                                else -> IntoMainType.DEFAULT_INTO
                            }
                            launcherApp(ApplicationUtils.context, packageName, "intoType", intoType)
                        }
                    },
                    { startVoiceInput() },
                    { cancelled -> stopVoiceInput(cancelled) },
                    {
                        // Deleting while recording cancels the recording first, so late
                        // recognition text cannot rewrite what was just deleted.
                        if (voiceInputRecording.value) {
                            stopVoiceInput(true)
                        }
                        ImeUtils.deleteText()
                    },
                    { loadKeyboardCommonList() },
                    { type, phrase ->
                        if (type == 1) {
                            playText(phrase, TTSType.COMMON)
                        } else {
                            ImeUtils.commitText(phrase)
                        }
                    },
                    { stopKeyboardCommonPlayback() },
                )
                // Published to keyboardData before composing KeyBoardRoot, so getKeyboardData
                // matches what is on screen.
                val data = KeyboardData(state, callbacks)
                keyboardData = data
                KeyBoardRoot(data)
            }
        }
        return contentView
    }

    /**
     * 计算键盘窗口在屏幕上的纵向偏移，部分机型以可见区域顶部为准
     */
    private fun calculateKeyboardWindowOffsetY(decorView: View): Int {
        // Starts from the decor view's screen y; on devices whose lowercase manufacturer name
        // matches one of three substrings, a visible frame top lower on screen replaces it.
        // Example: screen y 0 and visible top 80 give 80 there and 0 elsewhere; negative values
        // are clamped to 0.
        val location = IntArray(2)
        decorView.getLocationOnScreen(location)
        var offsetY = location[1]
        decorView.getLocationInWindow(location)
        val visibleFrame = android.graphics.Rect()
        decorView.getWindowVisibleDisplayFrame(visibleFrame)
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        if (manufacturer.contains("oppo") || manufacturer.contains("realme") || manufacturer.contains("oneplus")) {
            val top = visibleFrame.top
            if (top > 0 && offsetY < top) {
                offsetY = top
            }
        }
        return offsetY.coerceAtLeast(0)
    }

    override fun onDestroy() {
        // Voice input is torn down and the engine released before super.onDestroy, while the
        // service and its scope still exist.
        removeTtsPlaybackTypeListener?.invoke()
        removeTtsPlaybackTypeListener = null
        clearPendingVoiceInputPlayback()
        ImeUtils.cancelVoiceInputCallback()
        voiceInputPressActive = false
        voiceInputOperationJob?.cancel()
        voiceInputOperationJob = null
        // Recognizer teardown runs as a coroutine, while detachVoiceInputRecognizer drops the
        // callback and reference at once so no late result reaches the service.
        voiceInputRecognizer?.let { recognizer ->
            lifecycleScope.launch { recognizer.destroyInStandardOrder() }
        }
        detachVoiceInputRecognizer()
        ImeEngineApi.deinit()
        super.onDestroy()
        isTry.value = false
        // Removes every forever-observer added in onCreate, plus the page-type observer in case
        // the window was never hidden after it was added.
        LiveEventBus.get<Boolean>("keyboard_persona_change").removeObserver(personalChangeObserver)
        LiveEventBus.get<Pair<Boolean, PersonaBean?>>("keyboard_persona_click").removeObserver(personalClickObserver)
        LiveEventBus.get<Boolean>("keyboard_try").removeObserver(tryKeyboardObserver)
        LiveEventBus.get<Boolean>("keyboard_persona_send").removeObserver(personalSendObserver)
        LiveEventBus.get<Boolean>("pay_success_refresh_from_local")
            .removeObserver(paySuccessUpdateUserFromLocalObserver)
        LiveEventBus.get<Boolean>("event_hw_thickness")
            .removeObserver(hwThicknessObserver)
        LiveEventBus.get<Boolean>("event_cand_text_size")
            .removeObserver(candTextSizeObserver)
        LiveEventBus.get<Int>("keyboard_voice_change_page_type")
            .removeObserver(voiceChangePageTypeObserver)
        removeClipboardListener?.invoke()
        removeClipboardListener = null
    }

    override fun onFinishInput() {
        super.onFinishInput()
        // Ending input drops queued speech and any pending voice-input callback, then resets
        // engine, candidates and popups for the next field.
        clearPendingVoiceInputPlayback()
        ImeUtils.cancelVoiceInputCallback()
        resetInputState()
    }

    override fun onStartInputView(editorInfo: EditorInfo?, restarting: Boolean) {
        super.onStartInputView(editorInfo, restarting)
        KeyboardFeedbackCache.refresh()
        // Learning is off for password fields and when no EditorInfo is given.
        ImeEngineApi.setLearningEnabled(if (editorInfo != null) !isSensitiveInputType(editorInfo.inputType) else false)
        initPopup()
        Logger.error("键盘打开 $restarting")
        clearPendingVoiceInputPlayback()
        // ImeUtils is bound to the new connection before anything below can commit or compose
        // text, so the next helpers act on this field.
        ImeUtils.init(currentInputConnection, editorInfo)
        // Permission and dialect are read on every open, since either can change in another screen
        // while the keyboard is closed.
        isRecordAudioPermission.value = PermissionsUtils.isRecordAudioPermission()
        val dialect = getMineProviderApi()?.dialect
        voiceInputDialectName.value = dialect?.dialectName ?: "普通话"
        loadKeyboardCommonList()
        initializeSpeechSwitches()

        // A restart in the same field keeps layout and composition; only a fresh start resets
        // state, picks a layout from the input type and schedules deferred work.
        if (!restarting) {
            resetInputState()
            editorInfo?.let { switchKeyboardByInputType(it.inputType) }
            // Added on each fresh start and removed in onWindowHidden, so it is active only while
            // the keyboard is shown.
            LiveEventBus.get<Int>("keyboard_voice_change_page_type")
                .observeForever(voiceChangePageTypeObserver)
            // 延迟刷新支付信息、云控配置和顶部升级套餐
            mainHandler.postDelayed({
                // Runs DEFERRED_START_INPUT_DELAY after opening so network and config refreshes do
                // not slow down the first frame.
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastGetPayInfoTime >= GET_PAY_INFO_INTERVAL) {
                    lastGetPayInfoTime = currentTime
                    getPayInfo { _, _, _ -> }
                }
                // Config-driven flags and the common list are refreshed only after queryConfig
                // calls back.
                queryConfig {
                    isReviewMode.value = getHomeProvider()?.isReviewMode() ?: false
                    isHaveChannel.value = getMineProviderApi()?.checkCurrAllChannelIsHave() ?: false
                    videoAdInfoLimitBean.value = brinelorProviderApi?.getVideoAdLimitInfo()
                    loadKeyboardCommonList()
                }
                UmManager.stat(StatConstants.Keyboard_Start)
                getAdChannelAndLoginStrategy { _, _ ->
                    ApplicationUtils.context?.let { context ->
                        kbQueryUpgradeGoodsTopLevel(context) { _, goodsData, _ ->
                            val alipayGoods = goodsData?.alipay_production_dict?.get("1")
                            // Looks up key "1" in the alipay dictionary first and the wechatpay
                            // one second; the payment method is 0 when alipay goods exist and 1
                            // otherwise.
                            val wechatGoods = goodsData?.wechatpay_production_dict?.get("1")
                            recommendVipGoodsBean.value = alipayGoods ?: wechatGoods
                            recommendPaymentMethod.value = if (alipayGoods != null) {
                                PaymentMethod(0, "支付宝")
                            } else {
                                PaymentMethod(1, "微信")
                            }
                            val upgradeInfo = goodsData?.upgrade_info
                            upgradeGoodsBean.value = upgradeInfo
                            val nextGoods = upgradeInfo?.next_alipay_production
                                ?: upgradeInfo?.next_wechatpay_production
                            // 有升级商品，或有推荐商品且为非会员的老用户时才展示
                            val hasShowGoods = if (nextGoods != null) {
                                // An upgrade product always qualifies; a plain recommended product
                                // qualifies only for a non-VIP user not marked as new; with
                                // neither, nothing is shown.
                                true
                            } else if ((alipayGoods ?: wechatGoods) != null) {
                                if (getAccountProvider()?.isVip() != true) {
                                    getAccountProvider()?.getUserInfoLocal()?.isNewUser != true
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                            // A missing count config gives limits of 0, so the banner never shows.
                            // Example: limits of 2 per day and 5 in total with 2 already shown
                            // today give false.
                            val countConfig = vipProviderApi?.getUpgradeGoodsCountConfig()
                            val countOfDay = vipProviderApi?.getCountToUpgradeGoodOfDay() ?: 0
                            val countOfTotal = vipProviderApi?.getCountToUpgradeGoodOfTotal() ?: 0
                            val hasRemainingCount = countOfDay < (countConfig?.countOfDay ?: 0) &&
                                countOfTotal < (countConfig?.countOfTotal ?: 0)
                            // An expire time of -1 also hides the banner, whatever the counts.
                            isNeedShowTopVip.value = hasRemainingCount && hasShowGoods &&
                                getAccountProvider()?.getVipExpireTime() != -1L
                            Logger.error(
                                "是否需要显示升级套餐111：${isNeedShowTopVip.value}————配置的次数：${countConfig?.toJson()}" +
                                    "————当天已展示次数：$countOfDay————总的展示次数：$countOfTotal————是否还有次数：$hasRemainingCount"
                            )
                            // Each decision to show adds one to the daily count, so the per-day
                            // limit is used up by keyboard opens that show the banner.
                            if (isNeedShowTopVip.value) {
                                vipProviderApi?.addCountToUpgradeGoodOfDay()
                            }
                        }
                    }
                }
            }, DEFERRED_START_INPUT_DELAY)
        }

        // Runs on every start, restarts included, as well as in onCreate.
        initLogin()

        // The token refresh uses the dialect read above and runs on each start, restarted or not.
        lifecycleScope.launch {
            refreshAliYunToken(dialect, this@IMEService)
        }
    }

    override fun onWindowHidden() {
        super.onWindowHidden()
        Logger.error("[MainKeyboard] onWindowHidden: current=${currentKeyboardType.value}, main=${currentInputKeyboardType.value}, saved=${ImeCacheUtils.getPreferredKeyboardType()}")
        // Cancels any in-flight streaming connection so its results cannot arrive after the
        // keyboard is hidden.
        currentSseConnection?.cancel()
        currentSseConnection = null
        clearPendingVoiceInputPlayback()
        ImeUtils.cancelVoiceInputCallback()
        resetInputState()
        LiveEventBus.get<Int>("keyboard_voice_change_page_type")
            .removeObserver(voiceChangePageTypeObserver)
        // Posted after local state is reset, so other screens learn the keyboard closed.
        LiveEventBus.get<Boolean>("keyboard_close").post(true)
        // Hiding restores the saved layout, so a temporary number or panel layout does not carry
        // over to the next open.
        restoreKeyboardType()
        // Only voice playback and voice-input speech stop on hide; click-read and other speech
        // keep playing.
        if (TTSUtils.isPlaying() && isVoicePlayback(TTSUtils.ttsType)) {
            stopCurrentTts()
        }
        VoiceUtils.stop()
        // Tears down whatever recognizer instance is current, not just the one this service holds,
        // and clears its callback at once.
        AliyunSpeechRecognizer.currentInstance()?.let { recognizer ->
            lifecycleScope.launch { recognizer.destroyInStandardOrder() }
            recognizer.clearCallback()
        }
    }

    internal fun setCurrentKeyboardType(type: KeyboardType) {
        // Main input layouts are remembered as the last text layout, English excluded from the
        // Chinese slot; this happens even when the type is already current.
        if (isMainInputKeyboard(type)) {
            currentInputKeyboardType.value = type
            if (type != KeyboardType.ENGLISH_KEYBOARD) {
                currentZHInputKeyboardType.value = type
            }
            // 记住输入键盘类型，下次恢复。
            ImeCacheUtils.saveLastInputKeyboardType(type)
        }
        // Only main input layouts and the voice layout become the preferred layout that
        // restoreKeyboardType reopens; number, symbol and panel layouts are never saved.
        if (isMainInputKeyboard(type) || type == KeyboardType.VOICE_KEY) {
            ImeCacheUtils.savePreferredKeyboardType(type)
        }
        // Switching to the current type stops here, so engine state and candidates survive a
        // redundant call.
        if (currentKeyboardType.value == type) {
            return
        }
        // Leaving the voice layout cancels and detaches the recognizer before the switch, so no
        // result composes into the new layout.
        if (currentKeyboardType.value == KeyboardType.VOICE_KEY && type != KeyboardType.VOICE_KEY) {
            stopVoiceInput(cancelled = true, detachAfterStop = true)
        }
        if (currentKeyboardType.value == KeyboardType.COMMON_KEY && type != KeyboardType.COMMON_KEY) {
            stopKeyboardCommonPlayback()
        }
        // 重置输入引擎
        ImeUtils.resetEngine()
        // The engine is reset and candidates refreshed before the type changes, so the new layout
        // never shows old candidates.
        updateCand()
        currentKeyboardType.value = type
    }

    private fun resetInputState() {
        // Voice input is stopped if a press is active or a recognizer is still attached, covering
        // a recognizer left after release.
        if (voiceInputPressActive || voiceInputRecognizer != null) {
            stopVoiceInput(cancelled = true, detachAfterStop = true)
        }
        // Clears the engine's pending input, refreshes to empty candidates, closes popups and
        // drops caps and the loading persona.
        ImeUtils.resetEngine()
        updateCand()
        initPopup()
        isUpperCaseGlobal.value = false
        loadingPersona.value = null
    }

    /**
     * Restores both the visible layout and the last text layout from cache. Examples: saved
     * "VOICE_KEY" gives the voice layout; saved "NUMBER_KEYBOARD" gives pinyin 26-key, since only
     * main input layouts pass the check.
     */
    private fun restoreKeyboardType() {
        // 文本布局只会是拼音 26 键、拼音 9 键、手写、SK、英文；其它类型统一按拼音 26 键处理。
        val lastInputKeyboardType = availableInputKeyboardType(
            ImeCacheUtils.getLastInputKeyboardType()
        )
        // 语音键盘可直接恢复，其它类型按主输入键盘校验。
        val preferredKeyboardType = ImeCacheUtils.getPreferredKeyboardType()
        val resolvedKeyboardType = if (preferredKeyboardType == "VOICE_KEY") {
            KeyboardType.VOICE_KEY
        } else {
            availableInputKeyboardType(preferredKeyboardType)
        }
        Logger.error("[MainKeyboard] restore: saved=$preferredKeyboardType, resolved=$resolvedKeyboardType, text=$lastInputKeyboardType, current=${currentKeyboardType.value}")
        currentKeyboardType.value = resolvedKeyboardType
        currentInputKeyboardType.value = lastInputKeyboardType
        // English is excluded, so the Chinese-input slot keeps its earlier value.
        if (lastInputKeyboardType != KeyboardType.ENGLISH_KEYBOARD) {
            currentZHInputKeyboardType.value = lastInputKeyboardType
        }
    }

    /**
     * Turns a stored name into a usable main input layout. An unknown name makes valueOf throw and
     * gives pinyin 26-key; handwriting falls back the same way when the engine reports it
     * unavailable; null is read as pinyin 26-key.
     */
    private fun availableInputKeyboardType(typeName: String?): KeyboardType {
        val fallback = KeyboardType.PINYIN_26_KEY
        val type = runCatching { KeyboardType.valueOf(typeName?:"PINYIN_26_KEY") }.getOrDefault(fallback)

        return if (isMainInputKeyboard(type) && (type != KeyboardType.HALF_HANDWRITING_KEYBOARD || ImeEngineApi.isHandwritingAvailable)) {
            type
        } else {
            fallback
        }
    }

    private fun isMainInputKeyboard(type: KeyboardType): Boolean {
        return when (type) {
            KeyboardType.PINYIN_26_KEY,
            KeyboardType.PINYIN_9_KEY,
            KeyboardType.ENGLISH_KEYBOARD,
            KeyboardType.HALF_HANDWRITING_KEYBOARD,
            KeyboardType.SK_KEYBOARD -> true
            else -> false
        }
    }

    /**
     * 密码类输入框不参与本地自学习，只根据输入框声明的 InputType 判断。
     */
    private fun isSensitiveInputType(inputType: Int): Boolean {
        // Splits the flags into class and variation. For example TYPE_CLASS_TEXT |
        // TYPE_TEXT_VARIATION_PASSWORD is 0x81, giving class 0x1 and variation 0x80, so it counts
        // as sensitive; a text field with an email variation does not.
        val inputClass = inputType and InputType.TYPE_MASK_CLASS
        val inputVariation = inputType and InputType.TYPE_MASK_VARIATION

        return when (inputClass) {
            InputType.TYPE_CLASS_TEXT -> {
                inputVariation == InputType.TYPE_TEXT_VARIATION_PASSWORD ||
                    inputVariation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD ||
                    inputVariation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
            }
            InputType.TYPE_CLASS_NUMBER -> {
                inputVariation == InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }
            else -> false
        }
    }

    private fun switchKeyboardByInputType(inputType: Int) {
        // Number and phone fields get the number pad, which is not saved as preferred; every other
        // class restores the saved layout.
        when (inputType and InputType.TYPE_MASK_CLASS) {
            InputType.TYPE_CLASS_NUMBER -> setCurrentKeyboardType(KeyboardType.NUMBER_KEYBOARD)
            InputType.TYPE_CLASS_PHONE -> setCurrentKeyboardType(KeyboardType.NUMBER_KEYBOARD)
            else -> restoreKeyboardType()
        }
    }

    /**
     * Closes every popup and panel and clears the loading flag; the toast, first-candidate popup
     * and record permission flag are not touched here.
     */
    fun initPopup() {
        isShowLogin.value = false
        isShowRecordAudioPermission.value = false
        isShowCommon.value = false
        isShowSetting.value = false
        isShowVip.value = false
        isShowRecordPopup.value = false
        isShowMorePopup.value = false
        isShowKeyboardChoosePopup.value = false
        isShowMoreLenovoPopup.value = false
        isLoading.value = false
    }

    internal fun showToast(message: String) {
        toastMessage.value = message
        // 2秒后自动隐藏
        lifecycleScope.launch {
            // Each call starts its own two-second timer on lifecycleScope, which sets the message
            // back to null.
            delay(2000)
            toastMessage.value = null
        }
    }

    /**
     * Trims the text and ignores blank input. A repeat tap on text of the same type that is still
     * playing stops it and moves the voice-input queue on. Otherwise it checks canPlay and
     * requires a provider with a non-blank voice type before speaking.
     */
    fun playText(text:String, ttsType: TTSType) {
        val playContent = text.trim()
        if (playContent.isEmpty()) return
        if (playContent == currPlayContent && TTSUtils.isPlaying() && TTSUtils.ttsType == ttsType) {
            stopCurrentTts(drainVoiceInput = true)
            return
        }
        if (!canPlay(ttsType)) {
            return
        }
        val mineApi = getMineProviderApi() ?: return
        val selectedVoiceType = mineApi.selectedVoiceConfig?.voice_type?.takeIf { it.isNotBlank() }
                ?: return
        // A new COMMON request clears the highlighted phrase at once; the start callback sets it
        // again only if speech actually begins.
        if (ttsType == TTSType.COMMON) {
            commonPlayContent.value = null
        }
        TTSUtils.speak(
            playContent,
            TtsVoiceParams(selectedVoiceType, mineApi.ttsSpeed),
            ttsType,
            object : SpeechAsrOrTtsListener {
                // currPlayContent is set only when speech starts, not on request, so a request
                // that never starts cannot trigger the repeat-tap stop.
                override fun start() {
                    currPlayContent = playContent
                    if (ttsType == TTSType.COMMON) {
                        commonPlayContent.value = playContent
                    }
                }

                // Stop and error both clear playback state and pull the next queued voice-input
                // text, which keeps the queue moving one utterance at a time.
                override fun stop(localPath: String?) {
                    clearPlaybackState()
                    drainVoiceInputPlayback()
                }

                override fun error(error: String) {
                    clearPlaybackState()
                    drainVoiceInputPlayback()
                }

                override fun result(recordId: String, result: String, isLast: Boolean) {
                }

                override fun volume(db: Float) {
                }
            }
        )
    }

    private fun enqueueVoiceInputPlayback(text: String) {
        // If voice-input speech is not allowed, the whole queue is dropped rather than kept for
        // later.
        if (!canPlay(TTSType.VOICE_INPUT)) {
            clearPendingVoiceInputPlayback()
            return
        }
        pendingVoiceInputPlayback.addLast(text)
        drainVoiceInputPlayback()
    }

    /**
     * Returns while anything is playing; the stop or error callback of that utterance calls this
     * again, so queued entries play in order without overlapping.
     */
    private fun drainVoiceInputPlayback() {
        if (TTSUtils.isPlaying()) {
            return
        }
        if (!canPlay(TTSType.VOICE_INPUT)) {
            clearPendingVoiceInputPlayback()
            return
        }
        if (pendingVoiceInputPlayback.isNotEmpty()) {
            val next = pendingVoiceInputPlayback.removeFirst()
            playText(text = next, ttsType = TTSType.VOICE_INPUT)
        }
    }

    /**
     * The engine is stopped only when something is playing, but playback state is always cleared;
     * draining is optional because toggling off must not start queued speech.
     */
    private fun stopCurrentTts(drainVoiceInput: Boolean = false) {
        if (TTSUtils.isPlaying()) {
            TTSUtils.stopEngine()
        }
        clearPlaybackState()
        if (drainVoiceInput) {
            drainVoiceInputPlayback()
        }
    }

    /**
     * Stops speech only when a COMMON phrase is playing; otherwise it just clears the highlight so
     * other speech keeps going.
     */
    private fun stopKeyboardCommonPlayback() {
        if (TTSUtils.isPlaying() && TTSUtils.ttsType == TTSType.COMMON) {
            stopCurrentTts(drainVoiceInput = true)
        } else {
            commonPlayContent.value = null
        }
    }

    private fun clearPlaybackState() {
        currPlayContent = null
        commonPlayContent.value = null
    }

    /**
     * Resets the engine before the case change, so pending input and candidates from the old case
     * do not carry over.
     */
    internal fun setUpperCase(isUpperCase: Boolean) {
        ImeUtils.resetEngine()
        updateCand()
        isUpperCaseGlobal.value = isUpperCase
    }

    /**
     * Skips the write when the value is unchanged, avoiding a state change with no effect.
     */
    internal fun setShowKeyboardChoosePopup(show: Boolean) {
        if (isShowKeyboardChoosePopup.value == show) return
        isShowKeyboardChoosePopup.value = show
    }

    /**
     * Checks in order VIP status, an active press, then microphone permission; each failure
     * updates the UI flags and returns before any recording starts.
     */
    @SuppressLint("MissingPermission")
    private fun startVoiceInput() {
        val isVip = getAccountProvider()?.isVip() == true
        if (!isVip) {
            voiceInputRecording.value = false
            isShowVip.value = true
            return
        }
        if (voiceInputPressActive) return
        if (!PermissionsUtils.isRecordAudioPermission()) {
            voiceInputRecording.value = false
            isRecordAudioPermission.value = false
            isShowRecordAudioPermission.value = true
            return
        }

        val mineApi = getMineProviderApi()
        val selectedDialect = mineApi?.dialect
        // A blank app key is passed as null. With no dialect configured, the launched coroutine
        // does nothing.
        val selectedAppKey = selectedDialect?.appKey?.takeIf { it.isNotBlank() }
        lifecycleScope.launch {
            selectedDialect?.let { StartVoiceInputCoroutine(mineApi, selectedAppKey, this@IMEService, it).run() }
        }
    }

    /**
     * UI flags are cleared at once, even with no recognizer, so the recording display never stays
     * on; the recognizer work runs only if one is attached.
     */
    private fun stopVoiceInput(cancelled: Boolean, detachAfterStop: Boolean = false) {
        voiceInputPressActive = false
        voiceInputRecording.value = false
        voiceInputVolume.floatValue = 0f
        val recognizer = voiceInputRecognizer ?: return
        // Any earlier stop job is cancelled first, so only the newest stop request finishes.
        voiceInputOperationJob?.cancel()
        voiceInputOperationJob = lifecycleScope.launch {
            StopVoiceInputCoroutine(cancelled, recognizer, this@IMEService, detachAfterStop).run()
        }
    }

    /**
     * Clearing the callback before dropping the reference keeps a recognizer still shutting down
     * from delivering results here.
     */
    internal fun detachVoiceInputRecognizer() {
        voiceInputRecognizer?.clearCallback()
        voiceInputRecognizer = null
        voiceInputVolume.floatValue = 0f
    }

    /**
     * Maps recognizer levels into 0..1: values in range pass through, values above 1 are divided
     * by 35, and negatives map linearly from -60 to -15. Examples: 0.5 stays 0.5, 17.5 becomes
     * 0.5, -37.5 becomes 0.5, and -70 clamps to 0.
     */
    internal fun normalizeRms(rms: Float): Float = when {
        rms in 0f..1f -> rms
        rms > 1f -> (rms / 35f).coerceIn(0f, 1f)
        else -> ((rms + 60f) / 45f).coerceIn(0f, 1f)
    }

    /**
     * 更新语音输入的组合文本：最终结果累积去重，实时结果拼接在已确认文本之后
     */
    internal fun updateVoiceInputText(text: String, isFinal: Boolean) {
        // Final results build up voiceInputFinalText, and partial results are shown after it.
        // Example: with final text "hello", a final "hello world" replaces it, a final "there"
        // appends to give "hello world there", and a partial "ok" shows "hello world there ok".
        var result = extractVoiceInputResult(text)
        if (result.isEmpty()) return
        if (isFinal) {
            // A final result equal to the previous one is ignored, so a repeated final does not
            // append twice; a result already at the end of the text is also skipped.
            if (result != voiceInputLastFinalResult) {
                voiceInputFinalText = when {
                    result.startsWith(voiceInputFinalText) -> result
                    voiceInputFinalText.endsWith(result) -> voiceInputFinalText
                    else -> voiceInputFinalText + result
                }
                voiceInputLastFinalResult = result
            }
            result = voiceInputFinalText
        } else if (!result.startsWith(voiceInputFinalText)) {
            result = voiceInputFinalText + result
        }
        ImeUtils.setComposingText(result)
    }

    /**
     * Reads payload.result from a JSON object and trims it. An object without a string result
     * gives an empty string, which the caller ignores. Non-object JSON or text that fails to parse
     * is returned trimmed as it is.
     */
    private fun extractVoiceInputResult(content: String): String {
        val text = content.trim()
        if (text.isEmpty()) return ""
        return runCatching {
            val root = JsonParser.parseString(text)
            if (root.isJsonObject) {
                root.asJsonObject.get("payload")
                    ?.takeIf { it.isJsonObject }
                    ?.asJsonObject
                    ?.get("result")
                    ?.takeIf { !it.isJsonNull }
                    ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }
                    ?.asString
                    ?.trim()
                    ?: ""
            } else {
                text
            }
        }.getOrElse {
            text
        }
    }

    /**
     * 更新候选词：候选列表、首个候选词和右侧搜索列表。
     *
     * @param isInput 是否由输入触发
     */
    fun updateCand(isInput: Boolean = true) {
        // The engine reports three results through separate callbacks: the candidate list, the
        // first candidate and the right-hand search list.
        ImeEngineApi.updateCand(
            {
                onCandidatesUpdated(isInput, it)
            },
            {
                updateCandFirst(it)
            },
            {
                ImeUtils.refreshRightList { list ->
                    searchList.value = list
                }
            }
        )
    }

    /**
     * 更新首个候选词
     */
    private fun updateCandFirst(word: String?) {
        // The first-candidate popup shows only when there is a non-empty word.
        candidateFirst.value = word
        isShowCandidateFirstPopup.value = !word.isNullOrEmpty()

        // On the English layout the first candidate is also written as composing text, so the
        // field previews the predicted word.
        if (currentKeyboardType.value == KeyboardType.ENGLISH_KEYBOARD) {
            // 英文键盘下把首个候选词作为组合文本显示
            ImeUtils.setComposingText(word)
        }
    }

    /**
     * 候选词列表更新回调
     */
    private fun onCandidatesUpdated(isInput: Boolean, list: List<String>?) {
        // An empty or null candidate list closes the more-candidates popup, which would otherwise
        // have nothing to show.
        if ((list == null || list.isEmpty()) && isShowMoreLenovoPopup.value) {
            isShowMoreLenovoPopup.value = false
        }
        // The listener always gets a non-null list, empty when the engine reported null.
        keyboardListener.onCandidateChange(isInput, list.orEmpty())
    }
}
