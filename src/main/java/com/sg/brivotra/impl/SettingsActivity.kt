/*
 * Shows one of several settings screens in a single activity, with the screen picked by the string
 * key in `screenType`. That key sets both the top bar title and which component fills the body.
 * `onCreate` starts the view model loads, and the composable follows the view model's StateFlows
 * through `collectAsState`, so results shown on screen update when the flows emit. A confirm
 * dialog, a dialect sheet and a loading overlay sit beside the body column and are shown by their
 * own state flags. `onResume` reloads the sound toggles and the accessibility service state
 * whenever the activity comes back to the front.
 */
package com.sg.brivotra.impl

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.melberio.api.getAccountProvider
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.BaseRootComponent
import com.sg.brisarex.components.LoadingComponent
import com.sg.brisarex.components.TopBar
import com.sg.brisarex.constants.Constants
import com.sg.brisarex.utils.TTSType
import com.sg.meldario.api.bean.ProfileClickType
import com.sg.meldario.api.getHomeProvider
import com.sg.brinelor.api.navigateToBrinelorGuidePage
import com.sg.brinelor.api.navigateToBrinelorVideoPage
import com.sg.brinelor.api.navigateToBrinelorWebPage
import com.sg.brivotra.api.navigateToRefundRulesPage
import com.sg.brivotra.api.navigateToSettingsPage
import com.sg.brivotra.impl.cache.MineCacheUtils
import com.sg.brivotra.impl.component.AboutUsRootComponent
import com.sg.brivotra.impl.component.AccessibilitySettingComponent
import com.sg.brivotra.impl.component.CandTextSizeComponent
import com.sg.brivotra.impl.component.ConfimgComponent
import com.sg.brinelor.impl.component.DialectSelection
import com.sg.brivotra.impl.component.FeedBackComponent
import com.sg.brivotra.impl.component.HwThicknessComponent
import com.sg.brivotra.impl.component.SettingComponent
import com.sg.brivotra.impl.component.SexChoosePage
import com.sg.brivotra.impl.component.SiteMsgComponent
import com.sg.brivotra.impl.component.SoundComponent
import com.sg.brivotra.impl.component.TimbreComponent
import com.sg.brivotra.impl.component.VersionInfoComponent
import com.sg.brivotra.impl.component.VipSubscribeManageComponent
import com.sg.brivotra.impl.vm.MineViewModel
import com.sg.zenberix.PermissionsUtils
import com.sg.zalroren.R
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.ToastUtils
import com.sg.beldelix.VestUtils
import com.sg.beldelix.appVersionName
import com.sg.beldelix.hideSoftKeyboard

/**
 * Each settings sub-screen is opened by calling `navigateToSettingsPage` with one of the keys this
 * class switches on, such as "sound" or "about_us".
 */
class SettingsActivity : BaseActivity() {

    /**
     * `viewModels()` creates the view model lazily on first access and scopes it to this activity,
     * so it outlives configuration changes.
     */
    val viewModel: MineViewModel by viewModels()

    @JvmField
    var screenType = ""

