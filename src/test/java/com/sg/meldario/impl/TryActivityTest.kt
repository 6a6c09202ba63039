package com.sg.meldario.impl

import android.app.Application
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethod
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import androidx.test.core.app.ApplicationProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.dalsalix.IMEService
import com.sg.dalsalix.model.KeyboardType
import com.sg.tallafen.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The "try it" page as Android starts it, with the keyboard of the same process on its field. */
@RunWith(RobolectricTestRunner::class)
class TryActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = Host(compose)

    @Test
    fun theGuideCopiesADialogueTheKeyboardTypesItsTrialReplyAndThePageSendsIt() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The default keyboard runs before the page opens, as the system keeps it.
        val ime = Robolectric.buildService(IMEService::class.java).create().get()
        val page = host.start(Intent(app, TryActivity::class.java))
        host.runUntil { host.texts().contains("嗯嗯") }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("点击任意对话去粘贴，选择喜欢的方式去使用吧～", "我有点累了", "我去洗澡了", "嗯嗯")))
        assertTrue(ime.isTry.value)

        // The system starts the keyboard's input on the focused field and shows its window at the
        // bottom of the screen; the page gets the keyboard's inset.
        val composeView = (page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0)
        val info = EditorInfo()
        val connection = composeView.onCreateInputConnection(info)!!
        (ime.onCreateInputMethodInterface() as InputMethod).startInput(connection, info)
        val keyboard = Dialog(page).apply {
            setContentView(ime.onCreateInputView())
            window!!.decorView.setViewTreeLifecycleOwner(ime)
            window!!.decorView.setViewTreeViewModelStoreOwner(ime)
            window!!.decorView.setViewTreeSavedStateRegistryOwner(ime)
            window!!.setGravity(Gravity.BOTTOM)
            window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
            show()
        }
        ime.onStartInputView(info, false)
        host.runUntil { ime.getKeyboardData() != null }
        // The user opens the keyboard's reply panel.
        ime.getKeyboardData()!!.callbacks.keyboardListener.onKeyboardTypeChanged(KeyboardType.HELP_REPLY_KEYBOARD)
        host.runUntil(500) { false }
        val keyboardHeight = keyboard.window!!.decorView.height
        val offset = page.window.decorView.height - keyboardHeight
        LiveEventBus.get<Int>("keyboard_window_offset_y").post(offset)
        composeView.dispatchApplyWindowInsets(WindowInsetsCompat.Builder()
            .setInsets(WindowInsetsCompat.Type.ime(), Insets.of(0, 0, 0, keyboardHeight)).build().toWindowInsets())
        host.runUntil(1_000) { false }

        val pageRoot = compose.onNode(isRoot() and hasAnyDescendant(hasText("嗯嗯")))
        val inKeyboard = hasAnyAncestor(hasAnyDescendant(hasText("本内容由AI生成")))
        /** A tap on the guide where the keyboard window shows [text]. */
        fun tapOverKeyboard(text: String) {
            val key = compose.onNode(hasText(text) and inKeyboard, useUnmergedTree = true).fetchSemanticsNode().boundsInWindow
            pageRoot.performTouchInput { click(key.center + Offset(0f, offset.toFloat())) }
            host.runUntil(300) { false }
        }

        // Step 1 highlights the first dialogue: a tap on it copies it, and the reply panel takes it.
        compose.onNodeWithText("我有点累了").performTouchInput { click() }
        host.runUntil { ime.aiKeyText.value == "我有点累了" }
        assertEquals("我有点累了", app.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text)
        // Step 2 points at the panel's content; step 3's highlight, a persona, types the trial reply.
        pageRoot.performTouchInput { click(Offset(1f, 1f)) }
        host.runUntil(300) { false }
        val reply = "刚在想你会不会找我呢，结果手机就亮了。"
        val field = compose.onNode(hasSetTextAction())
        fun fieldText() = field.fetchSemanticsNode().config[SemanticsProperties.EditableText].text
        tapOverKeyboard("斩男绿茶")
        host.runUntil { fieldText() == reply }
        host.runUntil(300) { false }
        assertEquals(reply, fieldText())
        // Step 4's highlight, the panel's send key, sends it as the user's message.
        tapOverKeyboard("发送")
        host.runUntil { fieldText().isEmpty() }
        assertEquals("", fieldText())
        assertTrue(host.texts().contains(reply))

        // Two more taps end the guide; 去使用 ends the page, and trial mode with it.
        repeat(2) {
            pageRoot.performTouchInput { click(Offset(1f, 1f)) }
            host.runUntil(300) { false }
        }
        host.tap("去使用")
        host.runUntil { !ime.isTry.value }
        assertFalse(ime.isTry.value)
    }
}
