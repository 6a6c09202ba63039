/*
 * Turns keyboard UI events into changes on the input service's observable state and calls into the
 * input engine. Candidate lists from the engine are wrapped into candidateItems, and candidate
 * taps commit the engine's selected text. Key presses arrive in three steps. pressDownListener
 * shows a preview popup, and pressLongListener opens popups or starts the repeated-delete job.
 * pressUpListener first clears that popup and job, then acts once by key type, and then acts again
 * by whether the press was long. All shared state lives on imeService: the popup flags, the
 * offset/rect/keyItem used to place popups, and the deleteRepeatJob/isDeleteTaskRunning pair,
 * which pressLongListener sets and pressUpListener must reset.
 */
package com.sg.dalsalix

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.lifecycle.lifecycleScope
import com.sg.melberio.api.getAccountProvider
import com.sg.brisarex.utils.getTextFromClipboard
import com.sg.brisarex.utils.launcherApp
import com.sg.meldario.api.bean.IntoMainType
import com.sg.dalsalix.engine.ImeEngineApi
import com.sg.dalsalix.listener.KeyboardListener
import com.sg.dalsalix.model.CandidateItem
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType
import com.sg.dalsalix.utils.ImeUtils
import com.sg.lansalix.AliyunSpeechRecognizer
import com.sg.beldelix.ApplicationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; every flag it reads or writes belongs to the IMEService passed in, so
 * UI observers of that service see each change.
 */
class IMEServiceKeyboardListener(private val imeService: IMEService) : KeyboardListener {

