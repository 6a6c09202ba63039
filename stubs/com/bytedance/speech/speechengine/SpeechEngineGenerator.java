package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;

/**
 * Part of the stand-in for the Volcengine speech SDK (see SpeechEngine): makes engines.
 */
public final class SpeechEngineGenerator {

    private SpeechEngineGenerator() {}

    public static boolean PrepareEnvironment(Context context, Application application) {
        return context != null;
    }

    public static SpeechEngine getInstance() {
        return new SpeechEngine();
    }
}
