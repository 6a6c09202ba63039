/*
 * Distinguishes no playback from playing and from resuming playback.
 */
package org.sg.support;

public enum PlaybackState {
    NONE,
    PLAY,
    RESUME
}
