/*
 * Sends JSON POST requests to server-sent-event endpoints and runs Retrofit calls that return
 * ApiResponse, handing results to callbacks as an ApiResponse whose message has passed through
 * MsgCoverUtils.errorMessage. SSE requests use the lazily built sseClient, whose per-call event
 * listener logs each network phase with its timing. sseExecute builds the request, opens the
 * stream and parses each event's data against the caller's reified T. Retrofit calls go through
 * safeExecute, which uses the private execute to run the call on Dispatchers.IO and fold HTTP
 * errors and exceptions into an ApiResponse, then chooses onSuccess or onError by the response
 * code.
 */
package com.sg.quaroro.api

import com.sg.beldelix.Logger
import com.sg.beldelix.appVersionName
import com.sg.quaroro.model.ApiResponse
import com.sg.quaroro.utils.MsgCoverUtils
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 从 ResponseBody 中获取响应体内容
 * @param responseBody 响应体对象
 * @return 响应体内容字符串
 */
fun getBodyFromResponse(responseBody: ResponseBody): String {
    // Asking for Long.MAX_VALUE bytes makes the source keep reading until the body ends, so the
    // whole body is held in its buffer.
    val source = responseBody.source()
    source.request(Long.MAX_VALUE)
    // Decoding a clone leaves the original buffer untouched, so the body can still be read after
    // this function returns its text.
    val buffer = source.buffer.clone()
    return buffer.readString(Charsets.UTF_8)
}

/**
 * The object keeps no state besides sseClient, so every sseExecute call shares that one client's
 * settings and connection pool.
 */
object ApiManager {
    // SSE专用的OkHttpClient，支持长时间连接
    val sseClient: OkHttpClient by lazy {
        // Built on the first access of sseClient; Kotlin's default lazy is synchronized, so
        // concurrent first callers get the same client.
        createSseClient()
    }

