/*
 * Picks between loading a plugin adapter and falling back to the original loader, based on entries
 * in the slot value set's extra object. "load_type" decides whether the plugin path applies, and
 * "load_can_log" sets the shared AdDebugLog.enabled flag. When context, plugin loader and bridge
 * are all present, they go into an integer-keyed SparseArray that is passed to the plugin loader.
 * Otherwise any fallback that was supplied is told to use the original loader.
 */
package org.sg.support;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.gdt.base.proto.AdnAdapterBridgeWrapper;

import java.util.function.Function;

public abstract class GdtAdapterLoader {
    public static void loadPluginAdapter(Context context, MediationAdSlotValueSet slotValueSet, Function pluginLoader, Function bridge, OriginLoaderFallback fallback) {
        String loadType = "";
        // A null slot set or a null extra map leaves loadType empty, which never matches the
        // plugin type.
        if (slotValueSet != null && slotValueSet.getExtraObject() != null) {
            loadType = (String)slotValueSet.getExtraObject().get("load_type");
        }

        boolean usePlugin;
        if (TextUtils.equals(loadType, "load_plugin_gdt_adapter_v2") && pluginLoader != null) {
            usePlugin = true;
        } else {
            usePlugin = false;
        }

        Object canLog = Boolean.FALSE;
        if (slotValueSet != null && slotValueSet.getExtraObject() != null) {
            canLog = slotValueSet.getExtraObject().get("load_can_log");
        }

        // Anything other than a Boolean true, including null or a String "true", turns logging
        // off.
        AdDebugLog.enabled = canLog instanceof Boolean && (Boolean)canLog;
        boolean loaded = false;
        if (usePlugin) {
            if (context != null && pluginLoader != null && bridge != null) {
                SparseArray params = new SparseArray();
                params.put(-99999987, 20000);
                params.put(-99999985, (Object)null);
                // A wrapped bridge is unwrapped first, so the plugin receives the inner object
                // instead of the wrapper.
                if (bridge instanceof AdnAdapterBridgeWrapper) {
                    params.put(10010, ((AdnAdapterBridgeWrapper)bridge).getBridge());
                } else {
                    params.put(10010, bridge);
                }

                params.put(10011, "gdt");
                params.put(10000, context);
                pluginLoader.apply(params);
                // This is set only after apply returns; if apply throws, the fallback below never
                // runs.
                loaded = true;
            }
        }

        // Fall back to the original loader when the plugin path was not taken or could not run.
        if ((!usePlugin || !loaded) && fallback != null) {
            fallback.useOriginLoader();
        }
    }
}
