/*
 * Renders a version screen as a centred column: the launcher icon, a current-version line built
 * from versionName, a channel line, and an optional check-update button near the bottom. The
 * version and update behaviour come in as parameters, while the channel text is read from
 * getAccountProvider and ChannelUtils on every composition. No state is held here, and clicks are
 * passed straight out through onCheckUpdate.
 */
package com.sg.brivotra.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.melberio.api.getAccountProvider
import com.sg.brisarex.components.BaseBtnComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R
import com.sg.beldelix.ChannelUtils

/**
 * All parameters have defaults, so callers may pass only what differs; with enableUpdate false,
 * the button is not composed and onCheckUpdate is never called.
 */
@Composable
fun VersionInfoComponent(
    versionName: String = "1.0.0",
    enableUpdate: Boolean = false,
    onCheckUpdate: () -> Unit = {}
) {
    // The outer column fills the screen and holds only the inner column, so its Start alignment
    // has nothing else to place.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 主内容区域
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(15.dp))

            // APP图标
            Image(
                painter = painterResource(id = R.drawable.ic_launcher_ime_setting),
                contentDescription = null,
                modifier = Modifier
                    .size(120.dp)
                    .clip(RoundedCornerShape(35)),
                contentScale = ContentScale.FillBounds
            )

            Spacer(modifier = Modifier.height(15.dp))

            // 资源字符串仅被读取，显示文本使用固定前缀
            if (enableUpdate) {
                stringResource(R.string.text_current_version)
            }

            // 当前版本
            Text(
                text = "当前版本$versionName",
                color = Color(0xFF2B3541),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            // The weighted spacer takes all leftover height, which pushes the channel text, the
            // button and the bottom spacers to the lower edge however tall the screen is.
            Spacer(modifier = Modifier.weight(1f))

            // 渠道/归因信息
            val adChannel = getAccountProvider()?.getAdChannel()
            // Two-line text is shown only when the provider exists, the pair's first flag is true
            // and its second value is non-null. A null provider, a false flag or a null second
            // value all fall back to the single channel line.
            val channelText = if (adChannel != null && adChannel.first && adChannel.second != null) {
                val second = adChannel.second
                "归因：$second\n本地：${ChannelUtils.getChannelAllToLocal()}"
            } else {
                "渠道：${ChannelUtils.getChannelAllToLocal()}"
            }
            Text(
                text = channelText,
                color = Color(0xFF2B3541),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(24.dp))

            // 检查更新按钮
            if (enableUpdate) {
                // The aspect ratio sets height from width: a 300dp wide button is 300 × 72 / 403 ≈
                // 53.6dp tall.
                BaseBtnComponent(
                    stringResource(R.string.text_check_update),
                    backgroundColor = Color(0xFFFCE300),
                    modifier = Modifier
                        .padding(horizontal = 38.dp)
                        .fillMaxWidth()
                        .aspectRatio(403f / 72f)
                        .antiShakeClickable { onCheckUpdate() },
                    color = Color.Black
                )
            }

            // This fixed spacer keeps a 76dp gap below the button, or below the channel text when
            // the button is absent.
            Spacer(modifier = Modifier.height(76.dp))
        }
    }
}

/**
 * The preview sets enableUpdate to true, so the button appears in it.
 */
@Preview
@Composable
private fun VersionInfoComponentPreview() {
    VersionInfoComponent(
        versionName = "1.1.0",
        enableUpdate = true,
        onCheckUpdate = {}
    )
}
