package com.sg.dalsalix.model

/**
 * 设置键盘动作
 */
enum class KeyboardSettingAction {
    /** 皮肤 */
    SKIN,
    /** 课程 */
    COURSE,
    /** 设置 */
    SETTINGS,
    /** 听读 */
    CLICK_READ,
    /** 音色 */
    TIMBRE,
    /** 音效 */
    SOUND,
    /** 男女声 */
    SEX,
    /** vip */
    VIP,
    /** 方言 */
    CLICK_DIALECT,
    /** 通用常用语更多按钮 */
    CLICK_COMMON_MORE
}
