/*
 * Runnable that runs one of four static methods of BufferedAudioStream on a stored stream, chosen
 * by the action code fixed at construction, on whatever thread later calls run.
 */
package org.sg.support;

import androidx.camera.video.internal.audio.BufferedAudioStream;

public final class StreamActionRunnable implements Runnable {
    public final int action;
    public final BufferedAudioStream stream;

    public StreamActionRunnable(BufferedAudioStream stream, int action) {
        this.action = action;
        this.stream = stream;
    }

    @Override
    public final void run() {
        // Codes 0, 1 and 2 each pick their own method. Every other value, including negatives,
        // goes to the default branch.
        switch (action) {
            case 0:
                BufferedAudioStream.zkhtmruidocr(stream);
                break;
            case 1:
                BufferedAudioStream.dpnnewlorvyg(stream);
                break;
            case 2:
                BufferedAudioStream.ajkncjadkmkb(stream);
                break;
            default:
                BufferedAudioStream.bksbjioczhyw(stream);
                break;
        }
    }
}
