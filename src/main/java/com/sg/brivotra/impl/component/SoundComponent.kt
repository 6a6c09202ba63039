/*
 * Renders a settings panel of three toggle rows for vibration, sound effect and lottie effect,
 * stacked top to bottom and split by thin full-width dividers. Each row is a BaseItemComponent
 * with a title from string resources and a Switch as its content. Each switch keeps its own
 * remembered state, seeded from the matching Boolean parameter. A tap updates that state and then
 * reports the new value through the matching callback.
 */
package com.sg.brivotra.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sg.brisarex.components.BaseItemComponent
import com.sg.zalroren.R

@Composable
fun SoundComponent(
    vibrationEnabled: Boolean = false,
    soundEffectEnabled: Boolean = false,
    lottieEffectEnabled: Boolean = false,
    onVibrationChange: (Boolean) -> Unit = {},
    onSoundEffectChange: (Boolean) -> Unit = {},
    onLottieEffectChange: (Boolean) -> Unit = {},
) {
    // remember has no keys, so the parameter is read only on first composition; if a parent later
    // passes a different vibrationEnabled, this switch keeps its own value. The three states are
    // independent, so toggling one never changes another.
    val vibrationState = remember {
        mutableStateOf(vibrationEnabled)
    }
    val soundEffectState = remember {
        mutableStateOf(soundEffectEnabled)
    }
    val lottieEffectState = remember {
        mutableStateOf(lottieEffectEnabled)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sets a 14 dp gap above the first row, the same as the rows' horizontal inset.
        Spacer(modifier = Modifier.height(14.dp))

        // Modifier order matters here: height(50.dp) fixes the row height, and the padding applied
        // after it insets the content 14 dp from each side within that height.
        BaseItemComponent(
            title = stringResource(R.string.text_vibration),
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 14.dp)
        ) {
            // The local state is written before the callback, so the switch shows the new position
            // even if the parent never feeds the value back. The default callback is a no-op, so
            // the toggle still works without a handler.
            Switch(
                checked = vibrationState.value,
                onCheckedChange = { enabled ->
                    vibrationState.value = enabled
                    onVibrationChange.invoke(enabled)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color(0xFFFCE300),
                    checkedTrackColor = Color.Black,
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = Color(0xFFFFFFFF),
                    uncheckedTrackColor = Color(0xFFD9D9D9),
                    uncheckedBorderColor = Color.Transparent
                )
            )
        }

        // Has no horizontal padding, so this 1 dp divider runs edge to edge while the rows'
        // content sits 14 dp in.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFF5F5F5))
        )

        BaseItemComponent(
            title = stringResource(R.string.text_sound_effect),
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 14.dp)
        ) {
            // Follows the same local-state-then-callback order and uses the same colors as the
            // vibration switch, so all rows look alike.
            Switch(
                checked = soundEffectState.value,
                onCheckedChange = { enabled ->
                    soundEffectState.value = enabled
                    onSoundEffectChange.invoke(enabled)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color(0xFFFCE300),
                    checkedTrackColor = Color.Black,
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = Color(0xFFFFFFFF),
                    uncheckedTrackColor = Color(0xFFD9D9D9),
                    uncheckedBorderColor = Color.Transparent
                )
            )
        }

        // Divider between the sound effect and lottie effect rows, built the same way as the one
        // above.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFF5F5F5))
        )

        BaseItemComponent(
            title = stringResource(R.string.text_lottie_effect),
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .padding(horizontal = 14.dp)
        ) {
            // Last row. The same colors are repeated here, so a color change must be made in all
            // three SwitchDefaults.colors calls.
            Switch(
                checked = lottieEffectState.value,
                onCheckedChange = { enabled ->
                    lottieEffectState.value = enabled
                    onLottieEffectChange.invoke(enabled)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color(0xFFFCE300),
                    checkedTrackColor = Color.Black,
                    checkedBorderColor = Color.Transparent,
                    uncheckedThumbColor = Color(0xFFFFFFFF),
                    uncheckedTrackColor = Color(0xFFD9D9D9),
                    uncheckedBorderColor = Color.Transparent
                )
            )
        }

    }
}

/**
 * Lottie arguments are omitted, so that switch starts off and its callback is the default no-op;
 * vibration shows on and sound effect shows off.
 */
@Composable
@Preview
private fun SoundComponentPreview() {
    SoundComponent(
        vibrationEnabled = true,
        soundEffectEnabled = false,
        onVibrationChange = {},
        onSoundEffectChange = {}
    )
}
