/*
 * Checks under Robolectric that TTSUtils can start its engine and speak a short phrase. Init must
 * report no error through its callback, and speak must accept the request. The listener must then
 * see start followed by stop with a non-empty audio file, after which ttsType is back to IDLE.
 */
package com.sg.brisarex.utils

import com.sg.quaroro.idleWhile
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TTSUtilsTest {

    @Test
    fun speakingReportsStartThenStopWithTheSynthesisedAudio() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Starts non-null so that assertNull passes only if the init callback actually ran with
        // null.
        var initError: String? = "not called"
        TTSUtils.initEngine(context, "app", "token", "resource", null) { initError = it }
        assertNull(initError)

        val events = mutableListOf<String>()
        var audioPath: String? = null
        val listener = object : SpeechAsrOrTtsListener {
            override fun volume(volume: Float) {}
            override fun start() { events += "start" }
            override fun stop(cachePath: String?) { events += "stop"; audioPath = cachePath }
            override fun result(recordId: String, data: String, isFinal: Boolean) {}
            override fun error(msg: String) { events += "error:$msg" }
        }
        assertTrue(TTSUtils.speak("你好", TtsVoiceParams("zh_female"), TTSType.VOICE_PLAY, listener))

        idleWhile(30_000) { events.size < 2 }
        assertEquals(listOf("start", "stop"), events)
        assertTrue(File(audioPath!!).length() > 0)
        assertEquals(TTSType.IDLE, TTSUtils.ttsType)
    }
}
