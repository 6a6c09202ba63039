/*
 * Stores and reads single string values encrypted with CryptoHelper's key, one per store name and
 * alias, via PreferenceStore; both methods lock SecureStore.class, so they run one at a time.
 */
package org.sg.support;

import android.content.Context;

import java.util.HashMap;

public class SecureStore {

    public static void writeEncrypted(Context context, String storeName, String keyAlias, String value) {
        synchronized (SecureStore.class) {
            // Invalid arguments and any Throwable during encryption or saving end the call
            // silently, so a caller cannot tell a failed write from a successful one.
            if (StringUtils.isEmpty(storeName) || StringUtils.isEmpty(keyAlias) || context == null) {
                return;
            }
            try {
                String key = CryptoHelper.getKey();

                String validValue = CryptoHelper.encrypt(key, value);
                HashMap<String, String> data = new HashMap<>();
                data.put(keyAlias, validValue);
                PreferenceStore.putAll(context, storeName, data);

            } catch (Throwable e) {
                //ignore
            }
        }

    }

    public static String readEncrypted(Context context, String storeName, String keyAlias) {
        synchronized (SecureStore.class) {
            if (context == null || StringUtils.isEmpty(storeName) || StringUtils.isEmpty(keyAlias)) {
                return null;
            }
            try {
                String storedValue = PreferenceStore.getString(context, storeName, keyAlias, "");
                // A missing entry reads as the empty default and, like any value
                // StringUtils.isEmpty rejects, returns null without decrypting.
                if (StringUtils.isEmpty(storedValue)) {
                    return null;
                }
                String key = CryptoHelper.getKey();
                return CryptoHelper.decrypt(key, storedValue);
            } catch (Throwable e) {
                //ignore
            }

            return null;
        }

    }

}
