package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * the mediation state of a loaded ad.
 */

public interface MediationHub {
    boolean isReady();

    ShowEcpm getShowEcpm();
}
