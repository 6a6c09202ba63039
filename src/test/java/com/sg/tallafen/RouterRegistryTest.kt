/*
 * Checks route lookup, the guide helper's intent extras, and the persona provider's update and
 * query round trip with the server. It also checks that the persona lists are built-in until the
 * launcher fetches the remote config, and that an activity's autowired field is read from its
 * launch intent. The tests use global providers, so setUp starts Backend before each one.
 */
package com.sg.tallafen

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.sg.brinelor.api.navigateToBrinelorGuidePage
import com.sg.melberio.ach.impl.api.AccountApi
import com.sg.melberio.api.bean.UserInfoBean
import com.sg.obnerio.api.PersonaType
import com.sg.obnerio.api.personaProviderApi
import com.sg.quaroro.Backend
import com.sg.quaroro.api.ApiClient
import com.sg.quaroro.api.ApiManager
import com.sg.welrovan.api.launcherProvider
import com.sg.welrovan.impl.SplashHotAdActivity
import org.robolectric.Robolectric
import com.therouter.router.matchRouteMap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouterRegistryTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        // LoveApplication.onCreate has run TheRouter.init and registerRouterModules.
        Backend.startApp()
    }

    @Test
    fun routesResolveToTheirActivitiesAndHelpersPassTheirExtras() {
        assertEquals("com.sg.meldario.impl.MainActivity", matchRouteMap("https://yt/home")?.className)
        assertEquals("com.sg.synerel.impl.VipActivity", matchRouteMap("https://yt/vip")?.className)

        navigateToBrinelorGuidePage(app, 2)
        // Pops the next queued started-activity intent from Robolectric's shadow application; the
        // helper starts the activity itself rather than returning an intent.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals("com.sg.brinelor.impl.BrinelorGuideActivity", intent.component?.className)
        assertEquals(2, intent.getIntExtra("guideType", 0))
    }

    @Test
    fun personaProviderUpdatesAndReadsBackThePersonaThroughTheBackend() {
        runBlocking {
            // Logs in as a device first so the persona calls have an account. Both result
            // callbacks are empty, so a failed login only shows up in the persona asserts below.
            ApiManager.safeExecute(
                ApiClient.getService(AccountApi::class.java).deviceLogin(mapOf("device_info" to mapOf("android_id" to "persona"))),
                {}, {})
        }
        val persona = personaProviderApi!!
        var updated = false
        var read: UserInfoBean? = null
        // Both calls share one runBlocking, so the query is issued only after updatePersona has
        // returned.
        runBlocking {
            persona.updatePersona(PersonaType.PERSONA_TYPE_MINE, "30", sexMySelf = 0) { ok, _, _ -> updated = ok }
            persona.queryPersona { _, data, _ -> read = data as UserInfoBean? }
        }
        assertTrue(updated)
        // sexMySelf = 0 is expected back as myself.gender, and "30" as intimacy.
        assertEquals(0, read!!.myself!!.gender)
        assertEquals("30", read!!.intimacy)
    }

    @Test
    fun personaListsComeFromTheConfigOrTheBuiltInOnes() {
        val persona = personaProviderApi!!
        // No config has been fetched yet in this test, so these names come from the built-in
        // lists; the argument 1 or 0 selects the list.
        assertEquals("夸夸他", persona.getAllPersonaList(1)[1].name)
        assertEquals("暖男", persona.getAllPersonaList(0)[1].name)

        // Once the launcher has fetched the remote config, its lists win.
        var loaded = false
        // After queryConfig reports ok, list 1 must hold exactly the three names that Backend's
        // config supplies, in this order.
        runBlocking { launcherProvider!!.queryConfig { ok, _, _ -> loaded = ok } }
        assertTrue(loaded)
        assertEquals(listOf("高情商", "幽默", "土味情话"), persona.getAllPersonaList(1).map { it.name })
    }

    @Test
    fun anActivitysAutowiredFieldIsFilledFromItsIntent() {
        val intent = Intent(app, SplashHotAdActivity::class.java).putExtra("splashAdId", "hot-slot")
        // The activity is only created, not resumed, so the field must already be filled when
        // onCreate returns.
        val activity = Robolectric.buildActivity(SplashHotAdActivity::class.java, intent).create().get()
        assertEquals("hot-slot", activity.splashAdId)
    }
}