    /**
     * 创建SSE专用的OkHttpClient，支持长连接
     */
    private fun createSseClient(): OkHttpClient {
        // Connect and write timeouts are 300 seconds and the read timeout is 300 minutes. The read
        // timeout bounds each wait for incoming bytes, which on an event stream is the gap between
        // events. The factory lambda runs once per call, so each call gets its own listener object
        // with its own start times.
        return OkHttpClient.Builder()
            .connectTimeout(300, TimeUnit.SECONDS)  // 连接超时
            .readTimeout(300, TimeUnit.MINUTES)       // 读取超时（SSE长连接）
            .writeTimeout(300, TimeUnit.SECONDS)      // 写入超时
            .retryOnConnectionFailure(true)
            .eventListenerFactory { object : EventListener() {
                /**
                 * Each start stamp is paired with an end callback that subtracts it to get one
                 * phase's duration, such as dnsStart with dnsEnd or secureConnectStart with
                 * secureConnectEnd.
                 */
                private var callStartTime = 0L
                private var connectStartTime = 0L
                private var dnsStartTime = 0L
                private var requestStartTime = 0L
                private var secureConnectStartTime = 0L

                override fun callStart(call: Call) {
                    callStartTime = System.currentTimeMillis()
                    // Every phase, successful or not, is logged through Logger.error.
                    Logger.error("SSE EventListener: callStart")
                }

                override fun callEnd(call: Call) {
                    val duration = System.currentTimeMillis() - callStartTime
                    // Measured from callStart to the point the call's response is released, so for
                    // a stream it includes the whole time events were flowing.
                    Logger.error("SSE EventListener: callEnd, 请求总耗时: ${duration}ms")
                }

                override fun callFailed(call: Call, ioe: IOException) {
                    Logger.error("SSE EventListener: callFailed, 错误: ${ioe.message}")
                }

                override fun dnsStart(call: Call, domainName: String) {
                    dnsStartTime = System.currentTimeMillis()
                    Logger.error("SSE EventListener: dnsStart, domain: $domainName")
                }

                override fun dnsEnd(
                    call: Call,
                    domainName: String,
                    inetAddressList: List<java.net.InetAddress>,
                ) {
                    val duration = System.currentTimeMillis() - dnsStartTime
                    Logger.error("SSE EventListener: dnsEnd, 耗时: ${duration}ms")
                }

                override fun connectStart(
                    call: Call,
                    inetSocketAddress: InetSocketAddress,
                    proxy: Proxy,
                ) {
                    connectStartTime = System.currentTimeMillis()
                    Logger.error("SSE EventListener: connectStart, address: $inetSocketAddress")
                }

                override fun secureConnectStart(call: Call) {
                    secureConnectStartTime = System.currentTimeMillis()
                    Logger.error("SSE EventListener: secureConnectStart (SSL握手开始)")
                }

                override fun secureConnectEnd(call: Call, handshake: Handshake?) {
                    val duration = System.currentTimeMillis() - secureConnectStartTime
                    Logger.error("SSE EventListener: secureConnectEnd (SSL握手完成), 耗时: ${duration}ms")
                }

                override fun connectEnd(
                    call: Call,
                    inetSocketAddress: InetSocketAddress,
                    proxy: Proxy,
                    protocol: Protocol?
                ) {
                    val duration = System.currentTimeMillis() - connectStartTime
                    // connectStart fires again for each route tried, so this duration covers only
                    // the last connection attempt.
                    Logger.error("SSE EventListener: connectEnd, TCP连接总耗时: ${duration}ms, protocol: $protocol")
                }

                override fun connectFailed(
                    call: Call,
                    inetSocketAddress: InetSocketAddress,
                    proxy: Proxy,
                    protocol: Protocol?,
                    ioe: IOException,
                ) {
                    Logger.error("SSE EventListener: connectFailed, 错误: ${ioe.message}")
                }

                override fun requestHeadersStart(call: Call) {
                    requestStartTime = System.currentTimeMillis()
                    Logger.error("SSE EventListener: requestHeadersStart")
                }

                override fun requestHeadersEnd(call: Call, request: Request) {
                    Logger.error("SSE EventListener: requestHeadersEnd")
                }

                override fun requestBodyStart(call: Call) {
                    Logger.error("SSE EventListener: requestBodyStart")
                }

                override fun requestBodyEnd(call: Call, byteCount: Long) {
                    Logger.error("SSE EventListener: requestBodyEnd, 请求体大小: $byteCount bytes")
                }

                override fun responseHeadersStart(call: Call) {
                    Logger.error("SSE EventListener: responseHeadersStart, 服务端开始响应")
                }

                override fun responseHeadersEnd(call: Call, response: Response) {
                    Logger.error("SSE EventListener: responseHeadersEnd, code: ${response.code}")
                }

                override fun responseBodyStart(call: Call) {
                    Logger.error("SSE EventListener: responseBodyStart")
                }

                override fun responseBodyEnd(call: Call, byteCount: Long) {
                    Logger.error("SSE EventListener: responseBodyEnd")
                }

                override fun connectionAcquired(call: Call, connection: Connection) {
                    // Measured from callStart. On a pooled connection the DNS and connect
                    // callbacks do not fire, so this is then the only connection timing logged.
                    val duration = System.currentTimeMillis() - callStartTime
                    Logger.error("SSE EventListener: connectionAcquired, 总耗时: ${duration}ms")
                }
            } }
            .build()
    }

