/*
 * Options, the listener and the parsed request live in fields: the start directive reads
 * req_params.text and an optional audio_params.speech_rate from the JSON, the synthesis directive
 * hands copies of them to a new thread, and the stop directive, which destroyEngine also sends,
 * clears that thread field and interrupts the thread. A run posts only while it is still the
 * thread in synthesis, so stopping or starting again silences an older run, and messages arrive on
 * that run's thread. A speech_rate of 0 gives espeak-ng 175 words per minute, and the rate never
 * drops below 80.
 */
package com.bytedance.speech.speechengine;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Volcengine speech SDK's text-to-speech engine, which is not served and
 * synthesises on ByteDance's servers: the text is spoken by espeak-ng (Mandarin voice) on this
 * machine, and its WAV audio comes back through the listener as the SDK's messages would: playback
 * start (3019), audio data (3010), data done (3011), playback end (3020), or a failure (3006).
 * Nothing is played aloud.
 */
public class SpeechEngine {

    public interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    private static final int DIRECTIVE_START_ENGINE = 1000;
    private static final int DIRECTIVE_SYNTHESIS = 3002;
    private static final int DIRECTIVE_STOP_ENGINE = 2001;
    private static final int MESSAGE_SESSION_FAILED = 3006;
    private static final int MESSAGE_AUDIO_DATA = 3010;
    private static final int MESSAGE_DATA_DONE = 3011;
    private static final int MESSAGE_PLAYBACK_START = 3019;
    private static final int MESSAGE_PLAYBACK_END = 3020;

    private final Map<String, Object> options = new HashMap<>();
    private SpeechListener listener;
    private String text;
    private int speechRate;
    private volatile Thread synthesis;

    public long createEngine() { return 1; }

    public void setContext(Context context) {}

    public void setListener(SpeechListener listener) { this.listener = listener; }

    public void setOptionString(String key, String value) { options.put(key, value); }

    public void setOptionInt(String key, int value) { options.put(key, value); }

    public void setOptionBoolean(String key, boolean value) { options.put(key, value); }

    public int initEngine() {
        return options.get("appid") != null && options.get("token") != null ? 0 : -1;
    }

    public int sendDirective(int directive, String data) {
        switch (directive) {
            case DIRECTIVE_START_ENGINE:
                try {
                    JSONObject params = new JSONObject(data).getJSONObject("req_params");
                    text = params.getString("text");
                    speechRate = params.optJSONObject("audio_params") == null ? 0
                            : params.getJSONObject("audio_params").optInt("speech_rate");
                    return 0;
                } catch (Exception e) {
                    return -1;
                }
            case DIRECTIVE_SYNTHESIS:
                if (text == null) return -1;
                String requestId = String.valueOf(options.get("tts_req_id"));
                String toSpeak = text;
                int wordsPerMinute = Math.max(80, 175 * (100 + speechRate) / 100);
                Thread thread = new Thread(() -> synthesize(requestId, toSpeak, wordsPerMinute), "tts-synthesis");
                synthesis = thread;
                thread.start();
                return 0;
            case DIRECTIVE_STOP_ENGINE:
                Thread running = synthesis;
                synthesis = null;
                if (running != null) running.interrupt();
                return 0;
            default:
                return 0;
        }
    }

    public void destroyEngine() {
        sendDirective(DIRECTIVE_STOP_ENGINE, "");
        listener = null;
    }

    private void synthesize(String requestId, String text, int wordsPerMinute) {
        byte[] audio;
        try {
            Process process = new ProcessBuilder("espeak-ng", "-v", "cmn", "-s", String.valueOf(wordsPerMinute), "--stdout", text)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            }
            int exit = process.waitFor();
            audio = out.toByteArray();
            if (exit != 0 || audio.length == 0) throw new IllegalStateException("espeak-ng exit " + exit);
        } catch (Exception e) {
            if (synthesis == Thread.currentThread()) post(MESSAGE_SESSION_FAILED, ("语音合成失败: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] id = ("{\"request_id\":\"" + requestId + "\"}").getBytes(StandardCharsets.UTF_8);
        if (synthesis != Thread.currentThread()) return;
        post(MESSAGE_PLAYBACK_START, id);
        for (int offset = 0; offset < audio.length && synthesis == Thread.currentThread(); offset += 4096) {
            int len = Math.min(4096, audio.length - offset);
            byte[] chunk = new byte[len];
            System.arraycopy(audio, offset, chunk, 0, len);
            post(MESSAGE_AUDIO_DATA, chunk);
        }
        if (synthesis != Thread.currentThread()) return;
        post(MESSAGE_DATA_DONE, id);
        post(MESSAGE_PLAYBACK_END, id);
    }

    private void post(int type, byte[] data) {
        SpeechListener target = listener;
        if (target != null) target.onSpeechMessage(type, data, data.length);
    }
}
