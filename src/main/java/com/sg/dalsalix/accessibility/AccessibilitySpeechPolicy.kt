package com.sg.dalsalix.accessibility

object AccessibilitySpeechPolicy {

    fun canSpeak(
        isClickReadSwitchEnabled: Boolean,
        isAccessibilitySwitchEnabled: Boolean,
        isServiceRunning: Boolean,
        isVip: Boolean
    ): Boolean {
        return isClickReadSwitchEnabled &&
                isAccessibilitySwitchEnabled &&
                isServiceRunning &&
                isVip
    }

    fun shouldStopDuplicate(
        clickedText: String,
        lastAcceptedText: String?,
        isClickReadPlaying: Boolean
    ): Boolean {
        return isClickReadPlaying && clickedText == lastAcceptedText
    }
}
