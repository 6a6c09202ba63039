package org.sg.support;

public final class DownloadRequestBuilder {

    public Boolean enabled;

    public RequestListener listener;

    public final DownloadRequestBuilder setEnabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public final DownloadRequestBuilder setListener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    public final RequestOptions build() {
        return new RequestOptions(this);
    }
}
