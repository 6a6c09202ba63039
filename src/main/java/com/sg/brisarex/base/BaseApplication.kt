/*
 * Base application that owns an app-wide ViewModelStore and can tell whether code runs in the main
 * process. isMainProcess compares the package name with the current process name. On Android Q and
 * above that name comes from calling Application.getProcessName by reflection, and otherwise from
 * /proc/self/cmdline. Either lookup gives null on failure.
 */
package com.sg.brisarex.base

import android.app.Application
import android.content.Context
import android.os.Build
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import java.io.BufferedReader
import java.io.FileReader
import java.lang.reflect.Method

abstract class BaseApplication : Application(), ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore by lazy { ViewModelStore() }


    fun getCurrentProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getProcessNameByReflection(context.applicationContext as Application)
        }
        return readSelfCmdline()
    }

    /**
     *  判断是否为主进程
     *  @param context 上下文
     * */
    fun isMainProcess(context: Context): Boolean {
        val mainProcessName = context.packageName
        // An unknown process name counts as the main process.
        val currentProcessName = getCurrentProcessName(context) ?: return true

        return mainProcessName == currentProcessName
    }
    private fun getProcessNameByReflection(app: Application): String? {
        return try {
            val method: Method = Application::class.java.getDeclaredMethod("getProcessName")
            method.invoke(app) as String?
        } catch (e: Exception) {
            null
        }
    }
    private fun readSelfCmdline(): String? {
        return try {
            // cmdline holds NUL-separated arguments, and the first one is the process name.
            BufferedReader(FileReader("/proc/self/cmdline")).use { reader ->
                reader.readLine()
                    ?.takeIf(String::isNotBlank)
                    ?.split('\u0000')
                    ?.firstOrNull()
            }
        } catch (_: Exception) {
            null
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        // Clears every ViewModel held in the lazily created store.
        viewModelStore.clear()
    }
}
