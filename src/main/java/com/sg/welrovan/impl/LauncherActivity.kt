/*
 * Runs the app's launch flow as a single Compose screen, where a page-type string held in
 * LauncherViewModel picks what is drawn and each page's callbacks move it to the next type. The
 * shown transitions run sexChoose to imeSetting, imeSetting to splashAd, splashAd to mainPage, and
 * mainPage hands off to the main page and finishes. onCreate chooses the first page from the
 * intent's intoType extra. onResume and an IME-change broadcast receiver both refresh the view
 * model's IME state, so the IME page reacts when the user returns from system settings.
 */
package com.sg.welrovan.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.melberio.api.getAccountProvider
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.LoadingComponent
import com.sg.brisarex.utils.VoiceUtils
import com.sg.meldario.api.navigateToMainPage
import com.sg.meldario.api.bean.IntoMainType
import com.sg.welrovan.api.bean.AppConfigBean
import com.sg.welrovan.impl.cache.LauncherCacheUtils
import com.sg.welrovan.impl.component.BaseLauncherPage
import com.sg.welrovan.impl.component.ImeSettingPage
import com.sg.welrovan.impl.component.PrivacyAgreementPage
import com.sg.welrovan.impl.component.SexChoosePage
import com.sg.welrovan.impl.component.SplashAdPage
import com.sg.welrovan.impl.toplevel.getConfigValuesTopLevel
import com.sg.welrovan.impl.toplevel.jumpToImeSettingTopLevel
import com.sg.welrovan.impl.vm.LauncherViewModel
import com.sg.brinelor.api.navigateToBrinelorWebPage
import com.sg.zalroren.R
import com.sg.um.StatConstants
import com.sg.um.UmManager
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.Logger
import com.google.gson.reflect.TypeToken

class LauncherActivity : BaseActivity() {
    /**
     * Obtained through viewModels(), so the page type and IME state live in the activity-scoped
     * view model rather than in composition.
     */
    val viewModel: LauncherViewModel by viewModels()

