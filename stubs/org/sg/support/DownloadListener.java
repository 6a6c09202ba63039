package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * hears an ad's app download.
 */

public interface DownloadListener {
    void onDownloadState(int state);
}
