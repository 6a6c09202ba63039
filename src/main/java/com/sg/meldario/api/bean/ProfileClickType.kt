/*
 * Lists the profile and settings entries that can be clicked, and gives each constant a Chinese
 * label. SettingsMenuItem pairs one of these constants with its row title.
 */
package com.sg.meldario.api.bean

enum class ProfileClickType(clickName: String) {
    CLICK_POSITION_MINE("个人信息"),
    CLICK_POSITION_NOTIFY("站内信"),
    CLICK_POSITION_SETTING("设置"),
    CLICK_POSITION_SOUND("音效"),
    CLICK_POSITION_REPORT("举报"),
    CLICK_POSITION_VERSION("版本"),
    CLICK_POSITION_ABOUT("关于"),
    CLICK_POSITION_PRIVATE("隐私"),
    CLICK_POSITION_VIP("会员"),
    CLICK_POSITION_CUSTOMER("客服"),
    CLICK_POSITION_HW_THICKNESS("键盘手写笔画粗细"),
    CLICK_POSITION_KB_CANDTEXT_SIZE("键盘候选字体大小"),
    CLICK_VIP_SUB_MANAGE("订阅管理"),
    CLICK_SEX_SETTING("性别设置"),
    CLICK_ACCESSIBILITY("无障碍"),
    CLICK_POSITION_TIMBRE("方言设置"),
    /**
     * This is the back-navigation click, not a menu row.
     */
    CLICK_POSITION_BACK("返回")
}
