/*
 * Holds a voice type name and a speed that defaults to 1.0.
 */
package com.sg.brisarex.utils

data class TtsVoiceParams(
    val voiceType: String, // 音色类型
    val speed: Float = 1.0f // 音速
){

}
