/*
 * Clears recording and volume for the current session and finishes composing text, leaving the
 * press flag untouched.
 */
package com.sg.dalsalix

import com.sg.dalsalix.utils.ImeUtils

internal fun IMEService.applyRecordingStopped(sessionId: Long) {
    if (sessionId != voiceInputSessionId) return
    voiceInputRecording.value = false
    voiceInputVolume.floatValue = 0f
    ImeUtils.finishComposingText()
}
