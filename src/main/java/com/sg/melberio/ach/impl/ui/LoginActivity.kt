/*
 * Hosts the login screen and switches its content between a one-key login view (type 1) and a
 * phone-number-plus-code view (type 2), as chosen by the view model's current login type. onCreate
 * parses the JSON held in syResult into the number, protocol name and URL, and carrier label that
 * the one-key view shows. If no number results, it forces type 2. The composable collects the view
 * model's login type, login result and loading flags. An effect keyed on the result then posts a
 * login-success event, optionally opens the main page, and finishes the activity.
 */
package com.sg.melberio.ach.impl.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.melberio.ach.impl.component.BaseLoginPage
import com.sg.melberio.ach.impl.component.OneKeyLoginComponent
import com.sg.melberio.ach.impl.component.PhoneLoginComponent
import com.sg.melberio.ach.impl.vm.LoginViewModel
import com.sg.melberio.api.getAccountProvider
import com.sg.melberio.api.bean.AuthCodeBean
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.LoadingComponent
import com.sg.meldario.api.bean.IntoMainType
import com.sg.meldario.api.navigateToMainPage
import com.sg.brinelor.api.navigateToBrinelorWebPage
import com.sg.zalroren.R
import com.sg.beldelix.ApplicationUtils
import com.sg.beldelix.ToastUtils
import com.sg.beldelix.hideSoftKeyboard
import org.json.JSONObject

class LoginActivity : BaseActivity() {

    /**
     * 一键登录返回手机号
     */
    var syResult: String? = null
    /**
     * These four fields are set only in onCreate from syResult, and stay null when syResult is
     * null or its parsing throws early.
     */
    private var phone: String? = null
    private var protocolName: String? = null
    private var protocolUrl: String? = null
    /**
     * Holds a localized carrier label, or null for any carrier code other than the three matched
     * in onCreate.
     */
    private var telecom: String? = null

    private val viewModel: LoginViewModel by viewModels()

    /**
     * When true, both the back button and a successful login open the main page with LAUNCHER_INTO
     * before this activity finishes.
     */
    var isLauncher: Boolean = false

    @Composable
    override fun ActivityRootComponent() {
        LoginRootComponent()
    }