    /**
     * Every state read below comes from StateFlows, because `collectAsState()` without an initial
     * value exists only for StateFlow. Any emission recomposes the screens that read it.
     */
    @Composable
    override fun ActivityRootComponent() {
        /*整体界面*/
        val siteMsgList by viewModel.siteMsgList.collectAsState()
        // `remember` keeps these flags across recompositions but not across a configuration
        // change, since they are not saveable.
        val showAgreementDialog = remember { mutableStateOf(false) }
        // This one flag drives the dialect sheet. It is set from the timbre row on the "setting"
        // screen and from the dialect click on the "TIMBRE" screen.
        val showDialectSheet = remember { mutableStateOf(false) }
        val isVip by viewModel.isVip.collectAsState()
        val isMerchant by viewModel.isMerchant.collectAsState()
        val vipExpireTime by viewModel.vipExpireTime.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        // The app list feeds the per-app switches on the accessibility screen.
        val animoData by viewModel.appList.collectAsState()
        val dialectData by viewModel.dialectList.collectAsState()
        val selectDialect by viewModel.selectDialect.collectAsState()
        /*音色选择*/
        val voiceList by viewModel.voiceList.collectAsState()
        val selectedVoice by viewModel.selectedVoice.collectAsState()
        /*无障碍*/
        val enableAccessibilityService by viewModel.enableAccessibilityService.collectAsState()

        // The block runs again only when `screenType` differs from the previous composition. For
        // "site_msg", the message request is therefore made on the first composition and not on
        // every recomposition.
        val title = remember(screenType) {
                when (screenType) {
                    "TIMBRE" -> "音色设置"
                    "hw_thickness" -> "键盘手写笔画粗细"
                    "feedback" -> "投诉与举报"
                    "version_info" -> "版本号"
                    "sex" -> "性别设置"
                    "sound" -> "震动音效"
                    "cand_text" -> "键盘候选字大小"
                    "site_msg" -> {
                        // The fetch sits inside the title computation. Its result arrives later
                        // through `siteMsgList`, which the "site_msg" body reads.
                        viewModel.getSiteMsgList()
                        "消息中心"
                    }
                    "vip_sub_manage" -> "订阅管理"
                    "accessibility_setting" -> "语音点读"
                    "about_us" -> "关于我们"
                    "setting" -> "设置"
                    else -> ""
                }
            }

        // The body column and the three overlay components after it are all passed as content to
        // the root component.
        BaseRootComponent {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                TopBar(
                    title = title,
                    onBackClick = {
                        hideSoftKeyboard(this@SettingsActivity)
                        finish()
                    }
                )
                // A key that matches no branch renders nothing between the top bar and the spacer.
                when (screenType) {
                    "setting" -> {
                        SettingComponent(
                            clickListener = { clickType ->
                                when (clickType) {
                                    // The timbre row opens the dialect sheet in place instead of
                                    // navigating to the "TIMBRE" screen.
                                    ProfileClickType.CLICK_POSITION_TIMBRE -> showDialectSheet.value = true
                                    ProfileClickType.CLICK_POSITION_SOUND ->
                                        navigateToSettingsPage(ApplicationUtils.context, "sound")
                                    ProfileClickType.CLICK_POSITION_ABOUT ->
                                        navigateToSettingsPage(ApplicationUtils.context, "about_us")
                                    // The privacy page opens in the web page screen, with the
                                    // string resource as its title and `Constants.privacy()` as
                                    // its address.
                                    ProfileClickType.CLICK_POSITION_PRIVATE ->
                                        navigateToBrinelorWebPage(
                                            ApplicationUtils.context,
                                            getString(R.string.private_protocol_05),
                                            Constants.privacy()
                                        )
                                    ProfileClickType.CLICK_POSITION_HW_THICKNESS ->
                                        navigateToSettingsPage(ApplicationUtils.context, "hw_thickness")
                                    ProfileClickType.CLICK_POSITION_KB_CANDTEXT_SIZE ->
                                        navigateToSettingsPage(ApplicationUtils.context, "cand_text")
                                    else -> {}
                                }
                            }
                        )
                    }
                    "about_us" -> {
                        // The component gets the current cached flag, and its callback writes the
                        // new value back to the cache.
                        AboutUsRootComponent(
                            MineCacheUtils.personalizedAdsEnabled,
                            { enabled ->
                                MineCacheUtils.personalizedAdsEnabled = enabled
                                // The check reads the value back from the cache. Only turning the
                                // flag on posts the event; turning it off posts nothing.
                                if (MineCacheUtils.personalizedAdsEnabled) {
                                    // Posting `true` on "event_init_ad" notifies any LiveEventBus
                                    // observers of that key.
                                    LiveEventBus.get<Boolean>("event_init_ad").post(true)
                                }
                            },
                            onUserAgreementClick = {
                                navigateToBrinelorWebPage(
                                    ApplicationUtils.context,
                                    getString(R.string.text_user_agreement),
                                    Constants.agreement()
                                )
                            }
                        )
                    }
                    "accessibility_setting" -> {
                        // Only the first course of the list fetched with that name is passed. It
                        // is null when there is no home provider or the list is empty.
                        AccessibilitySettingComponent(
                            /*只取第一个*/
                            bean = getHomeProvider()?.getCourseList("语音点读教程")?.firstOrNull(),
                            accessibilitySwitchEnabled = enableAccessibilityService,
                            list = animoData,
                            accessibilityOpenCallBack = {
                                if (!enableAccessibilityService) {
                                    // This runs only while the service is off. It opens the system
                                    // accessibility settings for the service path and then the
                                    // guide page with argument 2.
                                    PermissionsUtils.openAccessibilitySettings(VestUtils.getAccessibilityServicePath())
                                    navigateToBrinelorGuidePage(ApplicationUtils.context, 2)
                                }
                            },
                            videoPlayClick = { course ->
                                if (course != null) {
                                    val url = course.url
                                    // A video opens only when both the course and its url are
                                    // non-null. A missing title falls back to a default label.
                                    if (url != null) {
                                        navigateToBrinelorVideoPage(
                                            this@SettingsActivity,
                                            course.title ?: "教程",
                                            url
                                        )
                                    }
                                }
                            },
                            onAppSwitchChanged = { appName, isAuthorized ->
                                viewModel.updateAppList(appName, isAuthorized)
                            }
                        )
                    }
                    "sound" -> {
                        // These flags are collected inside this branch, so only the sound screen
                        // subscribes to them. Their values come from the cache copy made in
                        // `onResume`.
                        val vibrationEnabled by viewModel.vibrationEnabled.collectAsState()
                        val soundEnabled by viewModel.soundEnabled.collectAsState()
                        val lottieEnabled by viewModel.lottieEnabled.collectAsState()
                        // The three toggle callbacks write only to `MineCacheUtils`. The view
                        // model flags shown here are refreshed from that cache in `onResume`.
                        SoundComponent(
                            vibrationEnabled,
                            soundEnabled,
                            lottieEnabled,
                            { MineCacheUtils.vibrationEnabled = it },
                            { MineCacheUtils.soundEnabled = it },
                            { MineCacheUtils.lottieEnabled = it }
                        )
                    }
                    "cand_text" -> {
                        CandTextSizeComponent()
                    }
                    "site_msg" -> {
                        // `weight(1f)` gives the list all the column height left over, which keeps
                        // the spacer at the bottom.
                        SiteMsgComponent(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            siteMsgList = siteMsgList
                        )
                    }
                    "vip_sub_manage" -> {
                        // Unsubscribe is offered according to `isMerchant`. Its click only opens
                        // the confirm dialog; the action itself runs from that dialog's confirm
                        // callback.
                        VipSubscribeManageComponent(
                            isVip = isVip,
                            canUnsubscribe = isMerchant,
                            expireTime = vipExpireTime,
                            refundRuleClickCallBack = { navigateToRefundRulesPage(ApplicationUtils.context) },
                            unsubscribeClickCallBack = { showAgreementDialog.value = true }
                        )
                    }
                    "feedback" -> {
                        // The loading overlay is turned on before the request and off in the
                        // callback, whatever the outcome.
                        FeedBackComponent(
                            onActionClick = { msg, filePath ->
                                viewModel.setIsLoading(true)
                                viewModel.complaints("1", msg, filePath) { success, _, errorMsg ->
                                    viewModel.setIsLoading(false)
                                    // On success the keyboard is hidden before the toast and
                                    // `finish()`. On failure the screen stays open with the server
                                    // message, so the user can send again.
                                    if (success) {
                                        hideSoftKeyboard(this@SettingsActivity)
                                        ToastUtils.toast("投诉成功")
                                        finish()
                                    } else {
                                        ToastUtils.toast("上传失败：$errorMsg")
                                    }
                                }
                            }
                        )
                    }
                    "version_info" -> {
                        // The version falls back to a fixed string when `appVersionName()` returns
                        // null.
                        val version = appVersionName() ?: "1.0.0"
                        // With `enableUpdate` false, the check-update action only shows a toast.
                        VersionInfoComponent(
                            versionName = version,
                            enableUpdate = false,
                            onCheckUpdate = { ToastUtils.toast("正在检查更新...") }
                        )
                    }
                    "hw_thickness" -> {
                        HwThicknessComponent()
                    }
                    "sex" -> {
                        // The gender falls back to 1 when there is no account provider or it
                        // returns null.
                        val gender = getAccountProvider()?.getUserGender() ?: 1
                        SexChoosePage(
                            defaultSex = gender,
                            clickListener = { sex ->
                                viewModel.updateSex(sex) { success, _, errorMsg ->
                                    if (success) {
                                        ToastUtils.toast("修改成功")
                                        // The screen closes only after a successful update. A
                                        // failure leaves it open with the error shown.
                                        finish()
                                    } else {
                                        ToastUtils.toast("修改失败：$errorMsg")
                                    }
                                }
                            }
                        )
                    }
                    "TIMBRE" -> {
                        // Picking a voice stores the selection and then initialises the TTS
                        // engine. A non-empty error is shown as a toast; otherwise a sample is
                        // played with the voice's speaker.
                        TimbreComponent(
                            voices = voiceList,
                            selectedVoice = selectedVoice,
                            dialect = selectDialect,
                            onVoiceSelected = { voice ->
                                viewModel.initSelectedVoice(voice)
                                viewModel.initTTSEngine { error ->
                                    if (!error.isNullOrEmpty()) {
                                        ToastUtils.toast(error)
                                    } else {
                                        viewModel.playVoice(TTSType.VOICE_SETTING, voice.speaker)
                                    }
                                }
                            },
                            onDialectClick = { showDialectSheet.value = true }
                        )
                    }
                }
                // A 14 dp gap closes every screen body, including an empty one.
                Spacer(modifier = Modifier.height(14.dp))
            }
            // Confirming hides the dialog first and then calls `agreementUnsign` with an empty
            // callback, so this screen does not react to the outcome. Cancelling only hides the
            // dialog.
            ConfimgComponent(
                showAgreementDialog,
                {
                    showAgreementDialog.value = false
                    viewModel.agreementUnsign { }
                },
                { showAgreementDialog.value = false }
            )
            // Dismissal hides the sheet only after `viewModel.delay` has waited the milliseconds
            // the sheet passes in. A chosen dialect goes straight to the view model.
            DialectSelection(
                visible = showDialectSheet.value,
                list = dialectData,
                data = selectDialect,
                onDismiss = { delayMillis ->
                    viewModel.delay(delayMillis) { showDialectSheet.value = false }
                },
                onDialectSelected = { dialect -> viewModel.setSelectDialect(dialect) }
            )
            // In this class, only the feedback branch turns the loading flag on and off.
            LoadingComponent(showOverlay = isLoading, text = "请等待...")
        }

    }

    /**
     * Every load runs whatever `screenType` is, so each screen starts the pay info, app list,
     * voice and dialect requests. The selected voice is initialised with null here; the "TIMBRE"
     * screen later calls the same method with the chosen voice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initPayInfo()
        viewModel.getAppList()
        viewModel.initVoiceList()
        viewModel.initSelectedVoice(null)
        viewModel.initDialectData()
    }

    /**
     * These refreshes run on every return to the front, including after the user comes back from
     * the system accessibility settings.
     */
    override fun onResume() {
        super.onResume()
        // The view model flags are copied from the cache, so the switches match the values the
        // toggle callbacks wrote there.
        if(screenType == "sound"){
            viewModel.setVibrationEnabled(enabled = MineCacheUtils.vibrationEnabled)
            viewModel.setSoundEnabled(enabled = MineCacheUtils.soundEnabled)
            viewModel.setLottieEnabled(enabled = MineCacheUtils.lottieEnabled)
        }
        // The service state is checked again so the switch reflects any change made in the system
        // settings.
        if(screenType == "accessibility_setting"){
            viewModel.initEnableAccessibilityService()
        }
    }

}
