package org.sg.support;

import android.content.Context;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * hands out ad loaders.
 */

public interface AdManager {
    AdNativeLoader createAdNative(Context context);
}
