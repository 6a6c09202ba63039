/*
 * Reads and writes app values in MMKV under fixed keys: a stored AES key string, a clear-skin flag
 * defaulting to false, and per-order conversion flags.
 */
package com.sg.tallafen.cache

import com.sg.dralafen.mmkv.MMKVManager

object AppCacheUtils {
    const val KEY_AES = "key_aes"
    const val KEY_IS_CLEAR_SKIN = "key_is_clear_skin"

    fun putAesKey(aesKey: String) {
        MMKVManager.putString(KEY_AES, aesKey)
    }

    fun getAesKey(): String? {
        return MMKVManager.getString(KEY_AES, null)
    }

    fun putIsClearSkin(isClear: Boolean) {
        MMKVManager.putBoolean(KEY_IS_CLEAR_SKIN, isClear)
    }

    fun getIsClearSkin(): Boolean {
        return MMKVManager.getBoolean(KEY_IS_CLEAR_SKIN, false)
    }

    fun isPurchaseConversionHandled(outTradeNo: String): Boolean {
        // The order number is part of the key, so each order gets its own flag and an unseen order
        // reads false.
        return MMKVManager.getBoolean("purchase_conversion_handled_$outTradeNo", false)
    }

    fun markPurchaseConversionHandled(outTradeNo: String) {
        MMKVManager.putBoolean("purchase_conversion_handled_$outTradeNo", true)
    }
}
