/*
 * Downloads a URL to a local file on Dispatchers.IO and returns the file, or the error, as a
 * Result instead of throwing. The URL is checked by UrlValidator first. The body is then streamed
 * through ProgressResponseBody into a sibling temporary file named after the target with a .tmp
 * suffix. The temporary file replaces the target only after the stream has been fully written. The
 * path overload wraps the string in a File and delegates.
 */
package com.sg.quaroro.download

import com.sg.quaroro.listener.ProgressListener
import com.sg.beldelix.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import okio.FileSystem
import okio.Path.Companion.toPath
import okio.buffer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * 下载管理器
 * 支持带进度监听的文件下载
 * 功能：URL验证、临时文件处理、错误处理
 */
object DownloadManager {

    /**
     * One client is shared by all downloads. Its 60-second read timeout limits each wait for data,
     * not the total download time.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    /**
     * 下载文件
     * @param url 下载链接
     * @param destFile 目标文件
     * @param listener 进度监听器
     * @return 下载结果
     */
    suspend fun download(
        url: String,
        destFile: File,
        listener: ProgressListener? = null
    ): Result<File> {
        return withContext(Dispatchers.IO) {
            // Declared outside the try so the catch block can delete a partly written temporary
            // file.
            var tempFile: File? = null
            try {
                val validationResult = UrlValidator.validateUrl(url)
                if (!validationResult.isValid) {
                    Logger.error("URL 验证失败: ${validationResult.message}")
                    // An invalid URL fails before any network call, and the Result carries the
                    // validator's message.
                    return@withContext Result.failure(Exception(validationResult.message))
                }

                val request = Request.Builder()
                    .url(url)
                    .header("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36")
                    .header("Accept", "*/*")
                    .build()

                Logger.error("开始下载: $url")

                // The blocking execute runs on Dispatchers.IO. Network errors throw here and the
                // catch turns them into a failure.
                val response = client.newCall(request).execute()

                if (!response.isSuccessful) {
                    val errorMsg = when (response.code) {
                        404 -> "下载失败: HTTP 404 - 资源不存在，请检查URL是否正确或资源是否已过期"
                        403 -> "下载失败: HTTP 403 - 访问被拒绝，可能需要认证或权限"
                        410 -> "下载失败: HTTP 410 - 资源已永久删除"
                        else -> "下载失败: HTTP ${response.code}"
                    }
                    Logger.error(errorMsg)
                    // The response is closed before returning so its connection is released.
                    response.close()
                    return@withContext Result.failure(Exception(errorMsg))
                }

                val responseBody = response.body
                val progressResponseBody = ProgressResponseBody(responseBody, listener)
                val contentLength = progressResponseBody.contentLength()

                destFile.parentFile?.mkdirs()

                // For a target /data/app/video.mp4 the temporary file is /data/app/video.mp4.tmp.
                // The sink below overwrites any leftover file with that name.
                tempFile = File(destFile.parent, "${destFile.name}.tmp")
                Logger.error("临时文件路径: ${tempFile.absolutePath}")
                Logger.error("目标文件路径: ${destFile.absolutePath}")

                progressResponseBody.source().use { source ->
                    FileSystem.SYSTEM.sink(tempFile.absolutePath.toPath()).buffer().use { sink ->
                        val buffer = Buffer()
                        var bytesRead: Long
                        // Each read pulls up to 8192 bytes into buffer and fires the listener's
                        // progress callback. Writing buffer.size bytes empties the buffer for the
                        // next read.
                        while (source.read(buffer, 8192).also { bytesRead = it } != -1L) {
                            // Throws CancellationException when the coroutine is cancelled. Since
                            // that is an Exception, the catch below handles it like any other
                            // error and deletes the temporary file.
                            ensureActive()
                            sink.write(buffer, buffer.size)
                        }
                        sink.flush()
                    }
                }

                // Removing the target first means neither renameTo nor copyTo, which does not
                // overwrite by default, meets an existing file.
                if (destFile.exists()) {
                    destFile.delete()
                }

                val renamed = tempFile.renameTo(destFile)
                if (!renamed) {
                    Logger.error("重命名失败，使用复制方式: ${tempFile.absolutePath} -> ${destFile.absolutePath}")
                    tempFile.copyTo(destFile)
                    tempFile.delete()
                } else {
                    Logger.error("文件重命名成功")
                }

                val fileExists = destFile.exists()
                val fileSize = if (fileExists) destFile.length() else 0L
                Logger.error("文件验证: exists=$fileExists, size=${fileSize} bytes")

                // This is a second done call after the one ProgressResponseBody made at end of
                // stream. Both counts are set to the Content-Length value, which is -1 when the
                // server sent none.
                listener?.onProgress(contentLength, contentLength, true)

                Logger.error("下载完成: ${destFile.absolutePath}, 大小: ${contentLength} bytes")
                Result.success(destFile)
            } catch (e: Exception) {
                // Any failure after the temporary file was named removes it, so no partial .tmp
                // file remains. The target is untouched if the failure came before it was deleted.
                tempFile?.let {
                    if (it.exists()) {
                        it.delete()
                    }
                }
                Logger.error("下载失败: ${e.message}")
                Result.failure(e)
            }
        }
    }

    /**
     * 下载文件（自定义目标路径）
     * @param url 下载链接
     * @param destPath 目标文件路径
     * @param listener 进度监听器
     * @return 下载结果
     */
    suspend fun download(
        url: String,
        destPath: String,
        listener: ProgressListener? = null
    ): Result<File> {
        return download(url, File(destPath), listener)
    }
}
