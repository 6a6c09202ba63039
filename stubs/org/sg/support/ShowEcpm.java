package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * the price and network of a shown ad.
 */

public interface ShowEcpm {
    String getEcpm();

    String getSdkName();

    String getSlotId();
}
