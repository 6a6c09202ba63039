package com.sg.dalnezo.engine

/**
 * IME Input Mode
 * 
 * Defines the input modes supported by the IME engine.
 */
enum class ImeInputMode {
    PINYIN_26,
    PINYIN_9,
    /**
     * ImeLexiconEntry stroke codes may use only the letters h, s, p, d and z.
     */
    STROKE,
}
