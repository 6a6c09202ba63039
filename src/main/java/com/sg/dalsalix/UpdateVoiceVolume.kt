package com.sg.dalsalix

internal fun IMEService.updateVoiceVolume(sessionId: Long, rms: Float) {
    // Old sessions cannot move the current volume meter.
    if (sessionId != voiceInputSessionId) return
    voiceInputVolume.floatValue = normalizeRms(rms)
}
