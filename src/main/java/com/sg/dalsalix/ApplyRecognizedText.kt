/*
 * Forwards recognized text, ignoring callbacks from stale voice sessions.
 */
package com.sg.dalsalix

internal fun IMEService.applyRecognizedText(sessionId: Long, text: String, isFinal: Boolean) {
    if (sessionId != voiceInputSessionId) return
    updateVoiceInputText(text, isFinal)
}
