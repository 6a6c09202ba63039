/*
 * Checks that part of the application's start-up waits for the privacy agreement. The test settles
 * the main looper, starts Backend, and confirms that the handwriting model is still NOT_STARTED
 * and that no aliyunAsrToken is cached. It then posts true on the "event_agree_agreement" bus
 * channel and polls until both appear.
 */
package com.sg.tallafen

import com.sg.quaroro.idleWhile
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.quaroro.Backend
import com.sg.brivotra.impl.cache.MineCacheUtils
import com.sg.dalsalix.engine.EngineAdapter
import com.sg.dalsalix.engine.HandwritingModelStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoveApplicationTest {

    @Test
    fun agreeingToThePrivacyTermsRunsTheDeferredStartUp() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is LoveApplication)
        // Drains the main-looper work queued while the application was created, so the checks
        // below see a settled state.
        shadowOf(Looper.getMainLooper()).idle()
        Backend.startApp()
        // Without the agreement nothing past the basics has started.
        assertEquals(HandwritingModelStatus.NOT_STARTED, EngineAdapter.handwritingModelState.value.status)
        assertNull(MineCacheUtils.aliyunAsrToken)

        LiveEventBus.get<Boolean>("event_agree_agreement").post(true)
        // Keeps polling for up to 20 seconds while either condition still fails, so both the READY
        // model and the token must arrive, in any order.
        idleWhile(20_000) {
            EngineAdapter.handwritingModelState.value.status != HandwritingModelStatus.READY || MineCacheUtils.aliyunAsrToken == null
        }
        assertEquals(HandwritingModelStatus.READY, EngineAdapter.handwritingModelState.value.status)
        // The speech-recognition token was fetched through the settings module's provider and cached.
        assertTrue(MineCacheUtils.aliyunAsrToken!!.token.isNotEmpty())
    }
}
