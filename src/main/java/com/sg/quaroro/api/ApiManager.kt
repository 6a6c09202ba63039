package com.sg.quaroro.api

import okhttp3.ResponseBody

/**
 * 从 ResponseBody 中获取响应体内容
 * @param responseBody 响应体对象
 * @return 响应体内容字符串
 */
fun getBodyFromResponse(responseBody: ResponseBody): String {
    val source = responseBody.source()
    // Loads the whole body into memory.
    source.request(Long.MAX_VALUE)
    // Reading a clone leaves the body readable afterwards.
    val buffer = source.buffer.clone()
    return buffer.readString(Charsets.UTF_8)
}