    @Composable
    @Suppress("UnrememberedMutableState")
    override fun ActivityRootComponent() {
        // Each collected state recomposes the root whenever the view model emits, so calling
        // setCurrPageType is enough to switch screens.
        val currPageType by viewModel.currPageType.collectAsState()
        val currImeState by viewModel.currImeState.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // holderPage, mainPage and splashAd draw without the BaseLauncherPage frame, and
            // holderPage draws nothing at all. Any type not listed in the inner when shows an
            // empty frame.
            if (currPageType != "holderPage" && currPageType != "mainPage" &&
                currPageType != "splashAd"
            ) {
                BaseLauncherPage {
                    when (currPageType) {
                        "privacyAgreement" -> {
                            PrivacyAgreementPage(
                                { url, title ->
                                    navigateToBrinelorWebPage(ApplicationUtils.context, title, url)
                                },
                                {
                                    // Only the first agreement stores the flag, starts analytics
                                    // and logs in. Taps after the flag is saved do nothing.
                                    if (!LauncherCacheUtils.getIsAgreePrivateAgreement()) {
                                        LauncherCacheUtils.putIsAgreePrivateAgreement(true)
                                        UmManager.init(application)
                                        viewModel.launcherLogin(this@LauncherActivity) {
                                            // The agreement event is posted only after login calls
                                            // back and only while the application reference is
                                            // non-null.
                                            if (ApplicationUtils.application != null) {
                                                LiveEventBus
                                                    .get<Boolean>("event_agree_agreement")
                                                    .post(true)
                                            }
                                        }
                                    }
                                },
                                {
                                    // Declining the agreement just closes the launcher.
                                    finish()
                                }
                            )
                        }
                        "imeSetting" -> {
                            ImeSettingPage(
                                currImeState == 1,
                                {
                                    jumpToImeSettingTopLevel(ApplicationUtils.context)
                                },
                                {
                                    // The safe call means nothing happens if the system returns no
                                    // InputMethodManager.
                                    getSystemService(InputMethodManager::class.java)?.showInputMethodPicker()
                                },
                                {
                                    viewModel.launcherEvent(StatConstants.launcher_Ime_Setting_Close, "ime_close")
                                    // Closing the IME page always moves on to the splash ad,
                                    // whether or not an IME was enabled.
                                    viewModel.setCurrPageType("splashAd")
                                },
                                { initialImeEnabled ->
                                    Logger.error("initialImeEnabled: $initialImeEnabled")
                                    // An already enabled IME counts as a switch, otherwise as an open
                                    if (initialImeEnabled) {
                                        viewModel.launcherEvent(StatConstants.launcher_Ime_Setting_Switch, "ime_switch")
                                    } else {
                                        viewModel.launcherEvent(StatConstants.launcher_Ime_Setting_Open, "ime_open")
                                    }
                                },
                                {
                                    viewModel.launcherEvent(StatConstants.launcher_Ime_Setting_Show, "ime_setting")
                                }
                            )
                        }
                        "sexChoose" -> {
                            // The gender defaults to 1 when there is no account provider or it
                            // reports no gender. Both choosing and skipping lead to imeSetting,
                            // and the choose path ignores the result of updateSex.
                            SexChoosePage(
                                getAccountProvider()?.getUserGender() ?: 1,
                                { sex ->
                                    viewModel.updateSex(sex) { _, _, _ ->
                                        viewModel.setCurrPageType("imeSetting")
                                    }
                                },
                                {
                                    viewModel.setCurrPageType("imeSetting")
                                },
                                {
                                    viewModel.launcherEvent(StatConstants.launcher_Sex_Choose_Show, "sex")
                                }
                            )
                        }
                    }
                }
            } else {
                when {
                    // These calls run once from a composition effect. The intoType falls back to
                    // LAUNCHER_INTO when the current intent has none.
                    currPageType == "mainPage" -> {
                        // finish() after navigating takes the launcher off the back stack, so Back
                        // from the main page does not come back here.
                        LaunchedEffect(Unit) {
                            viewModel.launcherEvent(StatConstants.launcher_Main_Page_Show, "main_page")
                            navigateToMainPage(ApplicationUtils.context, intent?.getStringExtra("intoType") ?: IntoMainType.LAUNCHER_INTO)
                            finish()
                        }
                    }
                    currPageType == "splashAd" -> {
                        // The config is parsed into AppConfigBean on every recomposition of this
                        // branch.
                        val config = getConfigValuesTopLevel("appKeyConfig", object : TypeToken<AppConfigBean>() {})
                        // A missing config or a missing splashAdId skips the ad and goes straight
                        // to mainPage.
                        config?.splashAdId?.let {
                            SplashAdPage(
                                it,
                                {
                                    viewModel.setCurrPageType("mainPage")
                                },
                                {
                                    viewModel.launcherEvent(StatConstants.launcher_Splash_Ad_Show, "ad")
                                }
                            )
                        } ?: kotlin.run {
                            viewModel.setCurrPageType("mainPage")
                        }
                    }
                    else -> {}
                }
            }

            // Drawn last inside the Box, so the loading overlay covers whichever page is showing.
            LoadingComponent(showOverlay = isLoading, text = stringResource(R.string.text_loading))
        }
    }

    /**
     * Tells BaseActivity to hide the navigation bar for this screen.
     */
    override fun hideNavigationBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // If intoType equals KB_VIDEO_AD_INTO, the flow jumps straight to mainPage. Any other or
        // missing value starts at privacyAgreement.
        val type = if (intent?.getStringExtra("intoType") == IntoMainType.KB_VIDEO_AD_INTO) {
            "mainPage"
        } else {
            "privacyAgreement"
        }
        // The start page is set and the receiver registered before super.onCreate runs, so both
        // are ready when the base class starts.
        viewModel.setCurrPageType(type, this)
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives exactly as
        // long as the activity.
        registerReceiver(receiver, IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED))
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent matters because the mainPage branch reads intoType from intent when
        // it navigates.
        setIntent(intent)
        val intoType = intent.getStringExtra("intoType")
        Logger.error("激励视频链路 onNewIntent，intoType：${intoType}")
        // The pendingKbVideoAd flag also forces mainPage, even when the new intent carries a
        // different intoType.
        if (intoType == IntoMainType.KB_VIDEO_AD_INTO || IntoMainType.pendingKbVideoAd) {
            viewModel.setCurrPageType("mainPage", this)
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-checking on every resume picks up changes made in the system IME settings the user
        // was sent to.
        viewModel.checkImeState()
    }

    override fun onStop() {
        super.onStop()
        // Stops any voice playback once the activity is no longer visible.
        VoiceUtils.stop()
    }

    /**
     * Created as a field during construction, so it already exists when onCreate registers it.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action
            if (action == Intent.ACTION_INPUT_METHOD_CHANGED) {
                // IME changes are ignored until the privacy agreement is stored. After that, any
                // change forces the imeSetting page, even if another page is showing.
                if (LauncherCacheUtils.getIsAgreePrivateAgreement()) {
                    viewModel.checkImeState()
                    viewModel.setCurrPageType("imeSetting")
                }
            }
        }
    }
}
