package com.sg.quaroro

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sg.beldelix.ApplicationUtils
import com.sg.brisarex.constants.Constants
import com.sg.dralafen.mmkv.MMKVManager
import com.sg.quaroro.api.ApiClient
import com.sg.tallafen.interceptor.CustomHeaderInterceptor
import com.sg.tallafen.interceptor.CustomRequestInterceptor
import com.sg.tallafen.interceptor.CustomResponseInterceptor

/**
 * Test helper: the backend stand-in (stubs/backend/server.py) on a free loopback port, started once,
 * and the app's network set up against it the way the application class does.
 */
object Backend {

    val baseUrl: String by lazy {
        val process = ProcessBuilder("python3", "stubs/backend/server.py", "0").redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val port = process.inputStream.bufferedReader().readLine()
        "http://127.0.0.1:$port/".also { System.setProperty("app.baseUrl", it) }
    }

    fun startApp() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        ApplicationUtils.init(context)
        MMKVManager.initialize(context as Context)
        baseUrl
        ApiClient.initialize {
            baseUrl(Constants.BASE_URL)
            addInterceptors(listOf(CustomHeaderInterceptor(), CustomRequestInterceptor(), CustomResponseInterceptor()))
        }
    }
}
