/*
 * Covers three parts of a membership purchase against the test backend. The first test installs
 * only Alipay's package, logs a device in, opens VipActivity from the intent navigateToVipPage
 * started, and waits for the goods list. The second checks compareSimple on version strings. The
 * third places a WeChat order through PayProcessActivity, then starts WXPayEntryActivity with a
 * cancel response in the extras WeChat's SDK reads. It waits for the pay page to finish with a
 * toast, with Host running the activities and the Compose clock.
 */
package com.sg.synerel.impl

import com.sg.quaroro.idleWhile
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.sg.beldelix.compareSimple
import com.sg.melberio.ach.impl.cache.AccountCacheUtils
import com.sg.melberio.api.getAccountProvider
import com.sg.quaroro.Backend
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.VipGoodsBean
import com.sg.synerel.api.navigateToPayProcessPage
import com.sg.synerel.api.navigateToVipPage
import com.sg.tallafen.Host
import com.sg.zalroren.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipActivityTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theVipPageListsTheServersPackagesForTheInstalledPaymentApp() {
        Backend.startApp()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // A phone with Alipay but without WeChat.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        // Logs the device in first, so the later requests go out as a signed-in user; the empty
        // callback ignores the result.
        runBlocking { getAccountProvider()!!.deviceLogin("oaid-vip", "android-vip") { _, _, _ -> } }

        navigateToVipPage(app)
        val activity = Robolectric.buildActivity(VipActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idleWhile { activity.viewModel.vipGoodsDataBean.value == null }
        val goods = activity.viewModel.vipGoodsDataBean.value!!
        assertTrue(goods.alipay_production_dict!!.isNotEmpty())
        // WeChat is not installed, so its packages are neither asked for nor shown.
        assertNull(goods.wechatpay_production_dict)
    }

    @Test
    fun theCustomerServiceForTheAppsVersionIsChosenPartByPart() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.2.10"
        assertTrue(compareSimple("1.2.0", "1.3.0"))
        assertFalse(compareSimple("1.3.0", null))
    }

    @Test
    fun aCancelledWeChatPayComesBackThroughTheEntryPageAndEndsThePayPage() {
        Backend.startApp()
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = Host(compose)
        // The OAID is cached before login, as on a phone where it has already been read.
        AccountCacheUtils.putOaid("oaid-wechat-pay")
        runBlocking { getAccountProvider()!!.deviceLogin("oaid-wechat-pay", "android-wechat-pay") { _, _, _ -> } }
        navigateToPayProcessPage(app, null, null, VipGoodsBean(product_id = "vip_month"), PaymentMethod(1, "微信"), 0)
        val payPage = host.start(shadowOf(app).nextStartedActivity) as PayProcessActivity
        // The order is placed and handed to WeChat, which answers later.
        host.runUntil { payPage.viewModel.paymentResult.value?.message == "支付正在处理中" }
        assertEquals("支付正在处理中", payPage.viewModel.paymentResult.value?.message)

        // What WeChat sends back to the app's entry page when the user cancels the payment.
        val content = "weixin://pay-result"
        // PayResp.toBundle writes the response fields into the bundle; ERR_USER_CANCEL is WeChat's
        // code for a payment the user cancelled.
        val extras = Bundle().also { PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }.toBundle(it) }
        // The _mmessage extras, with a checksum over the content, SDK version and sending package,
        // are what the WeChat SDK checks before it accepts the intent as a reply from WeChat.
        val response = Intent(app, WXPayEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 0x28000000)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x28000000, "com.tencent.mm"))
        // The entry page passes the response on and finishes itself, so it is already finishing
        // when start returns.
        assertTrue(host.start(response).isFinishing)

        // runUntil also removes the finished pay page; waiting for the toast as well ensures the
        // cancel message has been shown before the checks.
        host.runUntil { payPage.isFinishing && ShadowToast.getTextOfLatestToast() != null }
        assertTrue(payPage.isFinishing)
        assertEquals("您已取消支付", ShadowToast.getTextOfLatestToast())
    }
}
