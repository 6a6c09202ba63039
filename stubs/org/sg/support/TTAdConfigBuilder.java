/*
 * Collects TTAdConfig start settings; here useMediation, debug, themeStatus and
 * supportMultiProcess drop their arguments, which the real SDK builder keeps.
 */
package org.sg.support;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * builds the start settings.
 */

public final class TTAdConfigBuilder {
    private String appId;
    private String appName;
    private TTCustomController customController;
    private final Map<String, Object> extras = new HashMap<>();

    public TTAdConfigBuilder appId(String appId) { this.appId = appId; return this; }
    public TTAdConfigBuilder appName(String appName) { this.appName = appName; return this; }
    public TTAdConfigBuilder useMediation(boolean useMediation) { return this; }
    public TTAdConfigBuilder debug(boolean debug) { return this; }
    public TTAdConfigBuilder themeStatus(int themeStatus) { return this; }
    public TTAdConfigBuilder supportMultiProcess(boolean support) { return this; }
    public TTAdConfigBuilder addExtra(String key, Object value) { extras.put(key, value); return this; }
    public TTAdConfigBuilder customController(TTCustomController controller) { this.customController = controller; return this; }

    public TTAdConfig build() {
        return new TTAdConfig(appId, appName, customController, extras);
    }
}
