package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * an ad that takes part in bidding.
 */

public interface BiddableAd {
    void loss(Double price, String reason, String winner);

    void setAdInteractionListener(AdInteractionListener listener);

    void setPrice(Double price);

    void win(Double price);
}
