/*
 * Keeps the current editor's input connection and editor info, set through init, and routes
 * typing, deletion, composing, enter and send actions to that editor, with most operations
 * swallowing failures and printing them. When the connection is null, each operation quietly does
 * nothing. Streamed commits run character by character on the main dispatcher under a shared
 * mutex. Text committed with a caller-supplied callback is collected on a main-looper handler and
 * handed over in one batch once no new text has arrived for 1.5 s. Switching editors through init
 * drops any batch still waiting.
 */
package com.sg.dalsalix.utils

import android.inputmethodservice.InputMethodService
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import com.sg.dalsalix.engine.ImeEngineApi
import com.sg.beldelix.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ImeUtils {

    /**
     * Null until init supplies a connection; every call reaches it through a safe call.
     */
    internal var inputConnection: InputConnection? = null
    private var editorInfo: EditorInfo? = null

    private const val VOICE_INPUT_DEBOUNCE_MILLIS = 1500L
    private const val COMMIT_KEY_NEW_LINE = "-9999"
    /**
     * Sentinel compared by reference in scheduleVoiceInputCallback, so callers who leave the
     * default callback never start the debounced delivery.
     */
    private val emptyCommitCallback: (String) -> Unit = {}
    private val voiceInputHandler = Handler(Looper.getMainLooper())
    private val pendingVoiceInput = StringBuilder()
    private var pendingVoiceInputCallback: ((String) -> Unit)? = null
    /**
     * Buffer and callback are copied and cleared before the callback runs, so text it commits
     * starts a new batch. For example, "ni" then "hao" within 1.5 s reach the callback once as
     * "nihao".
     */
    private val voiceInputRunnable = Runnable {
        val text = pendingVoiceInput.toString()
        val callback = pendingVoiceInputCallback
        pendingVoiceInput.clear()
        pendingVoiceInputCallback = null
        if (text.isNotEmpty() && callback != null) {
            callback(text)
        }
    }

    // Serializes streamed text commits so they don't interleave
    internal val typingMutex = Mutex()

    /**
     * Inside one batch edit it ends composition, commits nothing, then deletes everything on both
     * sides of the cursor; the finally block closes the batch even if a step throws.
     */
    fun clearText() {
        runCatching {
            inputConnection?.apply {
                beginBatchEdit()
                try {
                    finishComposingText()
                    commitText("", 1)
                    deleteSurroundingText(Int.MAX_VALUE, Int.MAX_VALUE)
                } finally {
                    endBatchEdit()
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun closeKeyboard(service: InputMethodService) {
        service.requestHideSelf(0)
    }

    //提供API给其他模块写入文字
    fun commitText(
        content: String?,
        callBack: ((String) -> Unit) = emptyCommitCallback
    ) {
        // Null or empty content only finishes the composing text; the callback step still runs but
        // returns early for blank content.
        runCatching {
            if (content!=null&&content.isNotEmpty()) {
                inputConnection?.commitText(content,1)
            }else{
                inputConnection?.finishComposingText()
            }
            scheduleVoiceInputCallback(content, callBack)
        }.onFailure {
            it.printStackTrace()
        }
    }


    /**
     * Each character is committed separately, followed by its own delay, so "abc" at 40 ms takes
     * about 120 ms. The mutex makes a second stream wait until the first has finished, and the
     * callback gets the whole content only after the last character.
     */
    fun commitTextStream(content: String?, delayMillis: Long = 40L, callBack: ((String) -> Unit) = emptyCommitCallback) {
        (content?:"").apply {
            if (isNotEmpty()) {
                CoroutineScope(Dispatchers.Main).launch {
                    typingMutex.withLock {
                        runCatching {
                            for (s in this@apply) {
                                inputConnection?.commitText(s.toString(), 1)
                                delay(delayMillis)
                            }
                            scheduleVoiceInputCallback(content, callBack)
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                }

            }
        }
    }

    private fun scheduleVoiceInputCallback(content: String?, callback: (String) -> Unit) {
        // Queuing the update on the main-looper handler keeps every access to the buffer on one
        // thread. Removing and then re-posting the runnable restarts the 1.5 s window on each
        // commit, and the latest callback replaces any earlier one.
        if (content.isNullOrBlank() || callback == emptyCommitCallback) return
        voiceInputHandler.post {
            pendingVoiceInput.append(content)
            pendingVoiceInputCallback = callback
            voiceInputHandler.removeCallbacks(voiceInputRunnable)
            voiceInputHandler.postDelayed(voiceInputRunnable, VOICE_INPUT_DEBOUNCE_MILLIS)
        }
    }

    fun cancelVoiceInputCallback() {
        voiceInputHandler.removeCallbacks(voiceInputRunnable)
        pendingVoiceInput.clear()
        pendingVoiceInputCallback = null
    }

    /**
     * A down and up pair of DEL key events, acting like one backspace press.
     */
    fun deleteText() {
        runCatching {
            inputConnection?.apply {
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun enter() {
        runCatching {
            inputConnection?.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            inputConnection?.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun finishComposingText() {
        runCatching {
            inputConnection?.finishComposingText()
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Returns only the text before the cursor, as a plain String copied character by character; it
     * gives null when there is no connection or the read throws.
     */
    fun getEtText(): String? {
        return try {
            inputConnection?.let { extractTextSafely(it.getTextBeforeCursor(Int.MAX_VALUE, 0)) }
        } catch (e: Exception) {
            Logger.logError("getEtText异常: ", e.message)
            null
        }
    }

    private fun extractTextSafely(charSequence: CharSequence?): String {
        if (charSequence == null) return ""
        return try {
            buildString {
                for (i in 0 until charSequence.length) {
                    append(charSequence[i])
                }
            }
        } catch (e: Exception) {
            Logger.logError("提取文本失败: ", e.message)
            ""
        }
    }


    /**
     * The pending batch is cancelled before the fields change, so text typed into the previous
     * editor is never handed to the callback after the switch.
     */
    fun init(inputConnection: InputConnection?, editorInfo: EditorInfo?) {
        cancelVoiceInputCallback()
        this.inputConnection = inputConnection
        this.editorInfo = editorInfo
    }

    fun isSupportSendButton(): Boolean {
        // An explicit SEND action wins. Otherwise the editor must be single-line text whose
        // variation is not a password type; for example, a text field with the password variation
        // returns false. Missing editor info gives false.
        return editorInfo?.let { editorInfo->
            if (editorInfo.imeOptions and EditorInfo.IME_MASK_ACTION == EditorInfo.IME_ACTION_SEND) return true
            val type = editorInfo.inputType
            ((type and InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0 &&
                    ((type and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_TEXT)
                    &&
                    (type and InputType.TYPE_MASK_VARIATION).let {
                        it != InputType.TYPE_TEXT_VARIATION_PASSWORD &&
                                it != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD &&
                                it != InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                    })
        }?:false
    }

    fun newLine() {
        runCatching {
            // Composition is finished first so the composing text is committed before the Enter
            // key events arrive.
            finishComposingText()
            inputConnection?.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
            inputConnection?.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * The callback is always invoked synchronously. An engine failure is swallowed, and the
     * callback then gets the strings collected before it, which may be none. Empty syllable
     * strings are skipped.
     */
    fun refreshRightList(callBack: (List<String>) -> Unit) {
        val rightList = mutableListOf<String>()
        runCatching {
            val num = ImeEngineApi.getSyllableNum()
            if (num > 0) {
                for (index in 0 until num) {
                    val text = ImeEngineApi.getSyllableString(index)
                    if (text.isNotEmpty()) {
                        rightList.add(text.toString())
                    }
                }
            }
        }
        callBack.invoke(rightList)
    }

    fun resetEngine() {
        ImeEngineApi.reset()
    }

    fun sendText() {
        runCatching {
            inputConnection?.apply {
                // This calls the outer wrapper, so the composing text is committed before the send
                // action.
                this@ImeUtils.finishComposingText()
                performEditorAction(EditorInfo.IME_ACTION_SEND)
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun setComposingText(text: String?) {
        runCatching {
            // Null or empty text finishes composition rather than setting an empty composing
            // region.
            if (!text.isNullOrEmpty()) {
                inputConnection?.setComposingText(text, text.length)
            } else {
                inputConnection?.finishComposingText()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}
