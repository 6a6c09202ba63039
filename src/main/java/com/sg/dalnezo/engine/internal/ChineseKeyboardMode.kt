/*
 * Lists the three input methods the Chinese keyboard can switch between.
 */
package com.sg.dalnezo.engine.internal

internal enum class ChineseKeyboardMode {
    PINYIN_26,
    PINYIN_9,
    STROKE,
}
