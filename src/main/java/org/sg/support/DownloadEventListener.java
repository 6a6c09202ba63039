package org.sg.support;

import java.util.List;

public class DownloadEventListener {
    public void onCancel(ModelRef modelSpec, long timestamp) {
    }

    public void onConditionsUpdated(ModelRef modelSpec, DownloadConditions conditions) {
    }

    public void onConnectivityChanged(boolean connected, long timestamp) {
    }

    public void onDownloading(ModelRef modelSpec, DownloadConditions conditions, TaskExecutor executor, List models, long timestamp) {
    }

    public void onPause(ModelRef modelSpec, TaskExecutor executor, long timestamp) {
    }

    public void onResume(ModelRef modelSpec, TaskExecutor executor, long timestamp) {
    }

    public void onStart(ModelRef modelSpec, TaskExecutor executor, long timestamp) {
    }
}
