/*
 * Builds a user-info screen in Jetpack Compose with a top bar and back action, a clickable avatar
 * image, an account-settings row and a bottom logout button, all inside BaseRootComponent. The
 * screen holds no state of its own. Each interaction is passed up through one of four lambda
 * parameters, which default to no-ops so callers can leave any of them out. SettingItem separately
 * defines a white rounded row with a label and a trailing arrow.
 */
package com.sg.melberio.ach.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.components.BaseBtnComponent
import com.sg.brisarex.components.BaseItemComponent
import com.sg.brisarex.components.BaseRootComponent
import com.sg.brisarex.components.TopBar
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R

@Composable
private fun SettingItem(
    text: String,
    onClick: () -> Unit,
) {
    // The background is applied first, so the white rounded fill spans the full 64dp row rather
    // than just the padded content area.
    var modifier = Modifier
        .fillMaxWidth()
        .height(64.dp)
        .background(colorResource(R.color.color_FFFFFFFF), RoundedCornerShape(16.dp))
    // The click handler is chained after the background but before the padding, so the whole
    // rounded row is clickable while the 20dp horizontal padding only insets the text and icon.
    modifier = modifier.antiShakeClickable {
        onClick()
    }.padding(horizontal = 20.dp)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text all width the icon does not need, which keeps the 24dp
            // arrow pinned to the right edge even for long labels.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.color_FF212121),
                fontSize = 16.sp
            )
            // The arrow is decorative, so it has no content description.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colorResource(R.color.color_FF999999)
            )
        }
    }
}

/**
 * 用户信息表
 *
 * ├── 返回：返回到首页
 * ├── *用户信息表头像部分
 * ├── *帐号设置
 * ├── *登出
 *
 */
@Composable
fun UserInfoComponent(
    onBackClick: () -> Unit = {},
    onImageClick: () -> Unit = {},
    onAccountSettingClick: () -> Unit = {},
    onExitLoginClick: () -> Unit = {},
) {
    BaseRootComponent {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopBar(
                title = stringResource(R.string.text_user_info_title),
                onBackClick = onBackClick,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The click modifier sits on a full-width column, so taps anywhere in that horizontal
            // strip around the avatar, not only on the 116dp image, call onImageClick.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .antiShakeClickable { onImageClick() },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // ContentScale.Inside draws the drawable at its intrinsic size and only scales it
                // down if it exceeds 116dp. The clip rounds the corners of the box.
                Image(
                    painter = painterResource(R.drawable.ic_launcher_ime_setting),
                    contentDescription = null,
                    modifier = Modifier
                        .size(116.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    contentScale = ContentScale.Inside
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            BaseItemComponent(
                title = stringResource(R.string.text_account_setting),
                onClick = onAccountSettingClick,
                trailing = {
                    Image(
                        painter = painterResource(R.drawable.ic_launcher_ime_setting),
                        contentDescription = null,
                    )
                }
            )
            // This weighted spacer takes all leftover vertical space, pushing the logout button
            // toward the bottom. If the content already fills the height, the spacer shrinks to
            // zero.
            Spacer(modifier = Modifier.weight(1f))
            // Padding comes before fillMaxWidth, so the width is the column width minus 76dp, and
            // aspectRatio derives the height from it. For example, a 360dp column gives 284dp wide
            // and about 50.7dp tall.
            BaseBtnComponent(
                text = stringResource(R.string.text_exit_login),
                color = Color.Black,
                modifier = Modifier
                    .padding(start = 38.dp, end = 38.dp)
                    .fillMaxWidth()
                    .aspectRatio(5.5972223f)
                    .antiShakeClickable {
                        onExitLoginClick()
                    },
                backgroundColor = Color(0xFFFCE300),
            )
            // This keeps a fixed 76dp gap between the logout button and the bottom edge.
            Spacer(modifier = Modifier.height(76.dp))
        }
    }
}

/**
 * The preview passes no-op lambdas, matching the defaults, so it renders the layout without any
 * behavior.
 */
@Preview
@Composable
private fun UserInfoComponentPreview(

) {
    UserInfoComponent(
        onBackClick = {},
        onImageClick = {},
        onAccountSettingClick = {},
        onExitLoginClick = {},
    )
}
