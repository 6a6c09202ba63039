/*
 * Renders an account settings screen in Compose: a top bar with back navigation, a white rounded
 * card holding one phone-binding row, and a centered cancel-account text below it.
 * AccountSettingComponent wraps the layout in BaseRootComponent and passes its parameters on to
 * composeContent, which builds the screen, while composePhoneText draws the phone value in the
 * row's leading slot. The composables hold no state of their own. Every click goes to a
 * caller-supplied lambda, and each lambda defaults to a no-op, so nothing happens on click unless
 * the caller passes handlers.
 */
package com.sg.melberio.ach.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.components.BaseItemComponent
import com.sg.brisarex.components.BaseRootComponent
import com.sg.brisarex.components.TopBar
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R

/**
 * @description 账号设置组件，包含绑定手机号和注销账户功能
 */
@Composable
fun AccountSettingComponent(
    phone: String? = null,
    onBackClick: () -> Unit = {},
    onBindPhoneClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
) {
    BaseRootComponent {
        // The arguments are passed by position in a different order from the public signature
        // (back, cancel, phone, bind), so any reordering of either parameter list must keep each
        // callback matched to its role.
        composeContent(onBackClick, onCancelClick, phone, onBindPhoneClick)
    }
}

@Composable
private fun composeContent(
    onBackClick: () -> Unit,
    onCancelClick: () -> Unit,
    phone: String?,
    onBindPhoneClick: () -> Unit,
) {
    // The outer column fills the screen with the top bar first, and the inner column below adds
    // 14dp side padding to the settings content only, not to the bar.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 使用common模块的TopBar
        TopBar(
            title = stringResource(R.string.text_account_setting_title),
            onBackClick = onBackClick
        )
        
        // 设置选项容器
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Puts a 14dp gap between the top bar and the card.
            Spacer(Modifier.height(14.dp))
            
            // 绑定手机号选项
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        colorResource(R.color.color_FFFFFFFF),
                        RoundedCornerShape(16.dp)
                    )
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The row is fixed at 50dp high, and its whole width, not just the title text,
                // takes the bind-phone click.
                BaseItemComponent(
                    title = stringResource(R.string.text_bind_phone),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .antiShakeClickable { onBindPhoneClick() },
                    leading = {
                        composePhoneText(phone)
                    }
                )
            }
            
            // Separates the card from the cancel text by 20dp; that text is centered within the
            // padded column and drawn in 0xFF191919 at half alpha.
            Spacer(Modifier.height(20.dp))
            
            // 注销账户按钮
            Text(
                text = stringResource(R.string.text_cancel_account),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .antiShakeClickable { onCancelClick() },
                color = Color(0xFF191919).copy (alpha = 0.5f),
                fontSize = 16.sp
            )
        }
    }
}

@Composable
private fun composePhoneText(phone: String?) {
    // A null phone shows as an empty string, so the row still renders its leading text with no
    // number instead of dropping it.
    Text(
        text = phone ?: "",
        color = colorResource(R.color.color_FF666666),
        fontSize = 16.sp
    )
}


@Preview
@Composable
private fun AccountSettingComponentPreview() {
    // Passes a sample masked number by position as phone, while all three callbacks keep their
    // no-op defaults.
    AccountSettingComponent("188****8888")
}
