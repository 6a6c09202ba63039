package com.sg.quaroro

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import com.sg.quaroro.api.ApiClient
import com.sg.tallafen.interceptor.CustomHeaderInterceptor
import com.sg.tallafen.interceptor.CustomRequestInterceptor
import com.sg.tallafen.interceptor.CustomResponseInterceptor

/**
 * Test helper: the backend stand-in (stubs/backend/server.py) on a free loopback port, started once,
 * and the app's network set up against it the way the application class does.
 */
object Backend {

    val baseUrl: String by lazy { serve().also { System.setProperty("app.baseUrl", it) } }

    /** Starts one more stand-in, its remote config changed by the JSON in [config]; answers its URL. */
    fun serve(config: String? = null): String {
        val file = config?.let { java.io.File.createTempFile("config", ".json").apply { writeText(it) } }
        val process = ProcessBuilder(listOfNotNull("python3", "stubs/backend/server.py", "0", file?.path)).redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        return "http://127.0.0.1:${process.inputStream.bufferedReader().readLine()}/"
    }

    /** The application class has started; its ApiClient is pointed at the stand-in as onCreate builds it. */
    fun startApp(url: String = baseUrl) {
        ApiClient.initialize {
            baseUrl(url)
            addInterceptors(listOf(CustomHeaderInterceptor(), CustomRequestInterceptor(), CustomResponseInterceptor()))
        }
    }
}

/** Runs the main looper, 20 ms of its clock at a time, while [busy] holds, for up to [timeoutMillis] of real time. */
fun idleWhile(timeoutMillis: Long = 10_000, busy: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMillis
    while (busy() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}
