/*
 * Checks that opening the main page with COURSE_INTO carries that entry type into MainActivity and
 * that the activity then selects the "教程" tab. The intent is taken from what navigateToMainPage
 * started, so the activity gets the same extras the app sends. The tab switch is asynchronous, so
 * the main looper runs until it happens or idleWhile times out.
 */
package com.sg.meldario.impl

import com.sg.quaroro.idleWhile
import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.sg.meldario.api.bean.IntoMainType
import com.sg.meldario.api.navigateToMainPage
import com.sg.quaroro.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun theCourseEntryOpensHomeOnTheTutorialTab() {
        Backend.startApp()
        val app = ApplicationProvider.getApplicationContext<Application>()
        navigateToMainPage(app, IntoMainType.COURSE_INTO)
        val intent: Intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(IntoMainType.COURSE_INTO, activity.intoType)

        // The entry is acted on once the login strategy is back from the server and 500 ms more.
        idleWhile { activity.viewModel.selectedTabName.value != "教程" }
        assertEquals("教程", activity.viewModel.selectedTabName.value)
    }
}
