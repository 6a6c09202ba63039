/*
 * Hosts the app's main tabbed screen and decides, after each launch, which page or popup comes
 * first. onCreate and onNewIntent both end in initShow, which waits for the ad-channel and login
 * strategy and then either routes by intoType to another page or tab, or starts the showMainPop
 * chain. That chain runs VIP guide, then upgrade guide, then full-screen ad; each step records
 * that it ran and re-enters showMainPop until nothing is left. showScreenAd shares isAdReady and
 * lastAdShowTime so a second ad request is refused while one is pending. ActivityRootComponent
 * turns the state flows of three view models into the tab content, bottom bar, skin try-out
 * overlay, loading overlay and upgrade dialog.
 */
package com.sg.meldario.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.melberio.api.getAccountProvider
import com.sg.melberio.api.navigateToUserInfoPage
import com.sg.dralafen.mmkv.MMKVManager
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.LoadingComponent
import com.sg.brisarex.constants.Constants
import com.sg.brisarex.utils.TTSType
import com.sg.brisarex.utils.VibrationSoundManager
import com.sg.brisarex.utils.VoiceUtils
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.selrevan.TogetherAdv
import com.sg.selrevan.interceptor.FullScreenVideoAdvListener
import com.sg.meldario.api.getHomeProvider
import com.sg.meldario.api.bean.AdTypeEnum
import com.sg.meldario.api.bean.HomeTopTabItem
import com.sg.meldario.api.bean.IntoMainType
import com.sg.meldario.api.bean.ProfileClickType
import com.sg.meldario.api.bean.TabItem
import com.sg.meldario.impl.cache.HomeCacheUtils
import com.sg.meldario.impl.component.CourseComponent
import com.sg.meldario.impl.component.HomeScreen
import com.sg.meldario.impl.component.ProfileScreen
import com.sg.meldario.impl.component.RecommendGoodTip
import com.sg.meldario.impl.toplevel.isShowSkinAndReplayTopLevel
import com.sg.meldario.impl.vm.CourseListViewModel
import com.sg.meldario.impl.vm.MainViewModel
import com.sg.meldario.impl.vm.SkinViewModel
import com.sg.welrovan.api.getConfigValues
import com.sg.welrovan.api.launcherProvider
import com.sg.welrovan.api.bean.AppConfigBean
import com.sg.brinelor.api.navigateToBrinelorGuidePage
import com.sg.brinelor.api.navigateToBrinelorOcrPage
import com.sg.brinelor.api.navigateToBrinelorVideoAdPage
import com.sg.brinelor.api.navigateToBrinelorVideoPage
import com.sg.brinelor.api.navigateToBrinelorWebPage
import com.sg.brivotra.api.getMineProviderApi
import com.sg.brivotra.api.navigateToSettingsPage
import com.sg.zenberix.PermissionsUtils
import com.sg.zalroren.R
import com.sg.um.StatConstants
import com.sg.um.UmManager
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.Logger
import com.sg.beldelix.ToastUtils
import com.sg.beldelix.VestUtils
import com.sg.beldelix.compareSimple
import com.sg.beldelix.hideSoftKeyboard
import com.sg.beldelix.toJson
import com.sg.synerel.api.IntoVipType
import com.sg.synerel.api.navigateToPayProcessPage
import com.sg.synerel.api.navigateToVipPage
import com.sg.synerel.api.vipProviderApi
import kotlinx.coroutines.delay

/**
 * Holds three activity-scoped view models plus the mutable launch and ad state that initShow,
 * showMainPop and showScreenAd read and write across calls.
 */
class   MainActivity : BaseActivity() {


    val viewModel: MainViewModel by viewModels()
    /**
     * Entry reason that selects initShow's branch; onNewIntent overwrites it from the "intoType"
     * string extra, falling back to DEFAULT_INTO when the extra is absent.
     */
    var intoType = IntoMainType.DEFAULT_INTO
    val viewModelSkin: SkinViewModel by viewModels()

    val viewModelCourse: CourseListViewModel by viewModels()

    /**
     * Rebuilt on every composition of ActivityRootComponent because the titles come from
     * stringResource; null until the first composition, and the bottom bar only iterates it when
     * non-null.
     */
    var tabs: List<TabItem>? = null


