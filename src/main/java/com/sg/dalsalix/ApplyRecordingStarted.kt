/*
 * Marks the current session as recording, only while the press is still active.
 */
package com.sg.dalsalix

internal fun IMEService.applyRecordingStarted(sessionId: Long) {
    if (sessionId != voiceInputSessionId) return
    if (voiceInputPressActive) {
        voiceInputRecording.value = true
    }
}
