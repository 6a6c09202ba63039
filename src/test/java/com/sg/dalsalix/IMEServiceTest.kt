package com.sg.dalsalix

import android.Manifest
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.media.AudioRecord
import android.text.InputType
import android.widget.EditText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ApplicationProvider
import com.sg.dalsalix.component.KeyboardState
import com.sg.dalsalix.engine.ImeEngineApi
import com.sg.melberio.ach.impl.cache.AccountCacheUtils
import com.sg.melberio.api.getAccountProvider
import com.sg.meldario.api.bean.IntoMainType
import androidx.lifecycle.ViewModelProvider
import com.sg.brisarex.utils.TTSUtils
import com.sg.melberio.ach.impl.ui.LoginActivity
import com.sg.melberio.ach.impl.vm.LoginViewModel
import com.sg.melberio.api.navigateToLoginPage
import com.sg.lansalix.AliyunSpeechRecognizer
import com.sg.brinelor.impl.BrinelorGuideActivity
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.impl.PayProcessActivity
import com.sg.synerel.impl.cache.VipCacheUtils
import com.sg.welrovan.api.bean.PersonaBean
import kotlin.math.sin
import org.robolectric.shadows.ShadowAudioRecord
import kotlinx.coroutines.runBlocking
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType
import com.sg.dralafen.mmkv.MMKVManager
import com.sg.quaroro.Backend
import com.sg.tallafen.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The keyboard bound to a text field as the system binds it; keys pressed as its layouts press them. */
@RunWith(RobolectricTestRunner::class)
class IMEServiceTest {

