/*
 * Checks that the text of a click accessibility event is read aloud only when the cached pay info
 * marks a membership. Speech is detected by counting files whose names start with tts_ in the
 * app's external files directory, or in its files directory when that is null. Robolectric creates
 * the service, and its onServiceConnected hook is invoked by reflection because that method is
 * protected.
 */
package com.sg.dalsalix.accessibility

import com.sg.quaroro.idleWhile
import android.accessibilityservice.AccessibilityService
import android.app.Application
import android.view.accessibility.AccessibilityEvent
import androidx.test.core.app.ApplicationProvider
import com.sg.brisarex.utils.TTSUtils
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.impl.cache.VipCacheUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VoiceAccessibilityServiceTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val audioDir get() = app.getExternalFilesDir(null) ?: app.filesDir

    private fun spokenClips() = audioDir.listFiles { f: File -> f.name.startsWith("tts_") }.orEmpty().size

    /**
     * Sends one click event with a fixed package and text. The at value becomes eventTime, and the
     * two calls pass different times.
     */
    private fun clickInWeChat(service: VoiceAccessibilityService, at: Long) {
        service.onAccessibilityEvent(AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_CLICKED).apply {
            packageName = "com.tencent.mm"
            eventTime = at
            text.add("晚上一起吃饭吧")
        })
    }

    @Test
    fun aClickedTextIsReadAloudForMembersOnly() {
        TTSUtils.initEngine(app, "app", "token", "resource", null) {}
        VipCacheUtils.putPayInfoToLocal(PayInfoBean())
        val service = Robolectric.setupService(VoiceAccessibilityService::class.java)
        AccessibilityService::class.java.getDeclaredMethod("onServiceConnected").apply { isAccessible = true }.invoke(service)

        clickInWeChat(service, 1_000)
        // A fixed wait, because no clip should appear, so there is nothing to poll for.
        Thread.sleep(1_500)
        assertFalse("read aloud without a membership", spokenClips() > 0)

        // A paid membership, set here by the test alone.
        VipCacheUtils.putPayInfoToLocal(PayInfoBean(expire_time = -1L))
        clickInWeChat(service, 2_000)
        idleWhile(20_000) { spokenClips() == 0 }
        assertTrue(spokenClips() > 0)
        // Restores the default pay info so that the membership does not carry into later tests.
        VipCacheUtils.putPayInfoToLocal(PayInfoBean())
    }
}
