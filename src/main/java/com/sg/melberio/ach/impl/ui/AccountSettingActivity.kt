/*
 * Shows the account settings screen for the phone-logged-in user and closes it once that login no
 * longer holds. The view model's userPhone flow feeds the composable, and onResume asks the view
 * model to refresh it each time the screen returns. A forever observer on the
 * user_updated_refresh_from_local event channel is added in onCreate and removed in onDestroy,
 * because observeForever is not tied to the lifecycle and would otherwise outlive the activity.
 */
package com.sg.melberio.ach.impl.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.melberio.ach.impl.component.AccountSettingComponent
import com.sg.melberio.ach.impl.toplevel.isPhoneLoginTopLevel
import com.sg.melberio.ach.impl.vm.AccountViewModel
import com.sg.melberio.api.navigateToLogoutPage
import com.sg.brisarex.base.BaseActivity
import com.sg.beldelix.ToastUtils

class AccountSettingActivity : BaseActivity() {

    private val viewModel by viewModels<AccountViewModel>()

    // Closes the screen once the local user is no longer logged in by phone
    val updateUserFromLocalObserver = Observer<Boolean> {
        // isPhoneLoginTopLevel can yield null, and the != true check treats null like false, so an
        // unknown login state also closes the screen.
        if (isPhoneLoginTopLevel() != true) {
            finish()
        }
    }

    @Composable
    override fun ActivityRootComponent() {
        val user by viewModel.userPhone.collectAsState()
        AccountSettingComponent(
            user,
            { finish() },
            {
                ToastUtils.toast("更换手机号")
            },
            {
                navigateToLogoutPage(this)
            },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LiveEventBus.get<Boolean>("user_updated_refresh_from_local")
            .observeForever(updateUserFromLocalObserver)
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateUserPhone()
    }

    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get<Boolean>("user_updated_refresh_from_local")
            .removeObserver(updateUserFromLocalObserver)
    }
}
