package com.sg.dalsalix.model

/**
 * 键盘类型定义
 */
enum class KeyboardType {
    /** 26键拼音 */
    PINYIN_26_KEY,
    /** 9键拼音 */
    PINYIN_9_KEY,
    /** 英文键盘 */
    ENGLISH_KEYBOARD,
    /** 帮助回复键盘 */
    HELP_REPLY_KEYBOARD,
    /** 候选词 */
    CHOOSE_KEYBOARD,
    /** 数字键盘 */
    NUMBER_KEYBOARD,
    /** 符号键盘 */
    SYMBOL_KEYBOARD,
    /** 半手写键盘 */
    HALF_HANDWRITING_KEYBOARD,
    /**
     * Inserting or moving a constant shifts the ordinal of every constant declared after it.
     */
    SK_KEYBOARD,
    /** 语音键盘 */
    VOICE_KEY,
    /** 设置键盘 */
    SETTING_KEYBOARD,
    /** 通用短语键盘 */
    COMMON_KEY,
    /** OCR键盘 */
    OCR_KEY
}
