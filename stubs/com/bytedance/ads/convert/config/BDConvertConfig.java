package com.bytedance.ads.convert.config;

/**
 * Part of the plain stand-in for ByteDance's AppLog and BDConvert ad-attribution SDKs, which are
 * not served: conversion tracking settings.
 */

public class BDConvertConfig {
    public void setAutoSendLaunchEvent(boolean enable) {}
    public void setEnableLog(boolean enable) {}
    public void setPlaySessionEnable(boolean enable) {}
    public void setEnableOAID(boolean enable) {}
}
