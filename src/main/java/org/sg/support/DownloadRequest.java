package org.sg.support;

import android.net.Uri;

public abstract class DownloadRequest {

    public static DownloadRequestSetup createDefault() {
        DefaultDownloadRequestSetup setup = new DefaultDownloadRequestSetup();
        setup.setListener(ListenerDefaults.get());
        setup.setDiskCacheEnabled(false);
        setup.setRequired(true);
        return setup;
    }

    public abstract Uri getUri();

    public abstract RequestSpec getSpec();

    public abstract TaskExecutor getExecutor();

    public abstract RequestConfig getConfig();

    public abstract ProgressListener getListener();

    public abstract boolean isDiskCacheEnabled();
}
