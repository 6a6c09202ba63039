/*
 * Supplies an object on demand from a stored MediaSource.Factory: each get call forwards the same
 * factory to one of four ExoPlayer.Builder helpers, and this class keeps no result between calls.
 */
package org.sg.support;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

public final class ExoPlayerSupplier implements PlayerSupplier {
    public final int type;
    public final MediaSource.Factory mediaSourceFactory;

    public ExoPlayerSupplier(MediaSource.Factory mediaSourceFactory,
                             int type) {
        this.type = type;
        this.mediaSourceFactory = mediaSourceFactory;
    }

    @Override
    public final Object get() {
        // Types 0 to 2 each have their own helper; 3, larger values and negatives all fall to the
        // last one.
        switch (type) {
            case 0:
                return ExoPlayer.Builder.nppcrsdjsipe(mediaSourceFactory);
            case 1:
                return ExoPlayer.Builder.kigjampanjnb(mediaSourceFactory);
            case 2:
                return ExoPlayer.Builder.bksbjioczhyw(mediaSourceFactory);
            default:
                return ExoPlayer.Builder.ynlbxncdqpcq(mediaSourceFactory);
        }
    }
}
