/*
 * Shared voice list; Java callers reach it through the class VoiceDataKt.
 */
@file:JvmName("VoiceDataKt")

package com.sg.brivotra.api.bean

/**
 * Its single entry is created already selected.
 */
val VOICE_LIST = listOf(
    VoiceData("清新女声", "zh_female_tiexinnvsheng_uranus_bigtts", true),
)
