package org.sg.support;

import java.util.Map;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * the SDK's start settings.
 */

public final class TTAdConfig {
    public final String appId;
    public final String appName;
    public final TTCustomController customController;
    public final Map<String, Object> extras;

    TTAdConfig(String appId, String appName, TTCustomController customController, Map<String, Object> extras) {
        this.appId = appId;
        this.appName = appName;
        this.customController = customController;
        this.extras = extras;
    }
}
