package org.sg.support;

/**
 * Part of the plain stand-in for ByteDance's AppLog and BDConvert ad-attribution SDKs, which are
 * not served: AppLog's start settings.
 */

public class AppLogConfig {
    public final String appId;
    public final String channel;

    public AppLogConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int config) {}
    public void setLogEnable(boolean enable) {}
    public void enableDeferredALink() {}
    public void setAutoStart(boolean autoStart) {}
    public void setAutoTrackEnabled(boolean enable) {}
    public void setEnablePlay(boolean enable) {}
}
