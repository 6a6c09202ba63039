/*
 * Forwards each audio focus change code unchanged to the static TTSUtils helper and keeps no state
 * of its own.
 */
package org.sg.support;

import android.media.AudioManager;

import com.sg.brisarex.utils.TTSUtils;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    /**
     * {@inheritDoc}
     */
    @Override
    public final void onAudioFocusChange(int focusChange) {
        TTSUtils.onAudioFocusChange(focusChange);
    }
}
