/*
 * Checks that a splash ad request ends in the error callback alone when no ad is available.
 * TogetherAdv is set up with the TT platform and splash engine. A splash config is then shown with
 * a listener that records each callback as a string. Idling the main looper lets queued callbacks
 * run before the list is checked. The list must hold exactly "error:no ad", so any load, show or
 * timeout event also fails the test, and the SDK must still report itself not ready.
 */
package com.sg.selrevan

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.sg.selrevan.ad.TTAdSdkPlatform
import com.sg.selrevan.ad.TTSplashAdvEngine
import com.sg.selrevan.interceptor.SplashAdvListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.sg.support.AdSdk

@RunWith(RobolectricTestRunner::class)
class TogetherAdvTest {

    @Test
    fun splashRequestWithoutAnAdEndsInTheErrorCallback() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        TogetherAdv.init(app)
            .sdkConfig { context = app; appId = "csj"; oaid = null }
            .setPlatform(TTAdSdkPlatform())
            .setSplashAdvEngine(TTSplashAdvEngine())
            .apply()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        val events = mutableListOf<String>()
        TogetherAdv.splashConfig()
            .setCodeId("splash")
            .setActivity(activity)
            .setContainer(FrameLayout(activity))
            .setSplashAdvListener(object : SplashAdvListener {
                override fun onSplashAdLoad(codeId: String?) { events += "load" }
                override fun onAdShow(codeId: String?) { events += "show" }
                override fun onAdClicked(view: View?, type: Int?) { events += "click" }
                override fun onAdSkip() { events += "skip" }
                override fun onAdTimeOver() { events += "over" }
                override fun onError(codeId: String?, message: String?) { events += "error:$message" }
                override fun onTimeout() { events += "timeout" }
            })
            .showSplashAdv()
        // Callbacks posted to the main thread only run when its looper is idled; without this the
        // list could still be empty at the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("error:no ad"), events)
        assertFalse(AdSdk.isSdkReady())
    }
}
