package org.sg.support;

import java.util.concurrent.Executor;

public final class SingleProcDownloadFactory extends DownloaderFactory {
    public static final SingleProcDownloadFactory INSTANCE = new SingleProcDownloadFactory();

    @Override
    public final Downloader createDownloader(DownloadRequest downloadRequest, String name, Executor executor,
            OpenerRegistry registry, int mode) {
        CacheOptions cacheOptions;
        if (downloadRequest.isDiskCacheEnabled()) {
            cacheOptions = CacheOptions.enabled();
        } else {
            cacheOptions = CacheOptions.disabled();
        }
        CacheDataSource dataSource = CacheDataSource.create(downloadRequest.getListener(), cacheOptions);
        PendingResult uriResult = Results.immediate(downloadRequest.getUri());
        downloadRequest.getExecutor();
        SpanFactory spanFactory = SpanFactory.get();
        return new SingleProcDownloader(name, uriResult, dataSource, executor, registry, spanFactory);
    }

    @Override
    public final String getMode(int mode) {
        return "singleproc";
    }
}