    @Composable
    fun LoginRootComponent() {
        val context = LocalContext.current
        /**
         * 当前选择的是验证码登录还是一键登录
         */
        val currLoginType = viewModel.currLoginType.collectAsState()
        /**
         * 登录结果
         */
        val loginResult = viewModel.loginResultPair.collectAsState()
        /**
         * loading页面
         */
        val isLoading = viewModel.isLoading.collectAsState()
        /**
         *  获取验证码结果
         */
        val authCodeBeanState = remember {
            // Holds the bean from the last successful code request; it stays null until then, and
            // a failed request keeps the previous value.
            mutableStateOf<AuthCodeBean?>(null)
        }

        BaseLoginPage(
            loginType = currLoginType.value,
            onBackClick = {
                if (isLauncher) {
                    // 跳转到launcher页
                    navigateToMainPage(ApplicationUtils.context, IntoMainType.LAUNCHER_INTO)
                }
                hideSoftKeyboard(this)
                finish()
            },
            content = {
                if (currLoginType.value == 1) {
                    // The agreement checkbox starts checked when getAccountProvider() returns
                    // null, because the fallback is true.
                    OneKeyLoginComponent(
                        title = phone,
                        userProtocolName = protocolName,
                        privacyProtocolName = protocolUrl,
                        operatorName = telecom,
                        initialChecked = (getAccountProvider()?.checkIsAgreeLoginPrivacy() ?: true),
                        loginClick = {
                            viewModel.flashLogin()
                        },
                        otherLoginClick = {
                            viewModel.changeLoginType(2)
                        },
                        protocolTipCallBack = {
                            ToastUtils.toast(
                                "请阅读并同意${getString(R.string.private_protocol_05)}和${
                                    getString(
                                        R.string.private_protocol_03
                                    )
                                }"
                            )
                        },
                        linkClick = { title, url ->
                            navigateToBrinelorWebPage(applicationContext, url, title)
                        }
                    )
                } else if (currLoginType.value == 2) {
                    // Reading the state here, inside composition, makes an assignment in the send
                    // callback recompose PhoneLoginComponent with the new bean.
                    val authCodeBean = authCodeBeanState.value
                    PhoneLoginComponent(
                        isAgree = (getAccountProvider()?.checkIsAgreeLoginPrivacy() ?: true),
                        authCodeBean = authCodeBean,
                        protocolTipCallBack = {
                            ToastUtils.toast(
                                "请阅读并同意${getString(R.string.private_protocol_05)}和${
                                    getString(
                                        R.string.private_protocol_03
                                    )
                                }"
                            )
                        },
                        linkClick = { title, url ->
                            navigateToBrinelorWebPage(applicationContext, url, title)
                        },
                        sendCodeClick = { phone ->
                            // 获取验证码
                            viewModel.sendAuthCode(phone, callBack = { authCode, msg ->
                                if (authCode != null) {
                                    authCodeBeanState.value = authCode
                                    ToastUtils.toast(context.getString(R.string.text_auth_code_success))
                                } else {
                                    // When no bean comes back, the view model's message is shown
                                    // as it is.
                                    ToastUtils.toast(msg)
                                }
                            })
                        },
                        loginClick = { phone, code ->
                            // 验证码登录
                            viewModel.phoneCodeLogin(phone, code)
                        }
                    )
                }
            }
        )

        /**
         * 公共loading页面
         */
        LoadingComponent(
            showOverlay = isLoading.value,
            text = stringResource(id = R.string.text_loading)
        )

        // The effect re-runs only when the collected pair changes by equality, so an equal result
        // arriving again does not toast or finish a second time.
        LaunchedEffect(loginResult.value) {
            loginResult.value?.let {
                // A non-null first element marks success; otherwise the second element is appended
                // to the failure toast as the reason.
                if (it.first != null) {
                    // 登录成功

                    // 发送登录成功通知
                    LiveEventBus.get<Boolean>("login_success").post(true)

                    ToastUtils.toast(context.getString(R.string.text_login_success))
                    if (isLauncher) {
                        // 跳转到launcher页
                        navigateToMainPage(ApplicationUtils.context, IntoMainType.LAUNCHER_INTO)
                    }
                    // The qualified this is required here: inside the LaunchedEffect block, a bare
                    // this refers to the CoroutineScope, not the activity.
                    hideSoftKeyboard(this@LoginActivity)
                    finish()
                } else {
                    // 登录失败
                    ToastUtils.toast("${context.getString(R.string.text_login_fail)}：${it.second}")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取用来做一键登录的手机号
        kotlin.runCatching {
            // runCatching swallows a JSONException from malformed text, so any fields assigned
            // before the throw keep their values and onCreate continues.
            syResult?.let {
                val jsonObject = JSONObject(it)
                // optString returns an empty string for a missing key, so a JSON without "number"
                // leaves phone empty, and the check below then switches to code login.
                phone = jsonObject.optString("number")
                // The brackets are added even when the key is missing, which yields "《》" rather
                // than null.
                protocolName = "《${jsonObject.optString("protocolName")}》"
                protocolUrl = jsonObject.optString("protocolUrl")
                telecom = when (jsonObject.optString("telecom")) {
                    "CMCC" -> getString(R.string.text_sy_cmcc)
                    "CTCC" -> getString(R.string.text_sy_ctcc)
                    "CUCC" -> getString(R.string.text_sy_cucc)
                    else -> null
                }
            }
        }

        // 没有手机号直接到验证码登录
        if (TextUtils.isEmpty(phone)) {
            // Type 2 selects PhoneLoginComponent. When a number exists, the view model's existing
            // login type is left unchanged.
            viewModel.changeLoginType(2)
        }

    }
}
