package com.sg.synerel.api

/**
 * 用户进入到VIP页面的类型
 */
object IntoVipType {
    /**
     * 什么也不记录
     */
    val NONE = 0

    /**
     * 从变声页进入
     */
    val KB_VOICE_CHANGE = 1

    /**
     * 从AI聊天进入
     */
    val KB_AI_CHAT = 2

    /**
     * 用户引导开通
     */
    val GUIDE = 3

    /**
     * 首页进入
     */
    val HOME = 4

    /**
     * 个人中心页进入
     */
    val USERCENTER = 5

    /**
     * 挽留弹窗
     */
    val DETAINMENT = 6

    /**
     * 推荐拦截
     */
    val TUIJIE = 7

    /**
     * AI聊天分析
     */
    val KB_AI_CHAT_ANALYSIS = 8


    /**
     * APP的聊天分析
     */
    val APP_AI_CHAT_ANALYSIS = 9

    /**
     * 顶级VIP
     */
    val APP_KB_TOP_VIP = 10


    /**
     * 首页升级弹窗
     */
    val APP_HOME_UPGRADE = 11


}
