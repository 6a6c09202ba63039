/*
 * Shows the user-info screen and closes it after a successful exit-login result, or when a local
 * user refresh finds no phone login. The composable collects the view model's result pair and
 * loading flag, and the exit-login action calls deviceLogin. The refresh observer is registered
 * with observeForever in onCreate, so its removal in onDestroy keeps the bus from holding the
 * activity.
 */
package com.sg.melberio.ach.impl.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.melberio.ach.impl.component.UserInfoComponent
import com.sg.melberio.ach.impl.toplevel.isPhoneLoginTopLevel
import com.sg.melberio.ach.impl.vm.LoginViewModel
import com.sg.melberio.api.navigateToAccountSettingPage
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.LoadingComponent
import com.sg.zalroren.R
import com.sg.beldelix.ToastUtils

class UserInfoActivity : BaseActivity() {

    private val viewModel: LoginViewModel by viewModels()

    // Closes the page when a local user refresh shows the user is no longer logged in by phone
    val updateUserFromLocalObserver = Observer<Boolean> { event ->
        finishIfNotPhoneLogin(event)
    }

    @Composable
    override fun ActivityRootComponent() {
        val loginResultPair = viewModel.loginResultPair.collectAsState()
        val isLoading = viewModel.isLoading.collectAsState()

        UserInfoComponent(
            onBackClick = {
                finish()
            },
            onImageClick = {

            },
            onAccountSettingClick = {
                navigateToAccountSettingPage(this)
            },
            onExitLoginClick = {
                viewModel.deviceLogin()
            }
        )

        LoadingComponent(
            showOverlay = isLoading.value == true,
            text = stringResource(R.string.text_loading)
        )

        // Reruns whenever a new pair arrives; a null pair means no result yet and does nothing.
        LaunchedEffect(loginResultPair.value) {
            if (loginResultPair.value != null) {
                // A non-null first element counts as success: other listeners get login_success, a
                // toast shows and the page closes. Otherwise the failure toast appends the second
                // element.
                if (loginResultPair.value?.first != null) {
                    LiveEventBus.get<Boolean>("login_success").post(true)
                    ToastUtils.toast("退出登录成功")
                    finish()
                    return@LaunchedEffect
                }

                ToastUtils.toast("退出登录失败：" + loginResultPair.value?.second)
            }
        }
    }

    /**
     * The event value is ignored; only the current top-level check decides, and a null result also
     * closes the page.
     */
    private fun finishIfNotPhoneLogin(event: Boolean) {
        if (isPhoneLoginTopLevel() != true) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LiveEventBus.get<Boolean>("user_updated_refresh_from_local").observeForever(updateUserFromLocalObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get<Boolean>("user_updated_refresh_from_local").removeObserver(updateUserFromLocalObserver)
    }
}
