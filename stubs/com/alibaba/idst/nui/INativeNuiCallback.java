package com.alibaba.idst.nui;

/**
 * Part of the plain stand-in for the Aliyun NUI speech-recognition SDK, which is not served and
 * recognises speech on Aliyun's servers: the recognizer's callbacks.
 */

public interface INativeNuiCallback {
    void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrResult);

    int onNuiNeedAudioData(byte[] buffer, int len);

    void onNuiAudioStateChanged(Constants.AudioState state);

    void onNuiAudioRMSChanged(float value);

    void onNuiVprEventCallback(Constants.NuiVprEvent event);
}
