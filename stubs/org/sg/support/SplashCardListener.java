package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * hears a splash card.
 */

public interface SplashCardListener {
    void onSplashCardClose();
}
