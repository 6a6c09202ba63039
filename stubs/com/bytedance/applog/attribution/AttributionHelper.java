package com.bytedance.applog.attribution;

/**
 * Part of the plain stand-in for ByteDance's AppLog and BDConvert ad-attribution SDKs, which are
 * not served: attribution start.
 */

public final class AttributionHelper {
    private AttributionHelper() {}

    public static void init() {}
}
