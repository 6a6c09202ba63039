package com.sg.tallafen

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.dalsalix.engine.EngineAdapter
import com.sg.dalsalix.engine.HandwritingModelStatus
import org.junit.Assert.assertEquals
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
        shadowOf(Looper.getMainLooper()).idle()
        // Without the agreement nothing past the basics has started.
        assertEquals(HandwritingModelStatus.NOT_STARTED, EngineAdapter.handwritingModelState.value.status)

        LiveEventBus.get<Boolean>("event_agree_agreement").post(true)
        val deadline = System.currentTimeMillis() + 20_000
        while (EngineAdapter.handwritingModelState.value.status != HandwritingModelStatus.READY
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(HandwritingModelStatus.READY, EngineAdapter.handwritingModelState.value.status)
    }
}
