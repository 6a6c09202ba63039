/*
 * Thin wrapper over SharedPreferences that reads a single long with a fallback or turns all stored
 * entries into a kl through kl.zzc.
 */
package org.sg.support;

import android.content.SharedPreferences;

public final class PrefsStore {
    public final SharedPreferences prefs;

    public PrefsStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    public final long readLong(String key, long defaultValue) {
        // Returns defaultValue when the key is absent; SharedPreferences throws ClassCastException
        // if the stored value is not a long.
        return this.prefs.getLong(key, defaultValue);
    }

    public final kl readAll() {
        return kl.zzc(this.prefs.getAll());
    }
}
