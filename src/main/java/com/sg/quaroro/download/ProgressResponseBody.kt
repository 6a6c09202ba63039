/*
 * Wraps a ResponseBody so that every read from its source reports the running byte count to an
 * optional ProgressListener. Content length and type pass through unchanged.
 */
package com.sg.quaroro.download

import com.sg.quaroro.listener.ProgressListener
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * 进度响应体包装类
 * 用于监听下载进度
 */
class ProgressResponseBody(
    private val responseBody: ResponseBody,
    private val listener: ProgressListener?
) : ResponseBody() {

    override fun contentLength(): Long = responseBody.contentLength()

    override fun contentType(): MediaType? = responseBody.contentType()

    /**
     * Each call wraps the delegate's source again with a counter starting at 0, so the counts are
     * right only when the body is read through a single source() call.
     */
    override fun source(): BufferedSource {
        return object : ForwardingSource(responseBody.source()) {
            private var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // End of stream returns -1, which is not added, so the count stays at the true
                // byte total.
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0

                // A progress call follows every read: done=false after data arrives, and done=true
                // when the read hits end of stream.
                if (bytesRead != -1L) {
                    // totalBytes is -1 when the length is unknown; end of stream reports done = true.
                    listener?.onProgress(
                        currentBytes = totalBytesRead,
                        totalBytes = responseBody.contentLength(),
                        done = false
                    )
                } else {
                    listener?.onProgress(
                        currentBytes = totalBytesRead,
                        totalBytes = responseBody.contentLength(),
                        done = true
                    )
                }

                return bytesRead
            }
        }.buffer()
    }
}
