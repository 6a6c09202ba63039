/*
 * Renders a settings column with a personalized-ads switch row, a fixed explanatory note, a
 * divider, and a tappable user-agreement row ending in an arrow. The switch keeps its own Compose
 * state, seeded from personalizedAdsEnabled. Toggles reach the outside only through
 * personalizedAdsEnabledCallBack, so the caller must record the value there if it should outlive
 * this composition. Taps on the agreement row are handed to onUserAgreementClick.
 */
package com.sg.brivotra.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.components.BaseItemComponent
import com.sg.zalroren.R
import com.sg.beldelix.Logger

/**
 * The preview starts with the switch off and passes no-op callbacks, so toggling it there changes
 * only local state.
 */
@Preview
@Composable
private fun AboutUsRootComponentPreview() {
    AboutUsRootComponent(
        personalizedAdsEnabled = false,
        personalizedAdsEnabledCallBack = {},
        onUserAgreementClick = {},
    )
}

@Composable
fun AboutUsRootComponent(
    personalizedAdsEnabled: Boolean = false,
    personalizedAdsEnabledCallBack: (personalizedAdsEnabled: Boolean) -> Unit,
    onUserAgreementClick: () -> Unit,
) {
    // remember is keyed on personalizedAdsEnabled, so a new value from the caller resets the
    // switch; a user toggle also moves it.
    var personalizedAdsEnabledMut by remember(personalizedAdsEnabled) {
        mutableStateOf(personalizedAdsEnabled)
    }
    // Reading the state here makes this scope recompose on every toggle, so the log line runs on
    // first composition and again after each change.
    Logger.error("个性化默认开关11：${personalizedAdsEnabledMut}")

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(14.dp))
        BaseItemComponent(
            title = stringResource(R.string.text_personalized_ads),
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 14.dp),
        ) {
            // The local state is set before the callback runs, so the switch moves at once without
            // waiting for the caller. The callback gets the same checked value. Borders are
            // transparent in both states, so only the thumb and track colours show the difference.
            Switch(
                checked = personalizedAdsEnabledMut,
                onCheckedChange = { checked ->
                    personalizedAdsEnabledMut = checked
                    personalizedAdsEnabledCallBack.invoke(checked)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color(0xfffce300),
                    checkedTrackColor = Color.Black,
                    uncheckedThumbColor = Color(0xffffffff),
                    uncheckedTrackColor = Color(0xffd9d9d9),
                    checkedBorderColor = Color.Transparent,
                    uncheckedBorderColor = Color.Transparent,
                ),
            )
        }

        Spacer(Modifier.height(10.dp))
        // This text is written inline, while both row titles come from string resources.
        Text(
            text = "个性化广告开启状态，我们会为您推荐适合您的广告；如果关闭个性化广告，将不会为您展示广告",
            modifier = Modifier.padding(horizontal = 14.dp),
            color = Color(0xff191919),
            fontSize = 12.sp,
        )

        // A 1dp-high, full-width Spacer with a background acts as a divider line. It has no
        // horizontal padding, so it runs edge to edge while the rows are inset by 14dp.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xfff5f5f5))
        )
        BaseItemComponent(
            title = stringResource(R.string.text_user_agreement),
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 14.dp),
            onClick = onUserAgreementClick,
        ) {
            // A null contentDescription marks the arrow as decorative for accessibility services,
            // so the row title is what gets announced.
            Image(
                painter = painterResource(R.drawable.arrow_right),
                contentDescription = null,
                modifier = Modifier.size(14.dp),
            )
        }
    }
}
