package com.sg.meldario.api.bean

object IntoMainType {
    val LAUNCHER_INTO: String = "launcherInto"           //启动页进入
    val SKIN_INTO: String = "skinInto"                    //皮肤进入
    val COURSE_INTO: String = "courseInto"                 //课程进入
    val INTIMACY_INTO: String = "intimacyInto"               //亲密度进入
    val SETTING_INTO: String = "settingInto"                 //设置页进入
    val CLICK_READ_INTO: String = "clickReadInto"             //点读进入
    val TIMBRE_INTO: String = "timbreInto"                  //音色进入
    val SOUND_INTO: String = "soundInto"                    //声音进入

    /**
     * 性别进入
     */
    val SEX_JOIN: String = "sexJoin"


    /**
     * 点击vip进入
     */
    val VIP_INTO = "vipInto"

    /**
     * OCR 进入
     */
    val OCR_INTO = "ocrInto"

    /**
     * 默认进入
     */
    val DEFAULT_INTO = "defaultInto"

    /**
     * 情感语音页
     */
    val EMOTIONAL_CHAT_INTO = "emotionalChatInto"

    /**
     * 看视频广告进入
     */
    val KB_VIDEO_AD_INTO = "kbVideoAdInto"

    /** 通用更多进入 */
    val CLICK_COMMON_MORE_INTO: String = "kbCommonMoreInto"

    /**
     * Whether a video ad is waiting to be shown.
     */
    @Volatile
    var pendingKbVideoAd: Boolean = false
}
