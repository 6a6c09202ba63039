package com.sg.dalsalix

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageInfo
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
import com.sg.synerel.impl.PayProcessActivity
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
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The keyboard bound to a text field as the system binds it; keys pressed as its layouts press them. */
@RunWith(RobolectricTestRunner::class)
class IMEServiceTest {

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
        // The shift key is the one left of z; its case stays until it is pressed again.
        val shift: () -> Unit = {
            val z = compose.onNodeWithText(if (host.texts().contains("z")) "z" else "Z").fetchSemanticsNode().boundsInRoot
            val x = compose.onNodeWithText(if (host.texts().contains("x")) "x" else "X").fetchSemanticsNode().boundsInRoot
            val keyWidth = x.center.x - z.center.x
            compose.onAllNodes(isRoot()).onFirst().performTouchInput { down(Offset(z.center.x - 1.25f * keyWidth, z.center.y)); up() }
            host.runUntil(200) { false }
        }
        shift()
        host.runUntil { host.texts().contains("H") }
        tap("H")
        shift()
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
        val shift: () -> Unit = {
            val z = compose.onNodeWithText("Z").fetchSemanticsNode().boundsInRoot
            val x = compose.onNodeWithText("X").fetchSemanticsNode().boundsInRoot
            compose.onAllNodes(isRoot()).onFirst().performTouchInput { down(Offset(z.center.x - 1.25f * (x.center.x - z.center.x), z.center.y)); up() }
            host.runUntil(300) { false }
        }
        shift()
        tap("H")
        assertEquals("你好H", field.text.toString())
        shift()
        tap("H")
        assertEquals("你好H", field.text.toString())
        assertTrue(state.candidateItems.isNotEmpty())
    }
}