    /**
     * Re-reads the input method state whenever the system broadcasts an input method change, so
     * the skin tab's click handling sees the current value of imeState.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == Intent.ACTION_INPUT_METHOD_CHANGED) {
                viewModelSkin.checkImeState()
            }
        }
    }


    /**
     * Registered with observe(this), so it follows the activity lifecycle; when the VIP guide page
     * reports closing, the popup chain resumes with the upgrade guide or the ad.
     */
    val vipGuideCloseObserver = Observer<Boolean> {
        Logger.error("显示引导6666")
        showMainPop()
    }

    /**
     * Registered with observeForever, so nothing removes it automatically; onDestroy must detach
     * it. It clears the try-out text and hides the skin try-out overlay.
     */
    val imeCloseObserver = Observer<Boolean> {
        viewModelSkin.setContent("")
        viewModelSkin.setIsShowSkinTry(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // The filter admits only ACTION_INPUT_METHOD_CHANGED, so onReceive's action check passes
        // for every broadcast this registration delivers.
        registerReceiver(receiver, IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED))
        //监听引导关闭
        LiveEventBus.get<Boolean>("event_vip_guide_close").observe(this, vipGuideCloseObserver)
        //键盘切换
        LiveEventBus.get<Boolean>("keyboard_close").observeForever(imeCloseObserver)

        // A true payload re-queries the unread flag behind the profile screen's hasUnreadNotify
        // badge; a false payload is ignored.
        LiveEventBus.get<Boolean>("event_site_msg_update").observe(this) {
            if (it) viewModel.getIsHaveNewSiteMsg()
        }

        viewModel.uploadLogan(this)

        // First routing pass; at this point intoType still holds whatever value it had at
        // construction, DEFAULT_INTO unless something assigned it earlier.
        initShow()

    }

    /**
     * Set false when an ad request starts and back to true on close, error, timeout, cache or
     * skip; while false, showScreenAd skips the request and runs its callback at once.
     */
    private var isAdReady = true

    /**
     * Recursive popup chain whose recursion ends because every step sets its "showed" flag before
     * calling back in. Example for a fresh non-VIP, non-market user: call 1 opens the VIP page and
     * marks the guide shown; the close event brings call 2, which shows the upgrade guide; its
     * completion brings call 3, which requests the ad; call 4 finds all flags set and does
     * nothing.
     */
    fun showMainPop() {

        val isVip = getAccountProvider()?.isVip() == true
        // Only logged; it is the exact negation of the condition tested below, which picks the VIP
        // guide in its else branch.
        val isShowVipGuide = !(getAccountProvider()?.isMarketChannel() == true) && !isVip && !viewModel.getIsShowVipGuide()
        Logger.error("判断会员引导:$isShowVipGuide——${!(getAccountProvider()?.isMarketChannel() == true)}————${!isVip}————${!viewModel.getIsShowVipGuide()}")
        Logger.error("判断升级引导:${!viewModel.getIsShowedUpgradeGuide()}")
        Logger.error("判断插屏引导:${!viewModel.getIsShowedScreenAd()}")
        Logger.error("判断情感值引导:${!HomeCacheUtils.getIsShowedHomeGuide()}")

        // Market channel, VIP users and users who already saw the VIP guide skip straight to the
        // upgrade and ad steps.
        if ((getAccountProvider()?.isMarketChannel() == true) || isVip || viewModel.getIsShowVipGuide()) {
            if (!viewModel.getIsShowedUpgradeGuide()) {
                // Sets the flag that composes RecommendGoodTip; the completion lambda marks the
                // upgrade step done and moves the chain on to the ad step.
                viewModel.putIsShowUpgradeGuide(true) {
                    viewModel.putIsShowedUpgradeGuide(true)
                    Logger.error("显示引导1111")
                    showMainPop()
                }
            } else {
                // Reached only after the upgrade step is recorded; the ad callback marks the ad
                // step done, so the next call ends the chain.
                if (!viewModel.getIsShowedScreenAd()) {
                    showScreenAd {
                        viewModel.putIsShowedScreenAd(true)
                        Logger.error("显示引导2222")
                        showMainPop()
                    }
                }
            }
        } else {
            // Records GUIDE as the VIP entry type before opening the VIP page; the chain continues
            // later through vipGuideCloseObserver rather than here.
            vipProviderApi?.saveIntoVipType(IntoVipType.GUIDE)
            navigateToVipPage(ApplicationUtils.context)
            // Marking the guide shown here keeps later showMainPop calls from reopening the VIP
            // page.
            viewModel.putIsShowVipGuide(true)
        }

    }

    /**
     * Time of the last ad request, passed to isShowAd for its frequency decision; 0 means no
     * request yet from this activity instance.
     */
    private var lastAdShowTime: Long = 0

