/*
 * Ends the current voice session on error, resetting recording and volume, finishing composing
 * text and showing the message.
 */
package com.sg.dalsalix

import com.sg.dalsalix.utils.ImeUtils

internal fun IMEService.applyRecognitionError(sessionId: Long, error: String) {
    if (sessionId != voiceInputSessionId) return
    voiceInputPressActive = false
    voiceInputRecording.value = false
    voiceInputVolume.floatValue = 0f
    ImeUtils.finishComposingText()
    showToast(error)
}
