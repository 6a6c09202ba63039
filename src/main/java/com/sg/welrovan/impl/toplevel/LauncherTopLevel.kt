package com.sg.welrovan.impl.toplevel

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import com.sg.beldelix.fromJsonConfig
import com.sg.quaroro.api.ApiClient
import com.sg.quaroro.api.ApiManager
import com.sg.welrovan.impl.api.ConfigApi
import com.sg.welrovan.impl.cache.LauncherCacheUtils
import com.google.gson.reflect.TypeToken

/**
 * The cached remote config value under [key], parsed as [typeToken]; null when it is missing or
 * does not parse.
 */
fun <T> getConfigValuesTopLevel(key: String, typeToken: TypeToken<T>): T? =
    LauncherCacheUtils.getConfigValue(key).fromJsonConfig(typeToken.type)

/**
 * Fetches the remote config and caches every value; the callback gets success, the values and
 * the error message.
 */
suspend fun queryConfigTopLevel(callBack: ((Boolean, Map<String, String>, String) -> Unit)?) {
    ApiManager.safeExecute(
        ApiClient.getService(ConfigApi::class.java).queryConfig(emptyMap<String, String>()),
        { config ->
            LauncherCacheUtils.putConfigValueAll(config)
            callBack?.invoke(true, config, "")
        },
        { callBack?.invoke(false, emptyMap(), it?.message.orEmpty()) }
    )
}

/** Opens the system's list of input methods, where the keyboard is switched on. */
fun jumpToImeSettingTopLevel(context: Context?) {
    context?.startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Shows the system's input method picker, where the keyboard is made the current one. */
fun openImeSelectorTopLevel(context: Context?) {
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showInputMethodPicker()
}
