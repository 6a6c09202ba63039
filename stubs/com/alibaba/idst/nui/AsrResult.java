package com.alibaba.idst.nui;

/**
 * Part of the plain stand-in for the Aliyun NUI speech-recognition SDK, which is not served and
 * recognises speech on Aliyun's servers: a recognition result.
 */

public class AsrResult {
    public String asrResult;
    public String allResponse;
}
