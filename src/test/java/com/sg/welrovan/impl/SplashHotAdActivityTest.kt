package com.sg.welrovan.impl

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.sg.meldario.impl.MainActivity
import com.sg.quaroro.Backend
import com.sg.selrevan.TogetherAdv
import com.sg.synerel.impl.VipActivity
import com.sg.tallafen.Host
import com.sg.zalroren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashHotAdActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = Host(compose)

    private val app = ApplicationProvider.getApplicationContext<Application>()


    @Test
    fun comingBackAfterTheIntervalShowsTheHotSplashAndClosingAPageDoesNot() {
        // A hot splash may follow one second after the app left the foreground.
        Backend.startApp(Backend.serve("""{"adStrategy": {"fullScreenAdCount": 0, "fullScreenAdInterval": 60, "splashAdCount": 3, "splashHotAdInterval": 1}}"""))
        host.giveOaid()
        host.enableKeyboard()
        host.launch()
        host.tap(app.getString(R.string.text_argeen_btn))
        host.tap(app.getString(R.string.text_skip))

        // The ads start after the agreement, while the launcher is on screen; the main screen opens
        // the VIP guide, and closing that guide is no return to the app.
        host.runUntil(20_000) { host.top is VipActivity && TogetherAdv.globalConfig() != null }
        fun hotSplashes() = host.started.count { it is SplashHotAdActivity }
        host.top!!.finish()
        host.runUntil(3_000) { false }
        assertTrue(host.top is MainActivity)
        assertEquals(0, hotSplashes())

        host.background()
        Thread.sleep(1_100)
        host.foreground()
        host.runUntil { hotSplashes() == 1 }
        assertEquals(1, hotSplashes())

        // Without an ad the page closes; coming back again at once is within the interval.
        host.runUntil { host.top is MainActivity }
        host.background()
        host.foreground()
        host.runUntil(3_000) { false }
        assertEquals(1, hotSplashes())
    }
}
