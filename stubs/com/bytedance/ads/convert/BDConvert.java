package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ads.convert.config.BDConvertConfig;

/**
 * Part of the plain stand-in for ByteDance's AppLog and BDConvert ad-attribution SDKs, which are
 * not served: conversion tracking starts and reports nothing.
 */

public final class BDConvert {
    private static long initTime;

    private BDConvert() {}

    public static void init(Context context, BDConvertConfig config) {
        initTime = System.currentTimeMillis();
    }

    public static void init(Context context, BDConvertConfig config, Activity activity) {
        init(context, config);
    }

    /** When init last ran, or 0 before it. */
    public static long getInitTime() {
        return initTime;
    }
}
