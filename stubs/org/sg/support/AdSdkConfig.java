package org.sg.support;

import java.util.List;

/**
 * Part of the stand-in for the CSJ/Pangle ad SDK (with GroMore mediation), which is not served:
 * the mediation privacy settings.
 */

public interface AdSdkConfig {
    boolean isCanUseOaid();

    boolean isLimitPersonalAds();

    boolean isProgrammaticRecommend();

    List<String> getCustomAppList();

    List<String> getCustomDevImeis();
}
