package org.sg.support;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * hears an ad's interactions.
 */

public interface AdInteractionListener {
    void onAdEvent(int event, java.util.Map<String, Object> extra);
}
