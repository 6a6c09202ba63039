package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * builds the mediation part of a slot.
 */

public final class MediationAdSlotBuilder {
    private boolean muted;

    public MediationAdSlotBuilder setMuted(boolean muted) { this.muted = muted; return this; }

    public MediationAdSlot build() {
        return new MediationAdSlot(muted);
    }
}
