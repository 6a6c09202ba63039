package com.alibaba.idst.nui;

/**
 * Part of the plain stand-in for the Aliyun NUI speech-recognition SDK, which is not served and
 * recognises speech on Aliyun's servers: the recognizer, which fails to initialize, so the app reports that voice input is unavailable.
 */

public class NativeNui {

    /** The code every call answers with: no recognizer is available. */
    public static final int UNAVAILABLE = 240999;

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        return UNAVAILABLE;
    }

    public int setParams(String params) { return UNAVAILABLE; }

    public int startDialog(Constants.VadMode vadMode, String dialogParams) { return UNAVAILABLE; }

    public int stopDialog() { return UNAVAILABLE; }

    public int cancelDialog() { return UNAVAILABLE; }

    public int release() { return 0; }
}
