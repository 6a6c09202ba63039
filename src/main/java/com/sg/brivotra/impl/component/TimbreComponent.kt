/*
 * Builds a speech settings panel with three sections: a speaker grid, a speech-speed slider and a
 * row showing the current input dialect. TimbreComponent owns only the speed state. It seeds that
 * state from MineCacheUtils.ttsSpeed and writes every change back there. Speaker selection and
 * dialect taps go back to the caller through callbacks, so the highlighted speaker and the shown
 * dialect change only when the caller recomposes with new arguments. VoiceGrid lays the speakers
 * out two per row and hands each VoiceItem a flat position, and VoiceItem uses that position to
 * pick its icon.
 */
package com.sg.brivotra.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.components.BaseItemComponent
import com.sg.brisarex.components.CustomSlider
import com.sg.brisarex.components.rememberCustomSliderState
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brivotra.api.bean.DialectData
import com.sg.brivotra.api.bean.VoiceData
import com.sg.brivotra.impl.cache.MineCacheUtils
import com.sg.zalroren.R

/**
 * 音色设置组件
 *
 * 展示音色选择面板，包括语音播报发音人的选择和语速调整的功能
 */

@Composable
@Preview
fun PreviewTimbreComponent() {
    // Four voices are supplied so that every icon branch in VoiceItem appears. The callbacks are
    // left at their empty defaults, so taps in the preview do nothing.
    TimbreComponent(
        voices = mutableListOf<VoiceData>(
            VoiceData("xiaoyun", "女声"),
            VoiceData("xiaogang", "男声"),
            VoiceData("xiaoxiao", "童声"),
            VoiceData("xiaoboy", "童声")
        ),
        selectedVoice = VoiceData("xiaoyun", "女声"),
    )
}


/**
 * @param voices 类型为 [VoiceData]
 * @param selectedVoice 类型为 [VoiceData]
 * @param dialect 类型为 [DialectData]
 * @param onVoiceSelected 类型为 [VoiceData]
 * @param onDialectClick 返回类型为:[Unit]
 */
@Composable
fun TimbreComponent(
    voices: List<VoiceData>? = null,
    selectedVoice: VoiceData? = null,
    dialect: DialectData = MineCacheUtils.dialect,
    onVoiceSelected: (VoiceData) -> Unit = {},
    onDialectClick: () -> Unit = {}
) {

    // remember reads MineCacheUtils.ttsSpeed only when this composable first enters composition.
    // If the cache changes elsewhere while the panel is shown, the slider does not pick it up
    // until the panel is recreated.
    var voiceSpeed by remember { mutableStateOf(MineCacheUtils.ttsSpeed) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(10.dp)
            .background(Color(0xFFF8F8F8)))

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = "语音播报发音人",
            color = Color(0xFF191919),
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(horizontal = 14.dp),
        )

        Spacer(modifier = Modifier.height(20.dp))

        // A null list skips the grid, but the spacers on both sides still render. An empty list
        // produces a Column with no rows.
        voices?.run {
            VoiceGrid(
                voices = this,
                selectedVoice = selectedVoice,
                onVoiceSelected = { voice -> onVoiceSelected(voice) },
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(10.dp)
            .background(Color(0xFFF8F8F8)))

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = "语音播报速度",
            color = Color(0xFF191919),
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(horizontal = 14.dp),
        )

        Spacer(modifier = Modifier.height(10.dp))

        // Each slider change updates the local state so the next recomposition passes the new
        // value down. It also persists the value straight to the cache, so a drag writes once per
        // reported step.
        VoiceSpeedSlider(
            sliderValue = voiceSpeed,
            onValueChange = {
                voiceSpeed = it
                MineCacheUtils.ttsSpeed = it
            }
        )

        Spacer(modifier = Modifier.height(20.dp))

        Text(
            text = "语音输入",
            color = Color(0xFF191919),
            fontSize = 22.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(horizontal = 14.dp),
        )

        Spacer(modifier = Modifier.height(10.dp))

        BaseItemComponent(
            title = "当前语言",
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 14.dp),
            onClick = { onDialectClick() },
            trailing = {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Shows a fixed label when the dialect has no name.
                    Text(
                        text = dialect.dialectName ?: "普通话",
                        color = Color(0xFF333333),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color(0xFF999999),
                    )
                }
            }
        )


        Spacer(modifier = Modifier.height(14.dp))

    }
}


