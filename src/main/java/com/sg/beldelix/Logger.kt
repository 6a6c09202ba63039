/*
 * error, e and logError all end in LoganUtils.e via logan; info does nothing, so its messages are
 * discarded.
 */
package com.sg.beldelix

import com.sg.logan.LoganUtils

/**
 * 日志工具类，统一管理日志输出
 */
object Logger {

    fun error(msg: String) {
        logan(msg)
    }

    fun info(tag: String, msg: String) {}

    fun e(msg: String) {
        error(msg)
    }

    fun logError(prefix: String, msg: String?) {
        error(prefix + msg)
    }

    fun logan(msg: String) {
        LoganUtils.e(msg)
    }
}
