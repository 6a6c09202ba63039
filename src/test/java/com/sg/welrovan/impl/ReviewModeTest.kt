/*
 * Checks review mode as isReviewModeTopLevel derives it from the "reviewModeConfigNew" config,
 * whose entries list channels and a minVersion..maxVersion range. One test serves that config from
 * Backend and walks through the launcher. It then expects MainActivity's view model in review
 * mode, no TogetherAdv global config, and the hot splash strategy declining to show. The other
 * test writes configs straight into LauncherCacheUtils and checks that a match needs both the
 * channel and the version.
 */
package com.sg.welrovan.impl

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.sg.beldelix.appVersionCode
import com.sg.melberio.api.getAccountProvider
import com.sg.meldario.impl.MainActivity
import com.sg.meldario.impl.toplevel.isReviewModeTopLevel
import com.sg.quaroro.Backend
import com.sg.selrevan.TogetherAdv
import com.sg.tallafen.Host
import com.sg.welrovan.impl.cache.LauncherCacheUtils
import com.sg.zalroren.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Review mode: the server's reviewModeConfigNew names the channels and versions under review. */
@RunWith(RobolectricTestRunner::class)
class ReviewModeTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = Host(compose)

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Uses the account provider's channel, or an empty string when it has none.
     */
    private val channel get() = getAccountProvider()!!.getAllChannel().orEmpty()
    /**
     * Falls back to 0 when appVersionCode returns null.
     */
    private val version get() = appVersionCode() ?: 0

    /**
     * Builds a one-entry JSON array; the channel is inserted without escaping.
     */
    private fun entry(channel: String, min: Int, max: Int) = """[{"channels": ["$channel"], "minVersion": $min, "maxVersion": $max}]"""


    @Test
    fun underReviewTheAppStartsWithoutItsAds() {
        Backend.startApp(Backend.serve("""{"reviewModeConfigNew": ${entry(channel, version, version)}}"""))
        host.giveOaid()
        host.enableKeyboard()
        host.launch()
        host.tap(app.getString(R.string.text_argeen_btn))
        // The config arrives while the sex choice is on screen.
        host.runUntil { isReviewModeTopLevel() }
        assertTrue(isReviewModeTopLevel())
        host.tap(app.getString(R.string.text_skip))
        host.runUntil(20_000) { host.top is MainActivity }

        // The start-up ran, but the ad SDK was not started, and no page may show an ad.
        assertNull(TogetherAdv.globalConfig())
        assertTrue((host.top as MainActivity).viewModel.isReviewMode.value)
        assertFalse(TTHotSplashAdvStrategy().showRequirement(host.top!!))
    }

    @Test
    fun reviewNeedsTheChannelAndTheVersion() {
        fun underReview(config: String): Boolean {
            LauncherCacheUtils.putConfigValue("reviewModeConfigNew", config)
            return isReviewModeTopLevel()
        }
        // The three calls run in list order, each overwriting the stored config. The own channel
        // with min = max = version matches. Another channel does not. The range
        // version+1..version+9 excludes the current version.
        assertEquals(
            listOf(true, false, false),
            listOf(
                underReview(entry(channel, version, version)),
                underReview(entry("another-channel", version, version)),
                underReview(entry(channel, version + 1, version + 9)),
            ),
        )
        // Clears the stored config once the checks are done.
        LauncherCacheUtils.putConfigValue("reviewModeConfigNew", null)
    }
}
