package com.alibaba.idst.nui;

/**
 * Part of the plain stand-in for the Aliyun NUI speech-recognition SDK, which is not served and
 * recognises speech on Aliyun's servers: its event and mode names.
 */

public final class Constants {
    private Constants() {}

    public enum NuiEvent {
        EVENT_ASR_PARTIAL_RESULT, EVENT_ASR_RESULT, EVENT_SENTENCE_END, EVENT_TRANSCRIBER_COMPLETE,
        EVENT_ASR_ERROR, EVENT_VAD_TIMEOUT, EVENT_ONESHOT_TIMEOUT, EVENT_DIALOG_ERROR, EVENT_MIC_ERROR
    }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum VadMode { TYPE_P2T }

    public enum LogLevel { LOG_LEVEL_ERROR }

    public enum NuiVprEvent { EVENT_VPR_NONE }
}