    /**
     * 扩展 DSL：根据泛型类型创建 SSE 请求
     * 返回 EventSource 供外部控制（如取消连接）
     */
    inline fun <reified T> sseExecute(
        url: String,
        requestBody: String,
        appid: String?= null,
        token: String?= null,
        crossinline onEvent: (id: String?, type: String?, data: ApiResponse<T>?) -> Unit,
        crossinline onComplete: () -> Unit = {},
        crossinline onFailure: (ApiResponse<T>?) -> Unit = {},
    ): okhttp3.sse.EventSource {
        // Captured so onOpen can log the time from building the request to the stream opening.
        val startTime = System.currentTimeMillis()
        Logger.error("SSE sseExecute 开始构建请求, url: $url")
        val request = Request.Builder()
            .url(url)
            .header("Content-Type", "application/json")
            .header("Accept", "text/event-stream")
            .header("Cache-Control", "no-cache")
            .header("Connection", "keep-alive")
            .header("X-VER", appVersionName()?:"1.0.6")
            .apply {
                // X-APPID is added only for a non-null, non-empty appid, while the Authorization
                // header below is added for any non-null token, an empty one included.
                appid?.takeIf { it.isNotEmpty() }?.let{ header("X-APPID",it) }
            }
            .post(requestBody.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .apply {
                // Headers can still be set after post() because the builder collects them until
                // build(); header() replaces any earlier value of the same name.
                token?.let {
                    header("Authorization", "Bearer $it")
                }
            }
            .build()
        val buildTime = System.currentTimeMillis()
        Logger.error("SSE Request 构建完成, 耗时: ${buildTime - startTime}ms")

        // newEventSource starts connecting and returns at once. The caller keeps the returned
        // EventSource to cancel the stream, and all results arrive later through the listener
        // below.
        return EventSources.createFactory(sseClient).newEventSource(
            request,
            object : EventSourceListener() {
                // Whichever of onFailure or onClosed runs first sets this flag, so a close after a
                // failure, or a failure after a close, is not reported to the caller. onEvent is
                // not guarded by it.
                private var isCompleted = false  // 完成标志，防止重复回调

                override fun onOpen(eventSource: okhttp3.sse.EventSource, response: Response) {
                    super.onOpen(eventSource, response)
                    val openTime = System.currentTimeMillis()
                    // Joins the headers into one log line, for example "Content-Type:
                    // text/event-stream;Cache-Control: no-cache".
                    val headersString = response.headers.joinToString(";") { "${it.first}: ${it.second}" }
                    Logger.error("SSE onOpen 回调, 总耗时: ${openTime - startTime}ms, code: ${response.code}, headers: $headersString")
                }

                override fun onEvent(
                    eventSource: okhttp3.sse.EventSource,
                    id: String?,
                    type: String?,
                    data: String
                ) {
                    super.onEvent(eventSource, id, type, data)
                    // Each event is logged with its full payload before it is parsed.
                    Logger.error("SSE Event: type=$type, id=$id, data=$data")
                    // 解析为 ApiResponse<T>
                    val responseData: ApiResponse<T>? = try {
                        // This is only resolvable because sseExecute is inline with reified T. The
                        // anonymous TypeToken subclass records the caller's real ApiResponse<T>
                        // type rather than an erased one.
                        val t = object : TypeToken<ApiResponse<T>>() {}.type
                        Gson().fromJson<ApiResponse<T>?>(data, t)
                    } catch (e: Exception) {
                        // Malformed JSON, or JSON that does not fit ApiResponse<T>, yields null,
                        // and onEvent still fires with that null, so callers must handle a null
                        // data argument.
                        null
                    }?.also {
                        // Only a parsed response has its message replaced with the result of
                        // MsgCoverUtils.errorMessage for its code and message.
                        it.message = MsgCoverUtils.errorMessage(it.code, it.message)
                    }
                    // Called for every event in arrival order, parse failures included; nothing is
                    // filtered here.
                    onEvent(id, type, responseData)
                }

                override fun onFailure(
                    eventSource: okhttp3.sse.EventSource,
                    t: Throwable?,
                    response: Response?,
                ) {
                    super.onFailure(eventSource, t, response)
                    if (!isCompleted) {
                        isCompleted = true
                        try {
                            // 尝试解析错误响应体
                            val body: ResponseBody? = response?.peekBody(Long.MAX_VALUE)
                            // peekBody copies the body without consuming the response, so the
                            // whole error body is read here as a copy. For a connection-level
                            // failure, response is null, so errorJson is null too.
                            val errorJson = body?.string()
                            // Parse failures become null, as in onEvent.
                            val errorResponse: ApiResponse<T>? = if (errorJson != null) {
                                try {
                                    val errorType = object : TypeToken<ApiResponse<T>>() {}.type
                                    Gson().fromJson<ApiResponse<T>?>(errorJson, errorType)
                                } catch (e: Exception) {
                                    null
                                }
                            } else null

                            // 使用多语言错误码转换错误消息
                            errorResponse?.message =
                                MsgCoverUtils.errorMessage(errorResponse?.code, errorResponse?.message)
                            // When errorResponse is null, the safe-call assignment above is
                            // skipped along with its right-hand side, so onFailure receives null
                            // for network errors and for empty or unparseable bodies. The
                            // Throwable t is not passed to the caller.
                            onFailure(errorResponse)
                        } catch (e: Exception) {
                            // An exception while reading or converting the body still ends in
                            // exactly one onFailure(null), because isCompleted is already set.
                            onFailure(null)
                        }
                    }
                }

                override fun onClosed(eventSource: okhttp3.sse.EventSource) {
                    super.onClosed(eventSource)
                    if (!isCompleted) {
                        isCompleted = true
                        Logger.error("SSE Connection closed")
                        // Reached when the stream closes without a failure having been reported
                        // first.
                        onComplete()
                    }
                }
            })
    }


    /**
     * Runs the Retrofit call synchronously on Dispatchers.IO, so the suspending caller's thread is
     * not blocked. Retrofit fills errorBody only for non-2xx responses, so that field picks the
     * branch. A 2xx response whose body() is null makes this function return null.
     */
    private suspend fun <T> execute(call:  retrofit2.Call<ApiResponse<T>>):  ApiResponse<T>? = withContext(Dispatchers.IO){
        try{
            val response = call.execute()
            // string() consumes the error body, so it can be read only once, here.
            val err:String? = response.errorBody()?.string()
            if (err != null){
                Logger.error("响应(${err}")
                // For example, a 500 response with body {"code":1001,"message":"busy"} becomes
                // code 1001 and message "busy", while {"code":0} becomes code 9999 with message
                // "".
                val errResp = try {
                    // Parsed as ApiResponse<Any> because only the code and message are used.
                    Gson().fromJson<ApiResponse<Any>>(err, object : TypeToken<ApiResponse<Any>>() {}.type)
                } catch (e: Exception) {
                    null
                }
                // If the error body cannot be parsed, or carries no non-zero code, the code falls
                // back to 9999 and the message to "".
                ApiResponse(code = errResp?.code?.takeIf { it != 0 }?:9999, message = errResp?.message?:"", data = null)
            }else {
                response.body()
            }
        }catch( e:Exception){
            // Network and converter exceptions land here with code 9999 and the exception's
            // toString() as the message, so callers get a non-zero code instead of an exception.
            ApiResponse(code = 9999, message = "${e}", data = null)
        }
    }

    /**
     * 安全执行请求
     */
    suspend fun <T>  safeExecute(
        call: retrofit2.Call<ApiResponse<T>>,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (ApiResponse<T>?) -> Unit,
    ) {
        // Success means a non-null response with code 0. Anything else, a null response included,
        // goes to onError.
        val response = execute(call)
        if (response != null && response.code == 0) {
            // data is passed on as it is, so a response with code 0 but null data reaches
            // onSuccess as null.
            @Suppress("UNCHECKED_CAST")
            onSuccess(response.data as T)
        } else {
            // 使用多语言错误码转换错误消息
            onError(response?.apply {
                // The message is rewritten on the same object before onError sees it. A null
                // response reaches onError as null with nothing translated.
                message = MsgCoverUtils.errorMessage(response.code, response.message)
            })
        }
    }
}
