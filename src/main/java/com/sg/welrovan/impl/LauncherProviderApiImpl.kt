/*
 * Implements LauncherProviderApi and registers it as a TheRouter service provider. The class holds
 * no state and delegates every call. Agreement state and config writes go to LauncherCacheUtils.
 * Config queries, typed config reads and the IME settings and selector actions go to top-level
 * functions.
 */
package com.sg.welrovan.impl

import android.content.Context
import com.sg.welrovan.api.LauncherProviderApi
import com.sg.welrovan.impl.cache.LauncherCacheUtils
import com.sg.welrovan.impl.toplevel.getConfigValuesTopLevel
import com.sg.welrovan.impl.toplevel.jumpToImeSettingTopLevel
import com.sg.welrovan.impl.toplevel.openImeSelectorTopLevel
import com.sg.welrovan.impl.toplevel.queryConfigTopLevel
import com.therouter.inject.ServiceProvider
import com.google.gson.reflect.TypeToken

@ServiceProvider(returnType = LauncherProviderApi::class)
class LauncherProviderApiImpl : LauncherProviderApi {

    /**
     * 是否同意了用户协议
     * 如果为true，代表用户已经同意了
     * 如果为false，代表用户未同意
     */
    override fun isAgreePrivateAgreement(): Boolean =
        LauncherCacheUtils.getIsAgreePrivateAgreement()

    /**
     * Suspends until the top-level query returns. The callback is optional and receives a Boolean,
     * a string map and a string.
     */
    override suspend fun queryConfig(callBack: ((Boolean, Map<String, String>, String) -> Unit)?) {
        return queryConfigTopLevel(callBack)
    }

    /**
     * The TypeToken keeps the generic type at runtime so the value can be read as T. The result is
     * nullable, so callers must handle null.
     */
    override fun <T> getConfigValues(key: String, typeToken: TypeToken<T>): T? {
        return getConfigValuesTopLevel(key, typeToken)
    }

    override fun putConfigValue(configKey: String, configValue: String?) {
        return LauncherCacheUtils.putConfigValue(configKey, configValue)
    }

    /**
     * The Context may be null, and the top-level function decides how that case is handled.
     */
    override fun jumpToImeSetting(context: Context?) {
        jumpToImeSettingTopLevel(context)
    }

    override fun openImeSelector(context: Context?) {
        openImeSelectorTopLevel(context)
    }
}
