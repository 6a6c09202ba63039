package com.sg.dalsalix.model

/**
 * 键盘设置数据类
 */
data class KeyboardSettingItem(
    val title: String,
    val iconRes: Int,
    val action: KeyboardSettingAction
)
