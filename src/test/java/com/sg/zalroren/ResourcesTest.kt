/*
 * Pins several generated resource ids to fixed values and checks that com.sg.quanemex.R yields the
 * same ids as this package's R. It also checks one plain string, one colour and one formatted
 * string.
 */
package com.sg.zalroren

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun generatedRKeepsTheIdsTheCodeGivesAndEveryPackageSharesThem() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals(0x7f1201b8, R.string.tab_home)
        // MainViewModel selects the first tab by this text.
        assertEquals("首页", context.getString(R.string.tab_home))
        assertEquals(0x7f150009, com.sg.quanemex.R.xml.method)
        assertEquals(0x7f13015b, com.sg.quanemex.R.style.ImeTheme)
        assertEquals(R.mipmap.py_two_six_key_bg_normal_a, com.sg.quanemex.R.mipmap.py_two_six_key_bg_normal_a)
        // getColor returns an ARGB int, and %08X prints all eight hex digits, so the alpha byte is
        // compared too.
        assertEquals("#FF4D9FFF", String.format("#%08X", context.getColor(R.color.color_FF4D9FFF)))
        assertEquals("第一步：在设置中开启App", context.getString(R.string.text_ime_setting_one, "App"))
    }
}
