/*
 * init must run first: before it, e writes only to logcat and upload fails at once. Lines are
 * appended under this object's lock, which upload also holds while reading the file. Upload then
 * runs on its own thread, and both callbacks fire there.
 */
package com.sg.logan

import android.content.Context
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Stand-in for the app's wrapper of the Logan log SDK, which is not part of this source: each
 * line goes to logcat and to one log file, and upload posts that file to the given address.
 */
object LoganUtils {

    interface UploadCallback {
        fun onSuccess(data: ByteArray?)
        fun onFailed(message: String)
    }

    private var logFile: File? = null

    fun init(context: Context) {
        logFile = File(context.filesDir, "logan/log.txt").apply { parentFile?.mkdirs() }
    }

    fun e(msg: String) {
        Log.e("Logan", msg)
        val file = logFile ?: return
        synchronized(this) { file.appendText("${System.currentTimeMillis()} $msg\n") }
    }

    fun upload(
        url: String,
        appId: String,
        accountId: String,
        uuid: String,
        versionName: String,
        versionCode: String,
        callback: UploadCallback
    ) {
        val file = logFile
        if (file == null || !file.exists()) {
            callback.onFailed("no log to upload")
            return
        }
        thread(name = "logan-upload") {
            try {
                val bytes = synchronized(this) { file.readBytes() }
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/octet-stream")
                connection.setRequestProperty("appId", appId)
                connection.setRequestProperty("accountId", accountId)
                connection.setRequestProperty("uuid", uuid)
                connection.setRequestProperty("versionName", versionName)
                connection.setRequestProperty("versionCode", versionCode)
                connection.outputStream.use { it.write(bytes) }
                val code = connection.responseCode
                if (code in 200..299) {
                    callback.onSuccess(connection.inputStream.use { it.readBytes() })
                } else {
                    callback.onFailed("HTTP $code")
                }
                connection.disconnect()
            } catch (e: Exception) {
                callback.onFailed(e.message ?: e.toString())
            }
        }
    }
}
