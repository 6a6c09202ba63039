/*
 * Drives code login through LoginActivity against the test backend. The app's navigation call
 * queues the login intent, Robolectric builds the activity from it, and the test works through the
 * activity's LoginViewModel. The texted code is taken from the captcha field of the send-code
 * reply and passed to phoneCodeLogin. idleWhile runs the main looper until each asynchronous reply
 * lands. Afterwards the account provider must report a phone login for the same number.
 */
package com.sg.melberio.ach.impl.ui

import com.sg.quaroro.idleWhile
import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.sg.melberio.ach.impl.cache.AccountCacheUtils
import com.sg.melberio.ach.impl.vm.LoginViewModel
import com.sg.melberio.api.getAccountProvider
import com.sg.melberio.api.navigateToLoginPage
import com.sg.quaroro.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun aTextedCodeSignsThePhoneIn() {
        Backend.startApp()
        // A phone whose advertising id (OAID) has been read before: login sends it along.
        AccountCacheUtils.putOaid("5c8f0e62-6a4e-4f7b-9d3a-2f1c7b8e9a10")
        val app = ApplicationProvider.getApplicationContext<Application>()
        navigateToLoginPage(app, null, false)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val viewModel = ViewModelProvider(activity)[LoginViewModel::class.java]
        // Without a one-key number the page is on code login.
        assertEquals(2, viewModel.currLoginType.value)

        var code: String? = null
        viewModel.sendAuthCode("13800000000") { bean, _ -> code = bean?.captcha }
        // idleWhile gives up after 10 s of real time; in that case code is still null and the !!
        // on the next line throws.
        idleWhile { code == null }
        viewModel.phoneCodeLogin("13800000000", code!!)
        idleWhile { viewModel.loginResultPair.value == null }

        assertNotNull(viewModel.loginResultPair.value!!.first)
        assertEquals(true, getAccountProvider()?.isPhoneLogin())
        assertEquals("13800000000", getAccountProvider()?.getUserPhone())
    }
}
