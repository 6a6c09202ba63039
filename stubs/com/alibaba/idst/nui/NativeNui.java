package com.alibaba.idst.nui;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Part of the plain stand-in for the Aliyun NUI speech-recognition SDK, which is not served and
 * recognises speech on Aliyun's servers: the recognizer. It runs the SDK's side of a session as the
 * app expects it: initialisation succeeds when the work folder holds the runtime files; a dialog
 * opens the audio state and pulls 16 kHz PCM from the app's recorder through onNuiNeedAudioData,
 * reporting the level of each chunk through onNuiAudioRMSChanged (dB, from the samples); stopping
 * closes the audio and ends with a final result holding no text (nothing is recognised here), then
 * the completion event; cancelling only closes the audio. A recorder that fails to deliver audio
 * ends the dialog with the microphone error.
 */
public class NativeNui {

    private static final int SUCCESS = 0;
    /** Not initialised, or the work folder lacks the runtime files. */
    public static final int UNAVAILABLE = 240999;
    /** A dialog is already running. */
    public static final int BUSY = 240068;
    /** 20 ms of 16-bit mono audio at 16 kHz. */
    private static final int CHUNK = 640;

    private volatile INativeNuiCallback callback;
    private volatile Thread dialog;
    private volatile boolean finalResultWanted;

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        String workspace;
        try {
            workspace = new JSONObject(parametersOrEmpty(parameters)).optString("workspace");
        } catch (JSONException e) {
            return UNAVAILABLE;
        }
        if (workspace.isEmpty() || !new File(workspace, "nui.json").isFile() || !new File(workspace, "cei.json").isFile()) {
            return UNAVAILABLE;
        }
        this.callback = callback;
        return SUCCESS;
    }

    public int setParams(String params) { return callback == null ? UNAVAILABLE : SUCCESS; }

    public synchronized int startDialog(Constants.VadMode vadMode, String dialogParams) {
        INativeNuiCallback target = callback;
        if (target == null) return UNAVAILABLE;
        if (dialog != null) return BUSY;
        finalResultWanted = false;
        target.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        Thread thread = new Thread(() -> pullAudio(target), "nui-dialog");
        dialog = thread;
        thread.start();
        return SUCCESS;
    }

    public int stopDialog() { return end(true); }

    public int cancelDialog() { return end(false); }

    public int release() {
        end(false);
        callback = null;
        return SUCCESS;
    }

    private synchronized int end(boolean withResult) {
        Thread thread = dialog;
        if (thread == null) return callback == null ? UNAVAILABLE : SUCCESS;
        finalResultWanted = withResult;
        dialog = null;
        thread.interrupt();
        return SUCCESS;
    }

    private void pullAudio(INativeNuiCallback target) {
        byte[] buffer = new byte[CHUNK];
        Thread self = Thread.currentThread();
        while (dialog == self) {
            int read = target.onNuiNeedAudioData(buffer, CHUNK);
            if (read < 0) {
                synchronized (this) {
                    if (dialog == self) dialog = null;
                }
                target.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
                target.onNuiEventCallback(Constants.NuiEvent.EVENT_MIC_ERROR, read, 0, null, null);
                return;
            }
            if (read > 0) target.onNuiAudioRMSChanged(decibels(buffer, read));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        target.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        if (finalResultWanted) {
            AsrResult result = new AsrResult();
            result.asrResult = "{\"header\":{\"name\":\"SentenceEnd\",\"status\":20000000},\"payload\":{\"result\":\"\"}}";
            result.allResponse = result.asrResult;
            target.onNuiEventCallback(Constants.NuiEvent.EVENT_SENTENCE_END, SUCCESS, 0, null, result);
            target.onNuiEventCallback(Constants.NuiEvent.EVENT_TRANSCRIBER_COMPLETE, SUCCESS, 0, null, null);
        }
    }

    /** The level of little-endian 16-bit samples in dB below full scale, -160 for silence. */
    private static float decibels(byte[] pcm, int length) {
        double sum = 0;
        int samples = length / 2;
        for (int i = 0; i < samples; i++) {
            short sample = (short) ((pcm[2 * i] & 0xff) | (pcm[2 * i + 1] << 8));
            sum += (double) sample * sample;
        }
        double rms = samples == 0 ? 0 : Math.sqrt(sum / samples);
        return rms < 1e-8 ? -160f : (float) (20 * Math.log10(rms / 32768.0));
    }

    private static String parametersOrEmpty(String parameters) {
        return parameters == null || parameters.isEmpty() ? "{}" : parameters;
    }
}