    /**
     * Tries one full-screen video ad. callBack runs immediately when any gate fails, and otherwise
     * from onAdClose, onError or onTimeout, so callers can chain the next step on it.
     */
    fun showScreenAd(callBack: () -> Unit) {
        // Three gates: not VIP, checkCurrAllChannelIsHave not returning false (a null provider
        // counts as allowed), and not review mode.
        if ((getAccountProvider()?.isVip() != true) && (getMineProviderApi()?.checkCurrAllChannelIsHave() != false) && !viewModel.getIsReviewMode()) {
            // Ad unit id read from the "appKeyConfig" app config; when the config or the field is
            // null, no ad is requested.
            val screenAdId = launcherProvider?.getConfigValues<AppConfigBean>("appKeyConfig")?.screenAdId
            // Compared with true, so a null home provider counts as "do not show".
            val isShowAd = getHomeProvider()?.isShowAd(AdTypeEnum.AD_FULL_SCREEN, lastAdShowTime) == true

            if (screenAdId != null && isShowAd && isAdReady) {
                Logger.error("显示插屏广告333")
                UmManager.stat(StatConstants.screen_Request)
                // Cleared before the request so taps on other tabs during loading cannot start a
                // second request.
                isAdReady = false
                // The loading overlay is dropped after 3000 ms even if the ad SDK stays silent;
                // onFullScreenVideoAdLoad, onError and onTimeout can drop it sooner.
                viewModel.setLoading(true)
                // 3秒后关闭加载框
                viewModel.delay(3000) {
                    viewModel.setLoading(false)
                }

                // Stamped when the request starts, not when the ad appears, so a failed request
                // still counts for the next isShowAd check.
                lastAdShowTime = System.currentTimeMillis()

                // Built for this activity and its lifecycleScope, which Android cancels when the
                // activity is destroyed.
                val fullVideoConfig =
                    TogetherAdv.fullVideoConfig().setCodeId(screenAdId).setActivity(this)
                        .scope(this.lifecycleScope)
                fullVideoConfig.setFullScreenVideoAdvListener(object : FullScreenVideoAdvListener {
                    override fun onAdClicked(slotId: String?) {}

                    // Normal end of a shown ad: readiness is restored and the caller's next step
                    // runs.
                    override fun onAdClose() {
                        isAdReady = true
                        callBack()
                    }

                    // Failure also clears the overlay, continues the chain, and reports the reason
                    // and slot id, substituting "unknown" for nulls.
                    override fun onError(slotId: String?, msg: String?) {
                        isAdReady = true
                        viewModel.setLoading(false)
                        callBack()
                        UmManager.stat(StatConstants.screen_Fail, mapOf("reason" to (msg ?: "unknown"), "code" to (slotId ?: "unknown")))
                    }

                    // A cached ad only restores readiness; it does not continue the chain.
                    override fun onFullScreenVideoAdCache(slotId: String?) {
                        isAdReady = true
                    }

                    override fun onFullScreenVideoAdLoad(slotId: String?) {
                        viewModel.setLoading(false)
                    }

                    override fun onTimeout() {
                        isAdReady = true
                        viewModel.setLoading(false)
                        callBack()
                        UmManager.stat(StatConstants.screen_Fail, mapOf("reason" to "加载超时", "code" to screenAdId))
                    }

                    override fun onVideoComplete(slotId: String?) {}

                    // Read-modify-write of the persisted ad counters, incrementing
                    // fullScreenAdCount once per displayed ad.
                    override fun onAdShow(slotId: String?) {
                        // 统计全屏显示次数+1
                        HomeCacheUtils.putAdShowConfig(HomeCacheUtils.getAdShowConfig().also { it.fullScreenAdCount++ })
                        UmManager.stat(StatConstants.screen_Show)
                    }

                    // Skip only restores readiness; the chain moves on only through the close,
                    // error or timeout callbacks.
                    override fun onAdSkip(slotId: String?) {
                        isAdReady = true
                    }
                })
                fullVideoConfig.showFullScreenVideoAdv()
            } else {
                // Config id missing, frequency check failed, or a request is already pending.
                callBack()
            }
        } else {
            callBack()
        }

    }

