package com.sg.synerel.impl

import com.sg.quaroro.idleWhile
import android.app.Application
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import com.sg.melberio.api.getAccountProvider
import com.sg.quaroro.Backend
import com.sg.synerel.api.navigateToVipPage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VipActivityTest {

    @Test
    fun theVipPageListsTheServersPackagesForTheInstalledPaymentApp() {
        Backend.startApp()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A phone with Alipay but without WeChat.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        runBlocking { getAccountProvider()!!.deviceLogin("oaid-vip", "android-vip") { _, _, _ -> } }

        navigateToVipPage(app)
        val activity = Robolectric.buildActivity(VipActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleWhile { activity.viewModel.vipGoodsDataBean.value == null }
        val goods = activity.viewModel.vipGoodsDataBean.value!!
        assertTrue(goods.alipay_production_dict!!.isNotEmpty())
        // WeChat is not installed, so its packages are neither asked for nor shown.
        assertNull(goods.wechatpay_production_dict)
    }
}
