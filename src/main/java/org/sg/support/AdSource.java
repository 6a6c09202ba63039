/*
 * Contract for an ad source that reports readiness, eCPM figures, cached entries and load errors.
 */
package org.sg.support;

import java.util.List;

public interface AdSource {

    boolean isReady();

    EcpmInfo getBestEcpm();

    EcpmInfo getShowEcpm();

    List<EcpmInfo> getMultiBiddingEcpm();

    List<EcpmInfo> getCacheList();

    List<AdError2> getAdLoadInfo();

}
