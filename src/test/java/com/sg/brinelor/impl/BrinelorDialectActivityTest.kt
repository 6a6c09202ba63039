/*
 * Checks under Robolectric that a dialect picked on the dialect page reaches the settings module.
 * The navigation helper starts the page, and the test builds the activity from that started
 * intent. It then sets the dialect on the activity's view model and reads it back through the mine
 * provider API.
 */
package com.sg.brinelor.impl

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.sg.brinelor.api.navigateToBrinelorDialectPage
import com.sg.brinelor.impl.vm.BrinelorViewModel
import com.sg.brivotra.api.bean.DialectData
import com.sg.brivotra.api.getMineProviderApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BrinelorDialectActivityTest {

    @Test
    fun aDialectChosenOnTheDialectPageIsKeptForVoiceInput() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        navigateToBrinelorDialectPage(app)
        // nextStartedActivity returns the intent that navigateToBrinelorDialectPage just started,
        // so the activity gets whatever extras the helper put in.
        val activity = Robolectric.buildActivity(BrinelorDialectActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val cantonese = DialectData("cantonese-key", "粤语")

        ViewModelProvider(activity)[BrinelorViewModel::class.java].setSelectDialect(cantonese)

        // The settings module keeps it, where voice input reads its app key.
        assertEquals(cantonese, getMineProviderApi()!!.dialect)
    }
}
