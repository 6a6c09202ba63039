/*
 * Shows the deregistration screen with a loading overlay driven by the view model's isLoading
 * flow. Both dismiss callbacks just close the screen. The confirm callback calls abandon, and on
 * success chains into deviceLogin.
 */
package com.sg.melberio.ach.impl.ui

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource

import com.sg.melberio.ach.impl.component.LogoutComponent
import com.sg.melberio.ach.impl.vm.LoginViewModel
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.components.LoadingComponent
import com.sg.zalroren.R
import com.sg.beldelix.ToastUtils

import kotlin.system.exitProcess

class LogoutActivity : BaseActivity() {

    private val viewModel by viewModels<LoginViewModel>()

    @Composable
    override fun ActivityRootComponent() {
        val isLoading by viewModel.isLoading.collectAsState()
        LogoutComponent(
            { finish() },
            { finish() },
            {
                viewModel.abandon {
                    if (it) {
                        // After deregistering, fall back to a device login; quit the app if that fails
                        viewModel.deviceLogin { isSuccess, _, errMessage ->
                            if (!isSuccess) {
                                ToastUtils.toast("设备登录失败：$errMessage")
                                // finishAffinity closes every activity in this task before
                                // exitProcess ends the process, so no screen is left behind.
                                finishAffinity()
                                exitProcess(0)
                            } else {
                                finish()
                            }
                        }
                        // Shown as soon as deviceLogin returns, whether or not its callback has
                        // run yet.
                        ToastUtils.toast("注销成功")
                    } else {
                        ToastUtils.toast("注销失败")
                    }
                }
            }
        )
        LoadingComponent(showOverlay = isLoading, text = stringResource(R.string.text_loading))
    }

}