    /**
     * Runs after the ad-channel and login strategy callback plus a 500 ms delay, then follows
     * exactly one branch. Only the final else reaches showMainPop, so launching through a shortcut
     * type skips the popup chain for that pass. INTIMACY_INTO requests an ad with an empty
     * callback, so it never records the ad step.
     */
    fun initShow() {
        viewModel.getAdChannelAndLoginStrategy { _, _ ->
            viewModel.delay(500) {
                // The static pendingKbVideoAd flag also enters this branch whatever intoType is;
                // clearing it first makes it fire once.
                if (intoType == IntoMainType.KB_VIDEO_AD_INTO || IntoMainType.pendingKbVideoAd) {
                    IntoMainType.pendingKbVideoAd = false
                    Logger.error("激励视频链路 KB_VIDEO_AD_INTO（兆底命中：${IntoMainType.pendingKbVideoAd}）")
                    val videoAdId = launcherProvider?.getConfigValues<AppConfigBean>("appKeyConfig")?.videoAdId
                    navigateToBrinelorVideoAdPage(ApplicationUtils.context, videoAdId, 2)
                } else if (intoType == IntoMainType.VIP_INTO) {
                    navigateToVipPage(ApplicationUtils.context)
                } else if (intoType == IntoMainType.SETTING_INTO) {
                    navigateToSettingsPage(ApplicationUtils.context, "setting")
                } else if (intoType == IntoMainType.SOUND_INTO) {
                    navigateToSettingsPage(ApplicationUtils.context, "sound")
                } else if (intoType == IntoMainType.TIMBRE_INTO) {
                    navigateToSettingsPage(ApplicationUtils.context, "TIMBRE")
                } else if (intoType == IntoMainType.SEX_JOIN) {
                    navigateToSettingsPage(ApplicationUtils.context, "sex")
                } else if (intoType == IntoMainType.CLICK_READ_INTO) {
                    // In-app accessibility settings open only when the service is enabled and
                    // MMKV's "serviceIsRunning" is true; otherwise the system accessibility screen
                    // opens and the guide page is pushed as well.
                    if (PermissionsUtils.enableAccessibilityService(VestUtils.getAccessibilityServicePath()) && MMKVManager.getBoolean("serviceIsRunning", false)) {
                        navigateToSettingsPage(ApplicationUtils.context, "accessibility_setting")
                    } else {
                        PermissionsUtils.openAccessibilitySettings(VestUtils.getAccessibilityServicePath())
                        navigateToBrinelorGuidePage(ApplicationUtils.context, 2)
                    }
                } else if (intoType == IntoMainType.SKIN_INTO) {
                    // The key is stored before the tab switch so HomeScreen starts on it; "skin"
                    // and "common" must match the HomeTopTabItem keys built in
                    // ActivityRootComponent.
                    viewModel.setInitialSelectedKey("skin")
                    viewModel.setSelectedTabName(getString(R.string.tab_home))
                } else if (intoType == IntoMainType.COURSE_INTO) {
                    viewModel.setSelectedTabName(getString(R.string.tab_tutorial))
                } else if (intoType == IntoMainType.CLICK_COMMON_MORE_INTO) {
                    viewModel.setSelectedTabName(getString(R.string.tab_home))
                    viewModel.setInitialSelectedKey("common")
                } else if (intoType == IntoMainType.OCR_INTO) {
                    // Navigation happens only inside the permission callback.
                    PermissionsUtils.requestCameraPermissions(this@MainActivity) {
                        navigateToBrinelorOcrPage(ApplicationUtils.context)
                    }
                } else if (intoType == IntoMainType.INTIMACY_INTO) {
                    showScreenAd {}
                } else {
                    showMainPop()
                }
            }
        }
    }

    /**
     * setIntent makes later getIntent calls see the new intent; the extra replaces intoType and
     * routing runs again. With no extra this is DEFAULT_INTO, and showMainPop becomes a no-op once
     * all its flags are set.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intoType = intent.getStringExtra("intoType") ?: IntoMainType.DEFAULT_INTO

        initShow()
    }

    /**
     * Refreshes state that other pages may have changed while this one was hidden: local user
     * info, IME state, pay info with VIP status, and accessibility state.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setUserInfo(getAccountProvider()?.getUserInfoLocal())
        viewModelSkin.checkImeState()
        viewModel.initPayInfoBean {
            viewModel.setIsVip(getAccountProvider()?.isVip() == true)
            // isStopEd is read when this callback runs, while onResume clears it on its last line.
            if (isStopEd) {
                viewModel.refreshCountDown()
            }
        }
        viewModel.initAccessibilityEnable()
        // Closes any keyboard left open when the user returns.
        hideSoftKeyboard(this)

        isStopEd = false
    }

    /**
     * Set true in onStop and cleared in onResume; onResume's pay-info callback reads it to decide
     * whether to refresh the countdown.
     */
    var isStopEd: Boolean = false
    override fun onStop() {
        super.onStop()
        isStopEd = true
        // Stops voice playback whenever the activity is no longer visible.
        VoiceUtils.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the observeForever registration needs removal; the two observe(this) registrations
        // are bound to the lifecycle.
        LiveEventBus.get<Boolean>("keyboard_close").removeObserver(imeCloseObserver)
    }

