package com.sg.brivotra.api.bean

/**
 * 第三方APP信息
 */
data class AccessibilityAppBean(
    val appName: String,
    val appPackageName: MutableList<String>,
    var isEnable: Boolean
)
