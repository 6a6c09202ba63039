package org.sg.support;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: builds download conditions.
 */

public final class DownloadConditionsBuilder {
    private boolean wifi;

    public DownloadConditionsBuilder requireWifi() {
        wifi = true;
        return this;
    }

    public DownloadConditions build() {
        return new DownloadConditions(wifi);
    }
}
