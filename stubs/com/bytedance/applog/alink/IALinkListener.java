package com.bytedance.applog.alink;

import java.util.Map;

/**
 * Part of the plain stand-in for ByteDance's AppLog and BDConvert ad-attribution SDKs, which are
 * not served: hears deep-link attribution.
 */

public interface IALinkListener {
    void onALinkData(Map<String, String> data, Exception error);

    void onAttributionData(Map<String, String> data, Exception error);

    void onAttributionFailedCallback(Exception error);
}
