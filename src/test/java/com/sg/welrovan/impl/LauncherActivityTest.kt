/*
 * Drives a first start of the app from its launcher through Host. The tests cover refusing the
 * agreement, and agreeing with its device login, config fetch and deferred start-up. They also
 * cover the sex choice that ends on MainActivity, and a later start that skips both screens.
 * Before each test Backend starts and the device gets its OAID. After each test MMKVManager.clear
 * wipes what was persisted, so the next test again sees a first start. Host.runUntil waits for a
 * condition, and tap presses a text that is on screen.
 */
package com.sg.welrovan.impl

import android.app.Application
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.sg.brivotra.impl.cache.MineCacheUtils
import com.sg.dalsalix.engine.EngineAdapter
import com.sg.dalsalix.engine.HandwritingModelStatus
import com.sg.dralafen.mmkv.MMKVManager
import com.sg.melberio.api.getAccountProvider
import com.sg.meldario.api.bean.IntoMainType
import com.sg.meldario.impl.MainActivity
import com.sg.quaroro.Backend
import com.sg.tallafen.Host
import com.sg.welrovan.api.bean.AppConfigBean
import com.sg.welrovan.api.getLauncherProvider
import com.sg.welrovan.impl.cache.LauncherCacheUtils
import com.sg.zalroren.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.google.gson.reflect.TypeToken

/** The app started from its icon. */
@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = Host(compose)

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so the string is looked up from resources on each read.
     */
    private val agree get() = app.getString(R.string.text_argeen_btn)

    /**
     * This is a substring match over every text on screen, so a longer label that contains the
     * text also counts.
     */
    private fun shows(text: String) = host.texts().any { it.contains(text) }

    private fun startAndAgree() {
        host.launch()
        // Waits for the agree text to appear before tapping it, because the agreement screen shows
        // up only after the launch has been driven.
        host.runUntil { shows(agree) }
        host.tap(agree)
    }

    @Before
    fun device() {
        Backend.startApp()
        host.giveOaid()
    }

    /** Each test starts as a fresh install. */
    @After
    fun uninstall() {
        MMKVManager.clear()
    }

    @Test
    fun aFirstStartShowsTheAgreementAndRefusingItLeavesTheApp() {
        val launcher = host.launch()
        host.runUntil { shows(agree) }
        assertTrue(shows(app.getString(R.string.private_protocol_00)))

        host.tap(app.getString(R.string.text_noargeen_btn))
        // Refusing finishes the launcher activity and leaves the persisted agreement flag false.
        assertTrue(launcher.isFinishing)
        assertFalse(LauncherCacheUtils.getIsAgreePrivateAgreement())
    }

    @Test
    fun agreeingLogsInAsTheDeviceFetchesTheConfigAndRunsTheStartUp() {
        startAndAgree()
        // Waits up to 20 seconds for both the sex choice and the cached token, because the
        // start-up work after agreeing completes out of step with the screens.
        host.runUntil(20_000) { shows(app.getString(R.string.sex_female)) && MineCacheUtils.aliyunAsrToken != null }

        assertTrue(LauncherCacheUtils.getIsAgreePrivateAgreement())
        assertNotNull(getAccountProvider()!!.getUserToken())
        // A non-null "appKeyConfig" read back as AppConfigBean shows that the fetched config was
        // stored.
        assertNotNull(getLauncherProvider()!!.getConfigValues("appKeyConfig", object : TypeToken<AppConfigBean>() {}))
        // LoveApplication.initialize(): the handwriting model loads and the speech token is fetched.
        assertNotEquals(HandwritingModelStatus.NOT_STARTED, EngineAdapter.handwritingModelState.value.status)
        assertNotNull(MineCacheUtils.aliyunAsrToken)
    }

    @Test
    fun theSexChoiceReachesTheServerAndTheSetUpEndsOnTheMainScreen() {
        // The keyboard is enabled and the default one, so its setup page is passed over.
        host.enableKeyboard()
        startAndAgree()
        host.runUntil(20_000) { shows(app.getString(R.string.sex_female)) }
        host.tap(app.getString(R.string.sex_female))
        host.tap(app.getString(R.string.next_step))

        // No splash ad on a first start: the stand-in loads none, and the flow goes on.
        host.runUntil(20_000) { host.top is MainActivity }
        // intoType records that MainActivity was entered from the launcher flow.
        assertEquals(IntoMainType.LAUNCHER_INTO, (host.top as MainActivity).intoType)
        // The female choice is expected to come back as gender 0 in the account's own persona
        // info.
        assertEquals(0, getAccountProvider()!!.getSelfPersonaInfo()?.gender)
        assertTrue(LauncherCacheUtils.getIsSettingSex())
    }

    @Test
    fun aLaterStartSkipsTheAgreementAndTheSexChoice() {
        // What a first start left behind.
        LauncherCacheUtils.putIsAgreePrivateAgreement(true)
        LauncherCacheUtils.putIsSettingSex(true)
        // Logs in beforehand so the later start already has an account; the device id and name are
        // fixed literals.
        runBlocking { getAccountProvider()!!.deviceLogin("5c8f0e62-6a4e-4f7b-9d3a-2f1c7b8e9a10", "android-later") { _, _, _ -> } }
        host.enableKeyboard()

        host.launch()
        var asked = false
        // asked latches true if the agreement or the sex choice was shown at any point during the
        // wait, since only the final screen is checked afterwards.
        host.runUntil(20_000) {
            asked = asked || shows(agree) || shows(app.getString(R.string.sex_female))
            host.top is MainActivity
        }
        assertTrue(host.top is MainActivity)
        assertFalse(asked)
    }
}
