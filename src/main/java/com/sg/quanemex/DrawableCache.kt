/*
 * Caps drawables keyed by Int resource id at 50, since LruCache counts each entry as one by
 * default, and logs every entry it evicts.
 */
package com.sg.quanemex

import android.graphics.drawable.Drawable
import android.util.LruCache
import com.sg.beldelix.Logger

/**
 * LRU Cache implementation for Drawables.
 */
class DrawableCache : LruCache<Int, Drawable>(50) {
    override fun entryRemoved(
        evicted: Boolean,
        key: Int,
        oldValue: Drawable?,
        newValue: Drawable?
    ) {
        super.entryRemoved(evicted, key, oldValue, newValue)
        // True for size trimming and evictAll; false for remove() and same-key put(), which stay
        // unlogged.
        if (evicted) {
            if (oldValue != null) {
                Logger.error("Drawable evicted from LRU cache: resourceId=$key")
            }
        }
    }
}