    companion object {
        /** The backend stand-in is up, and app.baseUrl names it, before the application starts. */
        @JvmStatic
        @BeforeClass
        fun serveBackend() {
            check(Backend.baseUrl.isNotEmpty())
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = Host(compose)
    private lateinit var ime: IMEService
    private lateinit var field: EditText

    private val state: KeyboardState get() = ime.getKeyboardData()!!.state
    private val listener get() = ime.getKeyboardData()!!.callbacks.keyboardListener

    private fun bind(inputType: Int = InputType.TYPE_CLASS_TEXT) {
        host.bindKeyboard(inputType).let { (service, text) -> ime = service; field = text }
        host.runUntil { ime.getKeyboardData() != null }
        host.runUntil(300) { false }
    }

    /** A tap on the key or candidate that shows [label]. */
    private fun tap(label: String) {
        compose.onNodeWithText(label).performTouchInput { down(center); up() }
        host.runUntil(200) { false }
    }

    /** A key released as the layouts report it, for keys that show a picture and no text. */
    private fun press(key: KeyItem) {
        listener.pressDownListener(false, Offset.Zero, Rect.Zero, key)
        listener.pressUpListener(false, false, Offset.Zero, false, key)
        host.runUntil(200) { false }
    }

    /** A tap on the shift key, the one left of z, whichever case the keys show. */
    private fun tapShift() {
        val z = compose.onNodeWithText(if (host.texts().contains("z")) "z" else "Z").fetchSemanticsNode().boundsInRoot
        val x = compose.onNodeWithText(if (host.texts().contains("x")) "x" else "X").fetchSemanticsNode().boundsInRoot
        compose.onAllNodes(isRoot()).onFirst().performTouchInput { down(Offset(z.center.x - 1.25f * (x.center.x - z.center.x), z.center.y)); up() }
        host.runUntil(300) { false }
    }

    /** Picks a candidate as the candidate bar does. */
    private fun choose(text: String) {
        host.runUntil { state.candidateItems.any { it.text == text } }
        val index = state.candidateItems.indexOfFirst { it.text == text }
        listener.onCandidateClick(state.candidateItems[index], index)
        host.runUntil(200) { false }
    }

    /** Switches layouts as the chooser does, and lets the keyboard recompose onto it. */
    private fun switchTo(type: KeyboardType) {
        listener.onKeyboardTypeChanged(type)
        host.runUntil { state.currentKeyboardType == type }
        host.runUntil(300) { false }
    }

    @Before
    fun backend() = Backend.startApp()

    /** Each test starts with a fresh store, as a new install. */
    @After
    fun uninstall() {
        MMKVManager.clear()
    }

    @Test
    fun pinyin26TypesNihaoAndTheChosenCandidateLandsInTheField() {
        bind()
        host.runUntil { host.texts().contains("Q") }
        "NIHAO".forEach { tap(it.toString()) }
        host.runUntil { host.texts().contains("你好") }
        tap("你好")
        assertEquals("你好", field.text.toString())
    }

    @Test
    fun pinyin9SpellsDigitsOffersTheSyllablesAndCommitsTheChoice() {
        bind()
        switchTo(KeyboardType.PINYIN_9_KEY)
        listOf(54, 52, 52, 50, 54).forEach { press(KeyItem("key", value = it)) }
        host.runUntil { state.candidateItems.any { it.text == "你好" } }
        assertTrue(state.searchList.toString(), state.searchList!!.containsAll(listOf("ni", "mi")))
        choose("你好")
        assertEquals("你好", field.text.toString())
    }

    @Test
    fun englishTypesWhatTheShiftKeyShows() {
        bind()
        switchTo(KeyboardType.ENGLISH_KEYBOARD)
        host.runUntil { host.texts().contains("h") }
        // The shift key's case stays until it is pressed again.
        tapShift()
        host.runUntil { host.texts().contains("H") }
        tap("H")
        tapShift()
        host.runUntil { host.texts().contains("i") }
        tap("i")
        assertEquals("Hi", field.text.toString())
    }

    @Test
    fun strokeKeysNarrowTheCandidatesAndTheChoiceIsCommitted() {
        bind()
        switchTo(KeyboardType.SK_KEYBOARD)
        press(KeyItem("h", value = 49))
        press(KeyItem("s", value = 50))
        choose("十")
        assertEquals("十", field.text.toString())
    }

    @Test
    fun numberAndSymbolPanelsTypeTheirTextAndANumberFieldOpensTheNumberKeyboard() {
        bind(InputType.TYPE_CLASS_NUMBER)
        assertEquals(KeyboardType.NUMBER_KEYBOARD, state.currentKeyboardType)
        press(KeyItem("3", value = 1, type = KeyItem.KeyType.FULL, outPutValue = "1"))
        assertEquals("1", field.text.toString())

        field.inputType = InputType.TYPE_CLASS_TEXT
        press(KeyItem("2", type = KeyItem.KeyType.SYMBOL))
        host.runUntil { state.currentKeyboardType == KeyboardType.SYMBOL_KEYBOARD && host.texts().contains("？") }
        tap("？")
        assertEquals("1？", field.text.toString())
    }

    @Test
    fun theChosenLayoutIsStoredAndShownAtTheNextStartOfInput() {
        bind()
        switchTo(KeyboardType.PINYIN_9_KEY)
        ime.onWindowHidden()
        ime.onStartInputView(android.view.inputmethod.EditorInfo(), false)
        host.runUntil { state.currentKeyboardType == KeyboardType.PINYIN_9_KEY }
        assertEquals(KeyboardType.PINYIN_9_KEY, state.currentKeyboardType)
    }

    @Test
    fun handwritingOnTheHalfScreenPadOffersTheEnginesCandidates() {
        ImeEngineApi.preloadHandwritingModel(ApplicationProvider.getApplicationContext())
        bind()
        host.runUntil(20_000) { ImeEngineApi.isHandwritingAvailable }
        switchTo(KeyboardType.HALF_HANDWRITING_KEYBOARD)
        // One stroke from left to right across the pad, above its row of keys.
        compose.onAllNodes(isRoot()).onFirst().performTouchInput {
            swipe(Offset(width * 0.2f, height * 0.55f), Offset(width * 0.8f, height * 0.55f), 300)
        }
        choose("一")
        assertEquals("一", field.text.toString())
    }

    @Test
    fun longPressRepeatedDeleteMoreCandidatesClipboardPhrasesAndSettings() {
        bind()
        // A long press on Q offers its alternates; the one chosen is typed on release.
        val q = KeyItem("Q", value = 'q'.code, text = "Q", outPutValue = "Q", moreText = mutableListOf("Q", "1", "q"))
        listener.pressLongListener(true, Offset.Zero, Rect.Zero, q)
        ime.getKeyboardData()!!.callbacks.longPressSelectIndex(1)
        listener.pressUpListener(false, true, Offset.Zero, false, q)
        assertEquals("1", field.text.toString())

        // Held down, delete repeats until the field is empty.
        field.append("一二三四五")
        val delete = KeyItem("删除", value = 134, type = KeyItem.KeyType.DELETE)
        listener.pressLongListener(true, Offset.Zero, Rect.Zero, delete)
        host.runUntil { field.text.isEmpty() }
        listener.pressUpListener(false, true, Offset.Zero, false, delete)
        assertEquals("", field.text.toString())

        // Every candidate on one page; a tap on one types it.
        "ni".forEach { press(KeyItem(it.toString(), value = it.code)) }
        listener.showMoreCandText()
        host.runUntil { state.isShowMoreLenovoPopup }
        val third = state.candidateItems[2].text
        press(KeyItem("lenovo_2", value = 2, type = KeyItem.KeyType.LENOVOITEM))
        assertEquals(third, field.text.toString())

        // Copied text is offered above the keys; a tap pastes it.
        ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("copied", "复制的话"))
        host.runUntil { host.texts().contains("复制的话") }
        tap("复制的话")
        assertEquals(third + "复制的话", field.text.toString())

        // A common phrase (from the server's config_common) is typed with a tap.
        switchTo(KeyboardType.COMMON_KEY)
        host.runUntil { host.texts().contains("在忙吗？") }
        tap("在忙吗？")
        assertTrue(field.text.toString(), field.text.endsWith("在忙吗？"))

        // A settings row opens the app's launcher with its intoType.
        switchTo(KeyboardType.SETTING_KEYBOARD)
        host.runUntil { host.texts().contains("教程") }
        tap("教程")
        host.runUntil { host.started.isNotEmpty() }
        assertEquals(IntoMainType.COURSE_INTO, host.started.last().intent.getStringExtra("intoType"))
    }

    @Test
    fun forANonMemberOcrAndVoiceOpenTheVipPanelWhoseGoodsComeFromTheServerAndBuyingStaysUnpaid() {
        AccountCacheUtils.putOaid("5c8f0e62-6a4e-4f7b-9d3a-2f1c7b8e9a10")
        // A phone with Alipay.
        shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        runBlocking { getAccountProvider()!!.deviceLogin("5c8f0e62-6a4e-4f7b-9d3a-2f1c7b8e9a10", "android-keyboard") { _, _, _ -> } }
        bind()
        listener.onKeyboardTypeChanged(KeyboardType.OCR_KEY)
        host.runUntil { state.isShowVip }
        assertTrue(state.isShowVip)
        ime.initPopup()
        ime.getKeyboardData()!!.callbacks.voiceInputStartCallBack()
        host.runUntil { state.isShowVip }
        assertTrue(state.isShowVip)

        ime.getKeyboardData()!!.callbacks.getRecommendGoodsBeanCallBack()
        host.runUntil { state.recommendVipGoodsBean != null }
        val goods = state.recommendVipGoodsBean!!
        ime.getKeyboardData()!!.callbacks.payCallBack(2, goods, state.recommendPaymentMethod, null, null)
        host.runUntil { host.started.lastOrNull() is PayProcessActivity }
        val payPage = host.started.last() as PayProcessActivity
        host.runUntil { payPage.viewModel.paymentResult.value?.message == "支付正在处理中" }
        assertFalse(payPage.viewModel.paymentResult.value!!.success)
    }

    @Test
    fun rulesOfPagingChoosingDeletingAndShift() {
        bind()
        // A page of candidates, then all of them for the more-candidates panel.
        "ni".forEach { press(KeyItem(it.toString(), value = it.code)) }
        val firstPage = state.candidateItems.size
        assertTrue(ImeEngineApi.hasMoreCandidates())
        listener.showMoreCandText()
        host.runUntil { state.candidateItems.size > firstPage }
        assertTrue(state.candidateItems.size > firstPage)
        ime.initPopup()

        // Delete takes back a key while composing, and only then the field's text.
        field.append("好")
        val delete = KeyItem("删除", value = 134, type = KeyItem.KeyType.DELETE)
        press(delete)
        assertEquals("好", field.text.toString())
        press(delete)
        assertTrue(state.candidateItems.isEmpty())
        press(delete)
        assertEquals("", field.text.toString())

        // A partial choice keeps the rest of the spelling: 你 from nihao leaves hao, whose first is 好.
        "nihao".forEach { press(KeyItem(it.toString(), value = it.code)) }
        choose("你")
        host.runUntil { state.candidateItems.firstOrNull()?.text == "好" }
        choose("好")
        assertEquals("你好", field.text.toString())

        // Shift on the 26 keys types the capital itself; pressed again, letters spell pinyin.
        host.runUntil { host.texts().contains("Z") }
        tapShift()
        tap("H")
        assertEquals("你好H", field.text.toString())
        tapShift()
        tap("H")
        assertEquals("你好H", field.text.toString())
        assertTrue(state.candidateItems.isNotEmpty())
    }

    /** A member as the server's pay info says, set after the keyboard's own refresh has asked. */
    private fun becomeMember() {
        host.runUntil { VipCacheUtils.getLocalPayInfo() != null }
        VipCacheUtils.putPayInfoToLocal(PayInfoBean(expire_time = System.currentTimeMillis() / 1000 + 86400))
    }

    /** A voice at the microphone: a tone, so its level is above silence. */
    private fun speakIntoTheMicrophone() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                for (i in 0 until size / 2) {
                    val sample = (8000 * sin(i / 5.0)).toInt()
                    data[offset + 2 * i] = sample.toByte()
                    data[offset + 2 * i + 1] = (sample shr 8).toByte()
                }
                return size
            }
        })
    }

    @Test
    fun aVoiceSessionFromTheVoicePanelAndFromTheSpaceKeyStartsReportsItsLevelAndStopsWithNothingTyped() {
        speakIntoTheMicrophone()
        bind()
        becomeMember()
        switchTo(KeyboardType.VOICE_KEY)
        val callbacks = ime.getKeyboardData()!!.callbacks
        callbacks.voiceInputStartCallBack()
        host.runUntil { state.voiceInputRecording && state.voiceInputVolume > 0f }
        assertTrue(state.voiceInputVolume > 0f)
        callbacks.voiceInputStopCallBack(false)
        val recognizer = AliyunSpeechRecognizer.currentInstance()!!
        host.runUntil { !state.voiceInputRecording && !recognizer.isRecognizing() }
        assertFalse(recognizer.isRecognizing())
        assertEquals("", field.text.toString())

        // Held down, the space key records in its popup; released, it stops, and the empty result types nothing.
        switchTo(KeyboardType.PINYIN_26_KEY)
        val space = KeyItem("30", value = 133, type = KeyItem.KeyType.SPACE)
        listener.pressLongListener(true, Offset.Zero, Rect.Zero, space)
        host.runUntil { state.isShowRecordPopup && recognizer.isRecognizing() }
        assertTrue(recognizer.isRecognizing())
        listener.pressUpListener(false, true, Offset.Zero, false, space)
        host.runUntil { !recognizer.isRecognizing() }
        assertFalse(state.isShowRecordPopup)
        assertEquals("", field.text.toString())

        // A microphone that delivers nothing ends the session with its error.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean) = AudioRecord.ERROR_INVALID_OPERATION
        })
        switchTo(KeyboardType.VOICE_KEY)
        callbacks.voiceInputStartCallBack()
        host.runUntil { state.toastMessage != null }
        assertEquals("未获取到录音数据，请检查麦克风权限", state.toastMessage)
        assertFalse(state.voiceInputRecording)
        // Back on the keys, with no animation left running for the next test's compositions.
        switchTo(KeyboardType.PINYIN_26_KEY)
        host.runUntil(3_000) { state.toastMessage == null }
        ShadowAudioRecord.clearSource()
    }

    /** The reply needs a signed-in phone on a network: signed in with a texted code on the app's login page. */
    private fun openTheReplyPanelSignedInWithAPhone(phone: String) {
        AccountCacheUtils.putOaid("5c8f0e62-6a4e-4f7b-9d3a-2f1c7b8e9a10")
        val app = ApplicationProvider.getApplicationContext<Application>()
        navigateToLoginPage(app, null, false)
        val login = ViewModelProvider(host.start(shadowOf(app).nextStartedActivity) as LoginActivity)[LoginViewModel::class.java]
        var code: String? = null
        login.sendAuthCode(phone) { bean, _ -> code = bean?.captcha }
        host.runUntil { code != null }
        login.phoneCodeLogin(phone, code!!)
        host.runUntil { getAccountProvider()!!.getUserPhone() == phone }
        host.giveNetwork()
        bind()
        switchTo(KeyboardType.HELP_REPLY_KEYBOARD)
        // The other person's message, copied: the reply panel takes it.
        ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("copied", "周末一起吃饭吗"))
        host.runUntil { state.aiKeyText == "周末一起吃饭吗" }
    }

    @Test
    fun gatesOfVoiceSessionsTheFreeRepliesAndClickRead() {
        openTheReplyPanelSignedInWithAPhone("13600000000")
        // A non-member's five free replies are each typed whole, with no VIP panel.
        val persona = ime.getKeyboardData()!!.callbacks.personaListener
        repeat(5) {
            persona.personaItemClick(false, PersonaBean(name = "幽默"))
            host.runUntil(10_000) { field.text.endsWith("我们慢慢聊吧。") && state.loadingPersona == null }
            host.runUntil(300) { false }
            assertTrue(field.text.toString(), field.text.startsWith("说到周末一起吃饭吗") && !state.isShowVip)
        }
        // The next ask opens the VIP panel and types nothing.
        persona.personaItemClick(false, PersonaBean(name = "幽默"))
        host.runUntil(10_000) { state.isShowVip }
        host.runUntil(300) { false }
        assertTrue(state.isShowVip)
        assertEquals("", field.text.toString())

        // A voice result of an older session writes nothing.
        ime.initPopup()
        ime.applyRecognizedText(ime.voiceInputSessionId - 1, "{\"payload\":{\"result\":\"旧的\"}}", true)
        host.runUntil(300) { false }
        assertFalse(field.text.contains("旧的"))

        // A member without the microphone permission is asked for it before any session.
        becomeMember()
        ime.getKeyboardData()!!.callbacks.voiceInputStartCallBack()
        host.runUntil { state.isShowRecordAudioPermission }
        assertTrue(state.isShowRecordAudioPermission && !state.voiceInputRecording)

        // Click-read for a member without the accessibility service: its settings, then the guide.
        host.started.clear()
        ime.getKeyboardData()!!.callbacks.clickReadSwitchClickCallBack()
        val app = ApplicationProvider.getApplicationContext<Application>()
        host.runUntil { host.started.any { it is BrinelorGuideActivity } }
        assertTrue(host.started.any { it is BrinelorGuideActivity })
        assertFalse(state.clickReadSwitch)
    }

    @Test
    fun anAiReplyIsStreamedFromTheServerIntoTheField() {
        openTheReplyPanelSignedInWithAPhone("13700000000")
        ime.getKeyboardData()!!.callbacks.personaListener.personaItemClick(false, PersonaBean(name = "幽默"))
        host.runUntil(20_000) { field.text.endsWith("我们慢慢聊吧。") }
        assertTrue(field.text.toString(), field.text.startsWith("说到周末一起吃饭吗") && field.text.contains("幽默"))
        // Typing holds its lock for one more tick after the last character; let it go.
        host.runUntil(300) { false }
    }

    @Test
    fun typedTextIsReadAloudForAMemberWithTheSwitchOnAndNotForOthers() {
        TTSUtils.initEngine(ApplicationProvider.getApplicationContext(), "local-tts", "local-tts-token", "local-tts-resource", null) {}
        bind()
        val callbacks = ime.getKeyboardData()!!.callbacks
        // Not a member: the switch stays off and typing is not spoken.
        callbacks.voiceSwitchClickCallBack()
        press(KeyItem("29", type = KeyItem.KeyType.FULL, outPutValue = "好"))
        host.runUntil(2_500) { state.isPlaying }
        assertFalse("switch ${state.voiceSwitch} playing ${state.isPlaying}", state.voiceSwitch || state.isPlaying)

        becomeMember()
        callbacks.voiceSwitchClickCallBack()
        host.runUntil { state.voiceSwitch }
        assertTrue(state.voiceSwitch)
        press(KeyItem("29", type = KeyItem.KeyType.FULL, outPutValue = "你好"))
        host.runUntil(20_000) { state.isPlaying }
        assertTrue(state.isPlaying)

        // The play button beside the switches reads the whole field aloud.
        callbacks.voicePlayCallBack(0)
        host.runUntil { !state.isPlaying }
        callbacks.voicePlayCallBack(1)
        host.runUntil(20_000) { state.isPlaying }
        assertTrue(state.isPlaying)
    }

    @Test
    fun theTrialReplyIsTypedWithoutTheNetwork() {
        bind()
        switchTo(KeyboardType.HELP_REPLY_KEYBOARD)
        ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("copied", "在干嘛"))
        host.runUntil { state.aiKeyText == "在干嘛" }
        ime.getKeyboardData()!!.callbacks.personaListener.personaItemClick(true, PersonaBean(name = "幽默"))
        host.runUntil { field.text.toString() == "刚在想你会不会找我呢，结果手机就亮了。" }
        assertEquals("刚在想你会不会找我呢，结果手机就亮了。", field.text.toString())
    }
}
