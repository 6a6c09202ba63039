package com.sg.meldario.impl

import com.sg.meldario.api.bean.AdConfigBean
import com.sg.meldario.api.bean.AdTypeEnum
import com.sg.meldario.api.getHomeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeProviderApiImplTest {

    @Test
    fun adsStartAfreshEachDayAndKeepTheirInterval() {
        val home = getHomeProvider()!!
        val now = System.currentTimeMillis()
        home.putAdShowConfig(AdConfigBean(fullScreenAdCount = 5, splashAdCount = 5, timestamp = now - 86_400_000L))

        // A new day resets the counts and lets the ad through, however recent the last one was.
        assertTrue(home.isShowAd(AdTypeEnum.AD_FULL_SCREEN, now))
        assertEquals(0, home.getAdShowConfig().fullScreenAdCount)
        // Within the day the full-screen ad waits 60 s and the splash 30 s (the defaults).
        assertFalse(home.isShowAd(AdTypeEnum.AD_FULL_SCREEN, now - 59_000))
        assertTrue(home.isShowAd(AdTypeEnum.AD_FULL_SCREEN, now - 61_000))
        assertFalse(home.isShowAd(AdTypeEnum.AD_HOT_SPLASH, now - 29_000))
        assertTrue(home.isShowAd(AdTypeEnum.AD_HOT_SPLASH, now - 31_000))
    }
}
