/*
 * Keeps at most 50 typefaces keyed by Int resource id, as default LruCache sizing counts each
 * entry as one, logging each eviction.
 */
package com.sg.quanemex

import android.graphics.Typeface
import android.util.LruCache
import com.sg.beldelix.Logger

/**
 * LRU Cache implementation for Typefaces.
 */
class TypefaceCache : LruCache<Int, Typeface>(50) {
    override fun entryRemoved(
        evicted: Boolean,
        key: Int,
        oldValue: Typeface?,
        newValue: Typeface?
    ) {
        super.entryRemoved(evicted, key, oldValue, newValue)
        // Explicit remove() and same-key put() pass false here, so only trimming and evictAll get
        // logged.
        if (evicted) {
            if (oldValue != null) {
                Logger.error("Typeface evicted from LRU cache: resourceId=$key")
            }
        }
    }
}
