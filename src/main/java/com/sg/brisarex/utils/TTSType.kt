/*
 * Enumerates the named categories a speech-synthesis request can be tagged with.
 */
package com.sg.brisarex.utils

enum class TTSType {
    COMMON,
    CLICK_READ,
    VOICE_INPUT,
    VOICE_PLAY,
    VOICE_SETTING,
    VOICE_TIP,
    VOICE_OCR,
    IDLE
}