@Composable
private fun VoiceGrid(
    voices: List<VoiceData>,
    selectedVoice: VoiceData?,
    onVoiceSelected: (VoiceData) -> Unit,
) {
    // Sets the number of columns. Both the row chunking and the flat index below depend on it.
    val spanCount = 2

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // chunked splits the list into rows of at most spanCount items. For example, five voices
        // become rows of 2, 2 and 1.
        voices.chunked(spanCount).forEachIndexed { rowIndex, rowVoices ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {

                rowVoices.forEachIndexed { columnIndex, voice ->
                    VoiceItem(
                        index = rowIndex * spanCount + columnIndex,
                        voice = voice,
                        selected = selectedVoice == voice,
                        onClick = { onVoiceSelected(voice) },
                        modifier = Modifier.weight(1f),
                    )
                }

                // Fills a short last row with weighted spacers so a lone item takes half the width
                // instead of stretching across the row. For example, with three voices the last
                // row holds one item and one spacer.
                if (rowVoices.size < spanCount) {
                    repeat(spanCount - rowVoices.size) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
private fun VoiceItem(
    index: Int,
    voice: VoiceData,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selection changes only colours and font weight. The item's size stays the same, so the grid
    // does not shift when the selection moves.
    val backgroundColor =
        if (selected) Color(0xFFFFE600) else Color.Transparent

    val borderColor =
        if (selected) Color.Black else Color(0xFFF4F4F4)

    val textColor =
        if (selected) Color(0xFF333333)
        else Color(0xFFAEAEAE)

    // The corner radius of 38.dp is half the 76.dp height, so each item is drawn as a pill with
    // fully rounded ends.
    Row(
        modifier = modifier
            .height(76.dp)
            .background(backgroundColor, RoundedCornerShape(38.dp))
            .border(2.dp, borderColor, RoundedCornerShape(38.dp))
            .padding(horizontal = 15.dp)
            .antiShakeClickable(onClick = { onClick() }),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The icon depends on the item's position in the list, not on the voice itself. Positions
        // 1 and 3 use the same drawable, and position 4 and later show text only.
        when (index) {
            0 -> {
                Image(
                    painter = painterResource(R.drawable.ic_sex_remale_one),
                    contentDescription = null,
                )
            }

            1 -> {
                Image(
                    painter = painterResource(R.drawable.ic_sex_male_two),
                    contentDescription = null,
                )
            }

            2 -> {
                Image(
                    painter = painterResource(R.drawable.ic_sex_remale_two),
                    contentDescription = null,
                )
            }

            3 -> {
                Image(
                    painter = painterResource(R.drawable.ic_sex_male_two),
                    contentDescription = null,
                )
            }
        }

        // speaker is the second VoiceData constructor value in the preview, for example "女声".
        Text(
            text = voice.speaker,
            color = textColor,
            fontSize = 18.sp,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

@Composable
private fun VoiceSpeedSlider(
    sliderValue: Float,
    onValueChange: (Float) -> Unit
) {
    // The state is created from the incoming value and the range 0.5f..2f.
    val sliderState = rememberCustomSliderState(
        sliderValue,
        0.5f..2f
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Centred label above the track. It is fixed text and is not tied to any particular slider
        // value.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "默认",
                color = Color(0xFF999999),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        CustomSlider(
            state = sliderState,
            modifier = Modifier.fillMaxWidth(),
            trackHeight = 6.dp,
            thumbSize = 24.dp,
            activeTrackColor = Color(0xFFE0E0E0),
            thumbColor = Color.Black,
            inactiveTrackColor = Color(0xFFFF6B35),
            onValueChange = {
                onValueChange(it)
                sliderState.updateValue(it)
            }
        )

        Spacer(modifier = Modifier.height(3.dp))

        // SpaceBetween places 慢 at the left edge and 快 at the right edge, under the two ends of
        // the slider.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "慢",
                color = Color(0xFF999999),
                fontSize = 18.sp,
            )
            Text(
                text = "快",
                color = Color(0xFF999999),
                fontSize = 18.sp,
            )

        }
    }

}
