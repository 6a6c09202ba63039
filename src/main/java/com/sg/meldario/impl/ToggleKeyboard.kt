/*
 * Shows or hides the input box and soft keyboard according to isShowSkinTry. When false, it hides
 * the keyboard through both the controller and the activity helper and closes the box. When true,
 * it opens the box, waits delayTime, then requests focus and shows the keyboard.
 */
package com.sg.meldario.impl

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.sg.beldelix.hideSoftKeyboard
import com.sg.beldelix.showSoftKeyboard
import kotlinx.coroutines.delay

suspend fun toggleKeyboard(
    delayTime: Long,
    focusRequester: FocusRequester,
    keyboardCtrl: SoftwareKeyboardController?,
    activity: MainActivity,
    isShowSkinTry: State<Boolean>,
    showInputBox: MutableState<Boolean>
) {
    if (!isShowSkinTry.value) {
        keyboardCtrl?.hide()
        hideSoftKeyboard(activity)
        showInputBox.value = false
        return
    }
    showInputBox.value = true
    // The delay lets the newly shown input box compose before focus is requested.
    delay(delayTime)
    focusRequester.requestFocus()
    keyboardCtrl?.show()
    // A failure in showSoftKeyboard is caught and printed, so the coroutine still completes
    // normally.
    try {
        showSoftKeyboard(activity)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
