/*
 * Callback for reporting transferred bytes against a total, plus completion.
 */
package com.sg.quaroro.listener

/**
 * @Describe: 进度监听
 */
interface ProgressListener {
    fun onProgress(currentBytes: Long, totalBytes: Long, done: Boolean)
}
