package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * the mediation part of a slot.
 */

public final class MediationAdSlot {
    public final boolean muted;

    MediationAdSlot(boolean muted) {
        this.muted = muted;
    }
}
