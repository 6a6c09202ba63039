package com.sg.dalsalix

import android.text.InputType
import android.widget.EditText
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import com.sg.dalsalix.component.KeyboardState
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType
import com.sg.dralafen.mmkv.MMKVManager
import com.sg.quaroro.Backend
import com.sg.tallafen.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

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
}
