package org.sg.support;

import androidx.annotation.Nullable;

/**
 * A interface declare some basic information
 */
public interface AdnConfig {

    /**
     * Every getter may return null, so callers must handle absent values.
     */
    @Nullable
    String getAppkey();

    @Nullable
    String getAdnName();

    @Nullable
    String getAppId();

    @Nullable
    String getAdnSlotId();

}
