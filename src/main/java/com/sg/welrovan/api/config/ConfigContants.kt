/*
 * Collects the string keys that name configuration entries in one object. Each key is a
 * compile-time constant, so every caller uses the same spelling. The stored names mix snake_case
 * and camelCase.
 */
package com.sg.welrovan.api.config

object ConfigContants {
    /**
     * Each value must match its stored name exactly, so changing one string stops lookups under
     * the old name.
     */
    const val KEY_CONFIG_ACCESSIBILITY_APP = "config_accessibility_app"
    const val KEY_CONFIG_SKIN = "skinConfig"
    const val KEY_CONFIG_AD_STRATEGY = "adStrategy"
    const val KEY_CONFIG_COMMON_LIST = "config_common"
    const val KEY_CONFIG_TTS_VOICE_LIST = "config_tts_voice_list" //多语种朗读
    /**
     * The version key's stored name is meta and does not contain the word version, so callers
     * should use this constant rather than retype the string.
     */
    const val KEY_CONFIG_VERSION = "meta" //版本配置
    const val KEY_CONFIG_LOG_UPLOAD = "key_is_report_log"
    const val KEY_CONFIG_APPKEY = "appKeyConfig"
    const val KEY_CONFIG_EXTENDED_DYNAMIC = "config_extended_dynamic" //高级开关配置
    const val KEY_CONFIG_VIP_EXTRA_CONFIG = "vipExtraConfig" //SVIP 拓展配置
    const val KEY_CONFIG_IS_OPERATION_ACCOUNT = "key_is_promotion_operation" //是否运营账号
    const val KEY_CONFIG_IS_SHOW_SKIN_REPLAY = "isShowSkinAndReplay" //控制皮肤广告视频开关
    const val KEY_CONFIG_EMOTIONAL_COACH = "emotionalCoachListConfig" // 情感教练配置
    const val KEY_CONFIG_DIALECT = "dialectConfig" // 方言模式配置
    const val KEY_CONFIG_REVIEW_MODE_NEW = "reviewModeConfigNew" // 审核模式
    const val KEY_CONFIG_RETAIN_COUNT = "retain_dialog_count_config"//挽留弹窗配置
    /**
     * Persona settings use two separate keys, one for man and one for woman, rather than one
     * shared entry.
     */
    const val KEY_CONFIG_PERSONA_MAN = "key_persona_man"//人设配置
    const val KEY_CONFIG_PERSONA_WOMAN = "key_persona_woman"//人设配置
    const val KEY_CONFIG_NO_SHOW_AD = "key_no_show_ad" // 不展示广告页面配置
    const val KEY_CONFIG_UPGRADE_COUNT = "upgrade_goods_count_config" // 升级商品次数配置
    const val KEY_CONFIG_VIDEO_AD_COUNT = "video_ad_info" // 视频沉浸广告配置
}