    /**
     * Each candidate string is wrapped with empty values in the other two CandidateItem fields.
     * Any exception thrown while publishing the list or setting composing text is caught and
     * dropped.
     */
    override fun onCandidateChange(
        isInput: Boolean,
        candidateList: List<String>
    ) {
        try {
            val stringList = candidateList?.map { candidate ->
                CandidateItem("", candidate, "")
            } ?: emptyList()
            imeService.candidateItems.value = stringList
            // Only half-screen handwriting shows the top candidate as composing text, and only
            // while input is active; for example a new list ["A","B"] makes "A" the composing
            // text. It reads back the value just assigned, so it always uses the new list.
            if (isInput && imeService.currentKeyboardType.value == KeyboardType.HALF_HANDWRITING_KEYBOARD) {
                imeService.candidateItems.value.firstOrNull()?.text?.let {
                    ImeUtils.setComposingText(it)
                }
            }
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }

    /**
     * The engine selects by the given index, then its commitString is committed if non-null.
     * Candidates are refreshed with updateCand(false) and the more-candidates popup is closed.
     * LENOVOITEM key releases also come through here.
     */
    override fun onCandidateClick(
        candidateItem: CandidateItem,
        index: Int
    ) {
        try {
            ImeEngineApi.selectCand(index)
            ImeEngineApi.commitString?.let {
                ImeUtils.commitText(it, imeService.voiceInputCommitCallback)
            }
            imeService.updateCand(false)
            if (imeService.isShowMoreLenovoPopup.value) {
                imeService.isShowMoreLenovoPopup.value = false
            }
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }

    override fun onCloseKeyboard() {
        ImeUtils.closeKeyboard(imeService)
    }

    /**
     * OCR, COMMON and SETTING are actions rather than layouts. Each closes the chooser popup,
     * raises a flag or launches a screen, and returns without touching the current keyboard type.
     */
    override fun onKeyboardTypeChanged(type: KeyboardType) {
        when {
            type == KeyboardType.OCR_KEY -> {
                imeService.apply {
                    setShowKeyboardChoosePopup(false)
                    // A null account provider counts as non-VIP, so the OCR screen opens only for
                    // a confirmed VIP; everyone else gets the VIP prompt.
                    if (getAccountProvider()?.isVip() == true) {
                        launcherApp(
                            ApplicationUtils.context, this.packageName, "intoType", IntoMainType.OCR_INTO
                        )
                    } else {
                        isShowVip.value = true
                    }
                }
                return
            }

            type == KeyboardType.COMMON_KEY -> {
                imeService.apply {
                    setShowKeyboardChoosePopup(false)
                    isShowCommon.value = true
                }
                return
            }

            type == KeyboardType.SETTING_KEYBOARD -> {
                imeService.apply {
                    setShowKeyboardChoosePopup(false)
                    isShowSetting.value = true
                }
                return
            }

            type == KeyboardType.HALF_HANDWRITING_KEYBOARD -> {
                // While the handwriting model is unavailable the layout is not switched; the
                // chooser closes and a model retry is requested, so the user has to pick
                // handwriting again afterwards.
                if (!ImeEngineApi.isHandwritingAvailable) {
                    imeService.setShowKeyboardChoosePopup(false)
                    ImeEngineApi.retryHandwritingModel()
                    return
                }
            }
        }
        // Reached by every other type, including half-screen handwriting once its model is
        // available.
        imeService.isShowKeyboardChoosePopup.value = false
        imeService.setCurrentKeyboardType(type)
        // A statistic label exists for only five layouts; any other type, such as the symbol or
        // number keyboard, is switched to and then returns without recording. The label is passed
        // to keyboardTypeStat on the IO dispatcher so the UI thread is not blocked.
        val value =
            when (type) {
                KeyboardType.PINYIN_26_KEY -> {
                    "拼音26键"
                }

                KeyboardType.PINYIN_9_KEY -> {
                    "拼音9键"
                }

                KeyboardType.ENGLISH_KEYBOARD -> {
                    "英文26键"
                }

                KeyboardType.SK_KEYBOARD -> {
                    "笔画键盘"
                }

                KeyboardType.HALF_HANDWRITING_KEYBOARD -> {
                    "半屏手写"
                }

                else -> {
                    return
                }
            }
        imeService.lifecycleScope.launch(Dispatchers.IO) {
            keyboardTypeStat(value)
        }
    }

    override fun onKeyboardTypeChoose() {
        imeService.setShowKeyboardChoosePopup(true)
    }

    /**
     * The preview popup appears only for keys whose moreText has exactly three entries, and shows
     * just one of them. For moreText [X, Y, Z] it shows [X] when uppercase and [Z] when lowercase;
     * the middle entry is never shown here.
     */
    override fun pressDownListener(
        isUpperCase: Boolean,
        offset: Offset,
        rect: Rect,
        keyItem: KeyItem
    ) {
        // Any key press clears the clipboard content, whether or not a popup follows.
        imeService.clipboardContent.value = null
        if (keyItem.moreText != null &&
            keyItem.moreText.isNotEmpty() &&
            keyItem.moreText.size == 3
        ) {
            imeService.offset.value = offset
            imeService.rect.value = rect
            imeService.keyItem.value = keyItem.copy(
                moreText = mutableListOf(
                    if (isUpperCase) keyItem.moreText.first() else keyItem.moreText.last()
                )
            )
            imeService.isShowMorePopup.value = true
        }
    }

    /**
     * Long press does different things by key type. FULL/NORMAL keys with alternatives show the
     * full moreText popup. SPACE goes through the permission, VIP and recording-popup chain.
     * DELETE starts a repeating coroutine.
     */
    override fun pressLongListener(
        isLongPressed: Boolean,
        offset: Offset,
        rect: Rect,
        keyItem: KeyItem
    ) {
        when (keyItem.type) {
            KeyItem.KeyType.FULL,
            KeyItem.KeyType.NORMAL -> {
                if (isLongPressed) {
                    if (!keyItem.moreText.isNullOrEmpty()) {
                        imeService.offset.value = offset
                        imeService.rect.value = rect
                        imeService.keyItem.value = keyItem
                        imeService.isShowMorePopup.value = true
                    }
                }
            }

            KeyItem.KeyType.SPACE -> {
                if (isLongPressed) {
                    imeService.offset.value = offset
                    imeService.rect.value = rect
                    imeService.keyItem.value = keyItem
                    // The record-audio permission is checked before VIP status, so a user without
                    // permission sees the permission prompt even if not VIP.
                    if (!imeService.isRecordAudioPermission.value) {
                        imeService.isShowRecordAudioPermission.value = true
                    } else {
                        if (getAccountProvider()?.isVip() != true) {
                            imeService.isShowVip.value = true
                        } else {
                            imeService.isShowRecordPopup.value = true
                        }
                    }
                }
            }

            KeyItem.KeyType.DELETE -> {
                if (isLongPressed) {
                    // The guard stops a second repeat job from starting if long press is reported
                    // again. pressUpListener cancels the job and clears the flag, so the two must
                    // stay paired.
                    if (!imeService.isDeleteTaskRunning) {
                        imeService.isDeleteTaskRunning = true
                        imeService.deleteRepeatJob = imeService.lifecycleScope.launch {
                            deleteRepeatedly(imeService)
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * @param isUpperCase 是否大写  true 大写 false 小写
     * @param isLongPressed 是否长按
     * @param offset 坐标
     * @param isOutsideTopOrLeft 是否触摸结束在左边或者顶部
     */
    override fun pressUpListener(
        isUpperCase: Boolean,
        isLongPressed: Boolean,
        offset: Offset,
        isOutsideTopOrLeft: Boolean,
        keyItem: KeyItem
    ) {
        // This cleanup runs for every key type before anything else, so the popup and the
        // delete-repeat job never outlive the finger lift.
        imeService.isShowMorePopup.value = false
        imeService.deleteRepeatJob?.cancel()
        imeService.deleteRepeatJob = null
        imeService.isDeleteTaskRunning = false
        // This first pass handles action keys whatever the press duration; the second pass below
        // depends on isLongPressed.
        when (keyItem.type) {
            KeyItem.KeyType.SETTING -> {
                launcherApp(
                    ApplicationUtils.context, imeService.packageName, "intoType", IntoMainType.SETTING_INTO
                )
            }

            KeyItem.KeyType.SHIFT -> {
                // Toggles from the service's global case flag, not from the isUpperCase argument.
                imeService.setUpperCase(!imeService.isUpperCaseGlobal.value)
            }

            KeyItem.KeyType.SYMBOL -> {
                imeService.setCurrentKeyboardType(KeyboardType.SYMBOL_KEYBOARD)
            }

            KeyItem.KeyType.NUMBER -> {
                imeService.setCurrentKeyboardType(KeyboardType.NUMBER_KEYBOARD)
            }

            // A back key first closes the more-candidates popup if it is open; only a second press
            // returns to the last input layout stored in currentInputKeyboardType.
            KeyItem.KeyType.BACK,
            KeyItem.KeyType.SYMBOL_BACK -> {
                if (imeService.isShowMoreLenovoPopup.value) {
                    imeService.isShowMoreLenovoPopup.value = false
                } else {
                    imeService.setCurrentKeyboardType(imeService.currentInputKeyboardType.value)
                }
            }

            KeyItem.KeyType.PASTE -> {
                imeService.aiKeyText.value = getTextFromClipboard()?.toString()
            }

            KeyItem.KeyType.RETURN -> {
                try {
                    ImeUtils.deleteText()
                } catch (e: Throwable) {
                    // Failures are ignored.
                }
            }

            // With pending engine input, the first candidate is committed with apostrophes removed
            // and then trimmed, so "ab'c " becomes "abc". The engine is then reset and the
            // candidates refreshed. With no pending input a new line is inserted instead.
            KeyItem.KeyType.ENTER -> {
                if (ImeEngineApi.hasKeyInput()) {
                    val lastInputWords = imeService.candidateFirst.value
                    if (!lastInputWords.isNullOrEmpty()) {
                        ImeUtils.commitText(
                            lastInputWords.replace("'", "").trim(),
                            imeService.voiceInputCommitCallback
                        )
                    }
                    ImeUtils.resetEngine()
                    imeService.updateCand()
                } else {
                    ImeUtils.newLine()
                }
            }

            KeyItem.KeyType.LENOVO_BACK -> {
                if (imeService.isShowMoreLenovoPopup.value) {
                    imeService.isShowMoreLenovoPopup.value = false
                } else {
                    imeService.setCurrentKeyboardType(imeService.currentInputKeyboardType.value)
                }
            }

            KeyItem.KeyType.RESET -> {
                ImeUtils.resetEngine()
                imeService.updateCand()
                if (imeService.isShowMoreLenovoPopup.value) {
                    imeService.isShowMoreLenovoPopup.value = false
                }
            }

            // Behaves like ENTER but inside a try block. With no pending input the text is sent,
            // and aiKeyText is cleared only when the editor text is non-empty.
            KeyItem.KeyType.SEND -> {
                if (ImeEngineApi.hasKeyInput()) {
                    try {
                        val lastInputWords = imeService.candidateFirst.value
                        if (!lastInputWords.isNullOrEmpty()) {
                            ImeUtils.commitText(
                                lastInputWords.replace("'", "").trim(),
                                imeService.voiceInputCommitCallback
                            )
                        }
                        ImeUtils.resetEngine()
                        imeService.updateCand()
                    } catch (e: Throwable) {
                        // Failures are ignored.
                    }
                } else {
                    ImeUtils.sendText()
                    if (ImeUtils.getEtText()?.isNotEmpty() == true) {
                        imeService.aiKeyText.value = null
                    }
                }
            }

            // A key with a null value does nothing; otherwise its value picks the syllable and the
            // candidates are refreshed.
            KeyItem.KeyType.RIGHTLIST -> {
                keyItem.value?.let {
                    ImeEngineApi.selectSyllable(it)
                    imeService.updateCand()
                }
            }

            // The key's value is used as a position in the current candidateItems and must be in
            // range for that list.
            KeyItem.KeyType.LENOVOITEM -> {
                keyItem.value?.let {
                    onCandidateClick(imeService.candidateItems.value[it], it)
                }
            }

            KeyItem.KeyType.CLEAR -> {
                ImeUtils.clearText()
            }

            KeyItem.KeyType.CLEAR_PASTE -> {
                if (imeService.aiKeyText.value?.isNotEmpty() == true) {
                    imeService.aiKeyText.value = null
                }
            }

            // Switching from a Chinese layout to English first stores that layout in
            // currentZHInputKeyboardType, and switching back restores it. For example PINYIN_9_KEY
            // → English → back gives PINYIN_9_KEY again. Any other current input type leaves the
            // layout unchanged.
            KeyItem.KeyType.ZH_EN -> {
                when (imeService.currentInputKeyboardType.value) {
                    KeyboardType.ENGLISH_KEYBOARD -> {
                        // 英文切换到中文输入法
                        imeService.setCurrentKeyboardType(imeService.currentZHInputKeyboardType.value)
                        imeService.currentInputKeyboardType.value =
                            imeService.currentZHInputKeyboardType.value
                    }

                    KeyboardType.PINYIN_9_KEY,
                    KeyboardType.PINYIN_26_KEY,
                    KeyboardType.SK_KEYBOARD,
                    KeyboardType.HALF_HANDWRITING_KEYBOARD -> {
                        // 中文切换到英文输入法
                        imeService.currentZHInputKeyboardType.value =
                            imeService.currentInputKeyboardType.value
                        imeService.setCurrentKeyboardType(KeyboardType.ENGLISH_KEYBOARD)
                        imeService.currentInputKeyboardType.value = KeyboardType.ENGLISH_KEYBOARD
                    }

                    else -> {

                    }
                }
            }

            KeyItem.KeyType.CLIPBOARD_CLOSE -> {
                if (keyItem.id == "剪切板") {
                    imeService.clipboardContent.value = null
                }
            }

            else -> {
            }
        }
        // On a long release, FULL/NORMAL keys commit the alternative at longPressSelectIndex. An
        // index outside moreText throws inside the try and commits nothing.
        if (isLongPressed) {
            when (keyItem.type) {
                KeyItem.KeyType.FULL,
                KeyItem.KeyType.NORMAL -> {
                    try {
                        keyItem.moreText?.get(imeService.longPressSelectIndex)?.let {
                            ImeUtils.commitText(it, imeService.voiceInputCommitCallback)
                        }
                    } catch (e: Throwable) {
                        // Failures are ignored.
                    }
                }

                // After repeated deletion, the engine and candidates are reset when no key input
                // is pending. Releasing outside the key toward the top or left also discards the
                // composition.
                KeyItem.KeyType.DELETE -> {
                    if (!ImeEngineApi.hasKeyInput()) {
                        ImeUtils.resetEngine()
                        imeService.updateCand()
                        if (imeService.isShowMoreLenovoPopup.value) {
                            imeService.isShowMoreLenovoPopup.value = false
                        }
                    }
                    if (isOutsideTopOrLeft) {
                        ImeUtils.resetEngine()
                        imeService.updateCand()
                        if (imeService.isShowMoreLenovoPopup.value) {
                            imeService.isShowMoreLenovoPopup.value = false
                        }
                    }
                }

                else -> {}
            }
        } else {
            // Short presses of SHIFT, RETURN, ENTER and the other action keys do nothing here
            // because the first pass already handled them.
            when (keyItem.type) {
                KeyItem.KeyType.DELETE -> {
                    // In half-screen handwriting a short delete clears the engine state and
                    // removes editor text directly. Other layouts send code 134 to the engine
                    // while input is pending, committing whatever it returns. With nothing
                    // pending, leftover candidates are reset before editor text is deleted.
                    if (imeService.currentKeyboardType.value == KeyboardType.HALF_HANDWRITING_KEYBOARD) {
                        ImeUtils.resetEngine()
                        imeService.updateCand()
                        if (imeService.isShowMoreLenovoPopup.value) {
                            imeService.isShowMoreLenovoPopup.value = false
                        }
                        ImeUtils.deleteText()
                    } else {
                        if (ImeEngineApi.hasKeyInput()) {
                            ImeEngineApi.sendKey(
                                134
                            ) { text ->
                                ImeUtils.commitText(text)
                            }
                            imeService.updateCand()
                        } else {
                            if (imeService.candidateItems.value.isNotEmpty()) {
                                ImeUtils.resetEngine()
                                imeService.updateCand()
                            }
                            if (imeService.isShowMoreLenovoPopup.value) {
                                imeService.isShowMoreLenovoPopup.value = false
                            }
                            ImeUtils.deleteText()
                        }
                    }
                    if (isOutsideTopOrLeft) {
                        ImeUtils.resetEngine()
                        imeService.updateCand()
                        if (imeService.isShowMoreLenovoPopup.value) {
                            imeService.isShowMoreLenovoPopup.value = false
                        }
                    }
                }

                KeyItem.KeyType.SHIFT -> {}

                KeyItem.KeyType.RETURN -> {}

                // With pending input, code 133 is sent to the engine and its returned text
                // committed; otherwise a literal space is inserted.
                KeyItem.KeyType.SPACE -> {
                    if (ImeEngineApi.hasKeyInput()) {
                        ImeEngineApi.sendKey(
                            133
                        ) { text ->
                            ImeUtils.commitText(text, imeService.voiceInputCommitCallback)
                        }
                        imeService.updateCand()
                    } else {
                        ImeUtils.commitText(" ")
                    }
                }


                KeyItem.KeyType.ENTER -> {}

                // A null key value does nothing. Both branches refresh candidates after sending
                // the key; they differ only in when the returned text is committed.
                KeyItem.KeyType.NORMAL -> {
                    keyItem.value?.let {
                        if (imeService.currentInputKeyboardType.value == KeyboardType.ENGLISH_KEYBOARD) {
                            ImeEngineApi.sendKey(
                                it
                            ) { text ->
                                // Commit only once the engine no longer holds pending key input
                                if (text != null && !ImeEngineApi.hasKeyInput()) {
                                    ImeUtils.commitText(text, imeService.voiceInputCommitCallback)
                                }
                            }
                            imeService.updateCand()
                        } else {
                            ImeEngineApi.sendKey(
                                it
                            ) { text ->
                                ImeUtils.commitText(text, imeService.voiceInputCommitCallback)
                            }
                            imeService.updateCand()
                        }
                    }
                }

                // Committed straight from outPutValue without going through the engine. On the
                // symbol keyboard one symbol returns the user to the input layout, and the
                // clipboard key also clears the clipboard content.
                KeyItem.KeyType.FULL -> {
                    ImeUtils.commitText(keyItem.outPutValue, imeService.voiceInputCommitCallback)
                    if (imeService.currentKeyboardType.value == KeyboardType.SYMBOL_KEYBOARD) {
                        imeService.setCurrentKeyboardType(imeService.currentInputKeyboardType.value)
                    }
                    if (keyItem.id == "剪切板") {
                        imeService.clipboardContent.value = null
                    }
                }

                KeyItem.KeyType.RIGHTLIST -> {}

                KeyItem.KeyType.LENOVOITEM -> {}

                KeyItem.KeyType.SEND -> {}

                KeyItem.KeyType.BACK -> {}

                KeyItem.KeyType.LENOVO_BACK -> {}

                KeyItem.KeyType.PASTE -> {}

                KeyItem.KeyType.SETTING -> {}

                KeyItem.KeyType.ZH_EN -> {}

                KeyItem.KeyType.RESET -> {}

                KeyItem.KeyType.SYMBOL -> {}

                KeyItem.KeyType.SYMBOL_BACK -> {}

                KeyItem.KeyType.CLEAR -> {}

                KeyItem.KeyType.CLEAR_PASTE -> {}

                KeyItem.KeyType.NUMBER -> {}

                KeyItem.KeyType.CLIPBOARD_CLOSE -> {}

                KeyItem.KeyType.ZI_CI -> {}
            }
        }

        // Every release hides the recording popup. Any running speech recognition is stopped
        // through stopAsrRecording in a coroutine rather than inline.
        imeService.isShowRecordPopup.value = false
        AliyunSpeechRecognizer.currentInstance()?.let {
            if (it.isRecognizing()) {
                imeService.lifecycleScope.launch {
                    stopAsrRecording()
                }
            }
        }
    }

    /**
     * Does nothing with an empty candidate list. Otherwise it loads the remaining candidates only
     * if the engine reports more, then opens the popup either way.
     */
    override fun showMoreCandText() {
        if (imeService.candidateItems.value.isNotEmpty()) {
            if (ImeEngineApi.hasMoreCandidates()) {
                ImeEngineApi.loadAllCandidates()
                imeService.updateCand()
            }
            imeService.isShowMoreLenovoPopup.value = true
        }
    }

}
