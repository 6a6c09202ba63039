package com.sg.welrovan.api

import android.content.Context
import com.google.gson.reflect.TypeToken

/**
 * What the launcher module offers the others: the privacy consent, the remote config and the
 * system input-method screens.
 */
interface LauncherProviderApi {

    fun isAgreePrivateAgreement(): Boolean

    /** Fetches the remote config and caches it; the callback gets success, the values and the message. */
    suspend fun queryConfig(callBack: ((Boolean, Map<String, String>, String) -> Unit)?)

    /** The cached config value under [mKey], parsed as [type]; null when there is none. */
    fun <T> getConfigValues(mKey: String, type: TypeToken<T>): T?

    fun putConfigValue(configKey: String, configValue: String?)

    fun jumpToImeSetting(context: Context?)

    fun openImeSelector(context: Context?)
}
