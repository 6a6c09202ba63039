/*
 * Decides whether a hot splash ad may appear over an activity and opens the splash ad page with
 * the configured ad id. showRequirement runs a chain of blocking checks: excluded pages, the
 * launcher, VIP accounts, the channel switch, review mode and the home provider's ad rule.
 * lastShowTime is the only shared state. onStopActivity stamps it, and showRequirement hands it to
 * isShowAd. showHotSplashAdv reads appKeyConfig independently and does not re-check the
 * requirement itself.
 */
package com.sg.welrovan.impl

import android.app.Activity
import com.sg.melberio.api.getAccountProvider
import com.sg.selrevan.interceptor.IHotSplashAdvStrategy
import com.sg.meldario.api.bean.AdTypeEnum
import com.sg.meldario.api.getHomeProvider
import com.sg.welrovan.api.bean.AppConfigBean
import com.sg.welrovan.api.navigateToSplashHotAdPage
import com.sg.welrovan.impl.toplevel.getConfigValuesTopLevel
import com.sg.brivotra.api.getMineProviderApi
import com.sg.um.StatConstants
import com.sg.um.UmManager
import com.sg.beldelix.Logger
import com.google.gson.reflect.TypeToken

class TTHotSplashAdvStrategy : IHotSplashAdvStrategy {
    
    /**
     * Matched by exact fully qualified name against the activity's runtime class, so a subclass of
     * a listed page is not excluded.
     */
    private val activityName: List<String> by lazy {
        mutableListOf(
            "com.sg.brinelor.impl.BrinelorGuideActivity",
            "com.sg.brinelor.impl.BrinelorPermissionActivity",
            "com.sg.synerel.impl.PayProcessActivity",
            "com.sg.synerel.impl.VipActivity",
            "com.sg.zalroren.wxapi.WXPayEntryActivity"   //第三方的页面
        )
    }

    /**
     * Stays 0 until the first onStopActivity, so the first isShowAd call receives 0.
     */
    private var lastShowTime: Long = 0

    override fun onStopActivity() {
        lastShowTime = System.currentTimeMillis()
    }

    override fun showHotSplashAdv(activity: Activity) {
        val appKeyConfig: AppConfigBean? =
                getConfigValuesTopLevel("appKeyConfig", object : TypeToken<AppConfigBean>() {})
        // A missing config, a null id or an empty id does nothing at all, and no request stat is
        // recorded.
        appKeyConfig?.splashAdId?.takeIf { it.isNotEmpty() }?.let { splashAdId ->
            UmManager.stat(StatConstants.hot_Splash_Request)
            navigateToSplashHotAdPage(activity, splashAdId)
        }
    }

    override fun showRequirement(activity: Activity): Boolean {
        val currentActivityName = activity::class.java.name
        if (activityName.isNotEmpty()) {
            activityName.forEach {
                if (it == currentActivityName) {
                    Logger.error("TTHotSplashAdvStrategy: ${currentActivityName}页面不展示广告")
                    return false
                }
            }
        }
        if (activity is LauncherActivity) {
            Logger.error("TTHotSplashAdvStrategy: 启动页不展示广告")
            return false
        }
        // A null account provider lets the check pass, because null == true is false.
        if (getAccountProvider()?.isVip() == true) {
            Logger.error("TTHotSplashAdvStrategy: 已经是会员不加载广告")
            return false
        }
        // Only an explicit false blocks, so a null provider passes here.
        if (getMineProviderApi()?.checkCurrAllChannelIsHave() == false) {
            Logger.error("TTHotSplashAdvStrategy: 广告-个性化默认开关不展示")
            return false
        }
        if (getHomeProvider()?.isReviewMode() == true) {
            Logger.error("TTHotSplashAdvStrategy: 审核模式")
            return false
        }
        // Here a null home provider blocks, unlike the checks above, since null != true.
        if (getHomeProvider()?.isShowAd(AdTypeEnum.AD_HOT_SPLASH, lastShowTime) != true) {
            Logger.error("TTHotSplashAdvStrategy: 广告配置不展示")
            return false
        }
        return true
    }

}
