package org.sg.support;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: when a model may be downloaded.
 */

public final class DownloadConditions {
    public final boolean wifiRequired;

    DownloadConditions(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
    }
}