    /**
     * Each collectAsState subscribes to a view model flow and recomposes on change. The body has a
     * weighted content area chosen by selected tab title, a bottom tab bar, and three overlays
     * stacked in order: skin try-out input, loading, upgrade guide.
     */
    @Composable
    override fun ActivityRootComponent() {
        val imeState = viewModelSkin.currImeState.collectAsState()
        val accessibilityEnable = viewModel.accessibilityEnable.collectAsState()

        val isVip = viewModel.isVip.collectAsState()
        val userInfo = viewModel.userInfo.collectAsState()
        val selectedTabName = viewModel.selectedTabName.collectAsState()
        val phoneStr = viewModel.phoneStr.collectAsState()
        val isHaveNewSiteMsg = viewModel.isHaveNewSiteMsg.collectAsState()
        val isLoading = viewModel.isLoading.collectAsState()

        val courseList = viewModelCourse.courseList.collectAsState()

        val skinList = viewModelSkin.skinList.collectAsState()
        val selectSkin = viewModelSkin.selectSkin.collectAsState()
        val isShowSkinTry = viewModelSkin.isShowSkinTry.collectAsState()
        val content = viewModelSkin.content.collectAsState()

        val currPayGoodsInfo = viewModel.currPayGoodsInfo.collectAsState()
        val upgradeGoodInfo = viewModel.upgradeGoodInfo.collectAsState()
        val upgradePayWay = viewModel.upgradePayWay.collectAsState()
        val prev_pay_out_trade_no = viewModel.prev_pay_out_trade_no.collectAsState()
        val isShowUpgradeGuide = viewModel.isShowUpgradeGuide.collectAsState()
        val commonList = viewModel.commonList.collectAsState()
        val playContent = viewModel.playContent.collectAsState()

        val contentFocusRequester = remember { FocusRequester() }
        val keyboard = LocalSoftwareKeyboardController.current
        // Time of the last back press; remember keeps it across recompositions, and 0 means none
        // yet.
        var lastClickTime by remember { mutableStateOf(0L) }

        val initialSelectedKey = viewModel.initialSelectedKey.collectAsState()

        // Double-back exit. Example: a press at t=10000 ms only shows the toast and stores 10000;
        // a press at 11500 gives 1500 < 2000 and calls finishAffinity; a press at 12500 instead
        // gives 2500 and toasts again. The first press always toasts, because the current time
        // minus 0 is far above 2000.
        BackHandler {
            // 获取当前时间
            val currentTime = System.currentTimeMillis()
            // 判断两次点击的时间间隔是否小于2000毫秒
            if (currentTime - lastClickTime < 2000) {
                // 如果是，则执行退出应用的操作
                finishAffinity()
            } else {
                // 如果不是，则弹出Toast提示再次点击退出
                lastClickTime = currentTime
                ToastUtils.toast("再按一次退出")
            }
        }

        // Tab titles double as selection keys, since selectedTabName is compared with tab.title
        // both here and in the when below.
        tabs = listOf(
            TabItem(
                icon = R.drawable.ic_home_select_icon,
                unicon = R.drawable.ic_home_unselect_icon,
                title = stringResource(R.string.tab_home),
                index = 0
            ),
            TabItem(
                icon = R.drawable.ic_course_select_icon,
                unicon = R.drawable.ic_course_unselect_icon,
                title = stringResource(R.string.tab_tutorial),
                index = 1
            ),
            TabItem(
                icon = R.drawable.ic_vip_select_icon,
                unicon = R.drawable.ic_vip_unselect_icon,
                title = stringResource(R.string.tab_member),
                index = 2
            ),
            TabItem(
                icon = R.drawable.ic_mine_select_icon,
                unicon = R.drawable.ic_mine_unselect_icon,
                title = stringResource(R.string.tab_profile),
                index = 3
            )
        )
        // Compose context used for the course video page and pay page navigation; most other
        // navigation uses ApplicationUtils.context.
        val context = LocalContext.current

        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth().weight(1f).background(Color.White)
                ) {
                    // When isShowSkinAndReplayTopLevel returns true, only the "common" top tab
                    // exists; otherwise "skin" comes first.
                    val homeTopTabs = if (isShowSkinAndReplayTopLevel()) {
                        listOf(HomeTopTabItem("common", "常用语"))
                    } else {
                        listOf(HomeTopTabItem("skin", "皮肤"), HomeTopTabItem("common", "常用语"))
                    }
                    // The member tab has no branch because tapping it opens the VIP page without
                    // changing the selection; any unknown title renders nothing.
                    when (selectedTabName.value) {
                        stringResource(R.string.tab_home) -> {
                            HomeScreen(
                                homeTopTabs,
                                initialSelectedKey.value,
                                selectSkin.value,
                                skinList.value,
                                { viewModelSkin.getSkinList() },
                                { skin ->
                                    if (imeState.value == 0) {
                                        // imeState 0 opens the IME settings, 1 opens the system
                                        // input method picker, and any other value applies the
                                        // skin and then opens the try-out input.
                                        launcherProvider?.jumpToImeSetting(ApplicationUtils.context)
                                    } else if (imeState.value == 1) {
                                        launcherProvider?.openImeSelector(ApplicationUtils.context)
                                    } else {
                                        viewModelSkin.setSelectSkin(skin) {
                                            viewModelSkin.setIsShowSkinTry(true)
                                        }
                                    }
                                },
                                { viewModel.initCommonList() },
                                playContent.value,
                                commonList.value,
                                {
                                    // Plays the tapped common phrase through the COMMON
                                    // text-to-speech type.
                                    viewModel.playVoice(TTSType.COMMON, it)
                                }
                            ) {
                                // On top-tab change, stops tracking the playing phrase and stores
                                // the new key so the choice survives recomposition.
                                viewModel.setPlayContent(null)
                                viewModel.setInitialSelectedKey(it.key)
                            }
                        }

                        stringResource(R.string.tab_tutorial) -> {
                            CourseComponent(
                                list = courseList.value,
                                clickCallBack = { bean ->
                                    bean?.let {
                                        // Navigates only when the course has a URL; a null title
                                        // falls back to a default label.
                                        it.url?.let { url ->
                                            navigateToBrinelorVideoPage(
                                                context,
                                                it.title ?: "教程",
                                                url
                                            )
                                        }
                                    }
                                }) {
                                // Trailing lambda used by CourseComponent to request the course
                                // list.
                                viewModelCourse.getAllCourseList(1)
                            }
                        }


                        stringResource(R.string.tab_profile) -> {
                            // isDarkMode is fed the VIP flag, with null treated as false.
                            ProfileScreen(
                                bean = userInfo.value,
                                isAccessibilityEnabled = accessibilityEnable.value,
                                isDarkMode = isVip.value ?: false,
                                nickname = phoneStr.value,
                                hasUnreadNotify = isHaveNewSiteMsg.value,
                                showCallBack = {
                                    viewModel.getIsHaveNewSiteMsg()
                                },
                                clickListener = {
                                    when (it) {
                                        ProfileClickType.CLICK_POSITION_MINE -> {
                                            // Phone-logged-in users open their info page; everyone
                                            // else goes to login, whose loading callback drives
                                            // the overlay.
                                            if (getAccountProvider()?.isPhoneLogin() == true) {
                                                navigateToUserInfoPage(ApplicationUtils.context)
                                            } else {
                                                getAccountProvider()?.navigateToLogin(false) { loading ->
                                                    viewModel.setLoading(loading)
                                                }
                                            }
                                        }

                                        ProfileClickType.CLICK_POSITION_VIP -> {
                                            //事件统计
                                            UmManager.stat(StatConstants.minePage_VIP_Click)
                                            // Records USERCENTER as the VIP entry type, separate
                                            // from the HOME type used by the bottom bar.
                                            vipProviderApi?.saveIntoVipType(IntoVipType.USERCENTER)
                                            navigateToVipPage(ApplicationUtils.context)
                                        }

                                        ProfileClickType.CLICK_POSITION_CUSTOMER -> {
                                            // Loading stays on until queryCustomer answers. From
                                            // result.custom the code takes the first entry whose
                                            // lv and hv pass compareSimple, else the first entry;
                                            // runCatching swallows any failure in that lookup or
                                            // the jump.
                                            viewModel.setLoading(true)
                                            viewModel.queryCustomer { code, result, msg ->
                                                viewModel.setLoading(false)
                                                kotlin.runCatching {
                                                    val custometOne = result?.custom?.find {
                                                        compareSimple(
                                                            it.lv,
                                                            it.hv
                                                        )
                                                    }
                                                        ?: result?.custom?.firstOrNull()
                                                    Logger.error("客服信息：" + custometOne?.toJson())
                                                    getMineProviderApi()?.jumpToWxKeFu(
                                                        custometOne?.c,
                                                        custometOne?.a,
                                                        custometOne?.url
                                                    )
                                                }
                                                // The server message is toasted on every answer,
                                                // success included.
                                                ToastUtils.toast(msg)
                                            }
                                        }

                                        ProfileClickType.CLICK_POSITION_SETTING -> {
                                            navigateToSettingsPage(ApplicationUtils.context, "setting")
                                        }

                                        ProfileClickType.CLICK_POSITION_REPORT -> {
                                            navigateToSettingsPage(ApplicationUtils.context, "feedback")
                                        }

                                        ProfileClickType.CLICK_POSITION_ABOUT -> {
                                            navigateToSettingsPage(ApplicationUtils.context, "about_us")
                                        }

                                        ProfileClickType.CLICK_POSITION_VERSION -> {
                                            navigateToSettingsPage(
                                                ApplicationUtils.context,
                                                "version_info"
                                            )
                                        }

                                        ProfileClickType.CLICK_POSITION_NOTIFY -> {
                                            navigateToSettingsPage(ApplicationUtils.context, "site_msg")
                                        }

                                        ProfileClickType.CLICK_POSITION_SOUND -> {
                                            navigateToSettingsPage(ApplicationUtils.context, "sound")
                                        }

                                        ProfileClickType.CLICK_POSITION_KB_CANDTEXT_SIZE -> {
                                            navigateToSettingsPage(
                                                ApplicationUtils.context,
                                                "cand_text"
                                            )
                                        }

                                        ProfileClickType.CLICK_POSITION_HW_THICKNESS -> {
                                            navigateToSettingsPage(
                                                ApplicationUtils.context,
                                                "hw_thickness"
                                            )
                                        }

                                        ProfileClickType.CLICK_POSITION_TIMBRE -> {
                                            navigateToSettingsPage(
                                                ApplicationUtils.context,
                                                "TIMBRE"
                                            )
                                        }

                                        // Opens the privacy policy in the in-app web page, titled
                                        // from a string resource.
                                        ProfileClickType.CLICK_POSITION_PRIVATE -> {
                                            navigateToBrinelorWebPage(
                                                ApplicationUtils.context,
                                                getString(R.string.private_protocol_05),
                                                Constants.privacy(),
                                            )
                                        }

                                        ProfileClickType.CLICK_VIP_SUB_MANAGE -> {
                                            navigateToSettingsPage(
                                                ApplicationUtils.context,
                                                "vip_sub_manage"
                                            )
                                        }

                                        ProfileClickType.CLICK_SEX_SETTING -> {
                                            navigateToSettingsPage(ApplicationUtils.context, "sex")
                                        }

                                        ProfileClickType.CLICK_ACCESSIBILITY -> {
                                            navigateToSettingsPage(
                                                ApplicationUtils.context,
                                                "accessibility_setting"
                                            )
                                        }

                                        else -> {}
                                    }
                                })
                        }

                        else -> {

                        }
                    }

                }

