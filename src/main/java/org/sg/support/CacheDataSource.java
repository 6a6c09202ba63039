package org.sg.support;

public abstract class CacheDataSource implements ValueSource {
    public static CacheDataSource create(ProgressListener listener, CacheOptions cacheOptions) {
        return new SimpleCacheDataSource(listener, cacheOptions);
    }

    @Override
    public Object get() {
        throw null;
    }

    public abstract CacheOptions getCacheOptions();

    public abstract ProgressListener getListener();
}
