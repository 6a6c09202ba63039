/*
 * Extends AdSource, overriding its queries for ad load info, cache list, best, shown and
 * multi-bidding eCPM, and readiness, and also declaring destroy.
 */
package org.sg.support;

import java.util.List;

public interface AdSource2 extends AdSource {
    @Override
    List getAdLoadInfo();

    @Override
    List getCacheList();

    @Override
    EcpmInfo getBestEcpm();

    @Override
    EcpmInfo getShowEcpm();

    @Override
    List getMultiBiddingEcpm();

    void destroy();

    @Override
    boolean isReady();
}
