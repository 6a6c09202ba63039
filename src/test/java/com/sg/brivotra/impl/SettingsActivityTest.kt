/*
 * Drives SettingsActivity under Robolectric from the intents that navigateToSettingsPage starts,
 * one for the feedback screen and one for the site message screen. The feedback test sends a
 * complaint with a small picture to the started backend and waits for its callback. The message
 * test stores a membership end date, then looks for an unread notice that carries it.
 */
package com.sg.brivotra.impl

import com.sg.quaroro.idleWhile
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.sg.brivotra.api.navigateToSettingsPage
import com.sg.quaroro.Backend
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.impl.cache.VipCacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Test
    fun feedbackWithAPictureIsSentFromTheFeedbackScreen() {
        Backend.startApp()
        val app = ApplicationProvider.getApplicationContext<Application>()
        navigateToSettingsPage(app, "feedback")
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        assertEquals("feedback", activity.screenType)

        // Three bytes are enough here, because the assertion reads only the ok flag and never the
        // picture's content.
        val picture = File(app.cacheDir, "shot.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        var result: Boolean? = null
        activity.viewModel.complaints("1", "候选词太少", listOf(picture.path)) { ok, _, _ -> result = ok }
        idleWhile { result == null }
        assertEquals(true, result)
    }

    @Test
    fun theMessageScreenListsTheMembershipNotice() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // expire_time is in seconds: now plus 3 × 86400, which is three days ahead. It is put back
        // to a default PayInfoBean at the end, so later tests start without this end date.
        VipCacheUtils.putPayInfoToLocal(PayInfoBean(expire_time = System.currentTimeMillis() / 1000 + 3 * 86400))
        navigateToSettingsPage(app, "site_msg")
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val messages = activity.viewModel.siteMsgList.value.orEmpty()
        assertTrue(messages.toString(), messages.any { !it.isRead && it.vipExpireTime != null })
        VipCacheUtils.putPayInfoToLocal(PayInfoBean())
    }
}
