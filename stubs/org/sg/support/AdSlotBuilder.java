package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * builds a slot.
 */

public final class AdSlotBuilder {
    private String codeId;

    public AdSlotBuilder setCodeId(String codeId) { this.codeId = codeId; return this; }
    public AdSlotBuilder setImageAcceptedSize(int width, int height) { return this; }
    public AdSlotBuilder setExpressViewAcceptedSize(int width, int height) { return this; }
    public AdSlotBuilder setOrientation(int orientation) { return this; }
    public AdSlotBuilder setMediationAdSlot(MediationAdSlot mediationAdSlot) { return this; }

    public AdSlot build() {
        return new AdSlot(codeId);
    }
}