                Spacer(
                    modifier = Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFF3F3F3))
                )

                // Height comes from the width: on a 360 dp wide screen the bar is 360 / 5.733333 ≈
                // 62.8 dp tall, and the navigation bar padding is taken from inside that height.
                Box(
                    modifier = Modifier.fillMaxWidth().aspectRatio(5.733333f).background(Color.White)
                        .navigationBarsPadding()
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.SpaceAround
                    ) {
                        // Each tap gives vibration and sound only when the mine provider returns
                        // true for them; null skips both.
                        tabs?.forEach { tab ->
                            TabItemComponent(tab, selectedTabName.value == tab.title) {
                                getMineProviderApi()?.vibrationEnabled?.let {
                                    if (it) {
                                        VibrationSoundManager.performVibration()
                                    }
                                }
                                getMineProviderApi()?.soundEnabled?.let {
                                    if (it) {
                                        VibrationSoundManager.performSound()
                                    }
                                }

                                // The member tab opens the VIP page with HOME as its entry type;
                                // every other tab first tries an ad with an empty callback and
                                // then switches at once, without waiting for the ad.
                                if (tab.title == getString(R.string.tab_member)) {
                                    //事件统计
                                    UmManager.stat(StatConstants.minePage_VIP_Click)
                                    vipProviderApi?.saveIntoVipType(IntoVipType.HOME)
                                    navigateToVipPage(ApplicationUtils.context)
                                } else {
                                    showScreenAd {}
                                    viewModel.setSelectedTabName(tab.title)
                                }
                            }
                        }

                    }
                }

            }

            // Local mirror of isShowSkinTry, so the text field is composed before focus is
            // requested.
            var isShowSkinTryInput by remember { mutableStateOf(false) }

            // Re-keyed on each flag change. The 100 ms wait lets the text field attach its
            // FocusRequester, since requestFocus throws if none is attached; the catch keeps such
            // a failure from crashing the effect.
            LaunchedEffect(isShowSkinTry.value) {
                try {
                    if (isShowSkinTry.value) {
                        isShowSkinTryInput = true
                        // 等待输入框显示后再获取焦点并弹出键盘
                        delay(100)
                        contentFocusRequester.requestFocus()
                        keyboard?.show()
                    } else {
                        // The keyboard hides before the overlay leaves composition.
                        keyboard?.hide()
                        isShowSkinTryInput = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (isShowSkinTryInput) {
                // The dim scrim and the close text run the same two calls, closing the overlay and
                // clearing the text.
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .antiShakeClickable {
                            viewModelSkin.setIsShowSkinTry(false)
                            viewModelSkin.setContent("")
                        },
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Row(
                        modifier = Modifier.align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .background(colorResource(R.color.color_FFFFFFFF))
                            .padding(start = 20.dp, top = 15.dp, bottom = 5.dp)
                            .navigationBarsPadding(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Bound to the skin view model's content, which imeCloseObserver also
                        // resets. The default outline is made transparent and a rounded 25 %
                        // border is drawn instead.
                        OutlinedTextField(
                            value = content.value,
                            onValueChange = { viewModelSkin.setContent(it) },
                            modifier = Modifier.weight(1f)
                                .focusRequester(contentFocusRequester)
                                .border(
                                    1.dp,
                                    colorResource(R.color.color_FF212121).copy(alpha = 0.25f),
                                    RoundedCornerShape(25)
                                ),
                            textStyle = TextStyle(fontSize = 14.sp),
                            placeholder = { Text("输入文字体验皮肤") },
                            singleLine = true,
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedBorderColor = Color.Transparent,
                                unfocusedBorderColor = Color.Transparent
                            )
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        Text(
                            text = "关闭",
                            modifier = Modifier.padding(horizontal = 10.dp).antiShakeClickable {
                                viewModelSkin.setIsShowSkinTry(false)
                                viewModelSkin.setContent("")
                            },
                            color = colorResource(R.color.color_FF212121),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }

            /**
             * Loading加载
             */
            LoadingComponent(showOverlay = isLoading.value, text = "请稍等...")


            //升级引导
            when {
                // Shown while isShowUpgradeGuide is true. Closing clears the flag, marks the step
                // done and resumes the chain, so the ad step follows.
                isShowUpgradeGuide.value -> {
                    RecommendGoodTip(
                        currPayGoodsInfo.value,
                        upgradeGoodInfo.value,
                        {
                            viewModel.putIsShowUpgradeGuide(false)
                            viewModel.putIsShowedUpgradeGuide(true)
                            showMainPop()
                        },
                        {
                            // A null account provider counts as needing a phone binding, so
                            // payment always goes through login first.
                            if (getAccountProvider()?.checkIsNeedBindPhone() ?: true) {
                                ToastUtils.toast("请登录后再进行支付")
                                getAccountProvider()?.navigateToLogin(false) { loading ->
                                    viewModel.setLoading(loading)
                                }
                            } else {
                                // Paying marks the upgrade step done without calling showMainPop,
                                // so the ad step waits for a later chain call.
                                viewModel.putIsShowUpgradeGuide(false)
                                viewModel.putIsShowedUpgradeGuide(true)
                                // The pay page opens only when both the upgrade goods and the pay
                                // way are non-null; it also gets the current product id and the
                                // previous trade number, with APP_HOME_UPGRADE as the entry type.
                                upgradeGoodInfo.value?.let { payGoodsInfo ->
                                    upgradePayWay.value?.let { payWay ->
                                        navigateToPayProcessPage(
                                            context,
                                            currPayGoodsInfo.value?.product_id,
                                            prev_pay_out_trade_no.value,
                                            payGoodsInfo,
                                            payWay,
                                            IntoVipType.APP_HOME_UPGRADE
                                        )
                                    }
                                }
                            }
                        }
                    )

                }
            }
        }
    }

}
