/*
 * Lets the user choose one of four candidate text sizes and shows a sample bar whose three labels
 * are drawn at the chosen size. The cached size seeds an int state and a label state. Taps on an
 * option go through selectCandTextSize, which updates both states together. The size is written
 * back to MineCacheUtils, with true posted on the "event_cand_text_size" bus key, only when the
 * host lifecycle stops or the composable leaves composition. Until then, a selection stays local
 * to this screen.
 */
package com.sg.brivotra.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brivotra.impl.cache.MineCacheUtils
import com.sg.zalroren.R
import com.sg.beldelix.Logger
import com.sg.beldelix.VestUtils

@Composable
fun CandTextSizeComponent() {
    // Holds the raw cached number rather than the mapped label, so a cached 16 keeps the sample at
    // 16sp until an option is tapped.
    val candTextSizeState = remember {
        mutableIntStateOf(
            value = MineCacheUtils.candTextSize
        )
    }
    // Maps the size back to a label. Both 14 and 16 become "小", and any unlisted value falls back
    // to "正常" while the size state keeps its original number.
    val selectedText = remember {
        mutableStateOf(
            value = when (MineCacheUtils.candTextSize) {
                14 -> "小"
                16 -> "小"
                18 -> "正常"
                22 -> "中"
                24 -> "大"
                else -> "正常"
            }
        )
    }
    // Sets the left-to-right order of the option row; each entry must match a branch in
    // selectCandTextSize, or a tap changes only the highlight.
    val options = listOf("小", "正常", "中", "大")

    // 生命周期事件监听
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner, so if the owner changes, the old observer is disposed (saving once) and
    // a fresh one is registered.
    DisposableEffect(lifecycleOwner) {

        // Reads candTextSizeState when the event arrives, so the latest selection is saved, not
        // the value from when the effect started.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    Logger.error("字号大小222：${candTextSizeState.intValue}")
                    // Saving on stop covers the app going to the background, where the composable
                    // may not be disposed at all.
                    MineCacheUtils.candTextSize = candTextSizeState.intValue
                    LiveEventBus.get<Boolean>("event_cand_text_size").post(true)
                }

                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Saving on dispose covers leaving the screen without a stop event; when both happen, the
        // same value is written and posted twice.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            Logger.error("字号大小333：${candTextSizeState.intValue}")
            MineCacheUtils.candTextSize = candTextSizeState.intValue
            LiveEventBus.get<Boolean>("event_cand_text_size").post(true)
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(50.dp)
                .background(
                    color = colorResource(id = R.color.color_FF999999),
                ),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All three sample labels read the live size state, so the bar resizes as soon as an
            // option is picked.
            Text(
                text = VestUtils.getAppName(),
                color = colorResource(id = R.color.color_FF000000),
                fontSize = candTextSizeState.intValue.sp
            )
            Text(
                text = "候选字",
                color = colorResource(id = R.color.color_FF000000),
                fontSize = candTextSizeState.intValue.sp
            )
            Text(
                text = "联想词",
                color = colorResource(id = R.color.color_FF000000),
                fontSize = candTextSizeState.intValue.sp
            )
        }
        // The fixed 18sp keeps the section heading steady whatever size is chosen.
        Text(
            modifier = Modifier
                .padding(
                    start = 10.dp,
                    top = 20.dp
                )
                .align(
                    alignment = Alignment.Start
                ),
            text = "字体大小",
            color = colorResource(id = R.color.color_FF000000),
            fontSize = 18.sp
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Builds one clickable row per option; the highlight comes from comparing the label
            // state with the option text, so with a cached 16 the "小" entry is highlighted even
            // though the sample shows 16sp.
            options.forEach { option ->
                Row(
                    modifier = Modifier
                        .antiShakeClickable {
                            selectCandTextSize(
                                it = option,
                                selectedText = selectedText,
                                candTextSizeState = candTextSizeState
                            )
                        }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and tint both switch on the same comparison, so exactly one option
                    // is marked whenever the label state matches an entry.
                    val icon = if (selectedText.value == option)
                        Icons.Filled.CheckCircle else Icons.Outlined.CheckCircle
                    val iconTint = if (selectedText.value == option)
                        Color(0xFFFF9800) else Color(0xFFE0E0E0)
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        tint = iconTint
                    )
                    Text(
                        text = option,
                        color = if (selectedText.value == option) Color(0xFFFF9800) else Color(
                            0xFF333333
                        ),
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
}

/**
 * Renders the real component, so the preview also reads MineCacheUtils during composition.
 */
@Preview
@Composable
private fun CandTextSizeComponentPreview() {
    CandTextSizeComponent()
}

/**
 * Sets the label first, then maps it to a size: "小" gives 14, "正常" 18, "中" 22 and "大" 24. A label
 * outside these leaves the size unchanged, and nothing is persisted here.
 */
private fun selectCandTextSize(
    it: String,
    selectedText: MutableState<String>,
    candTextSizeState: MutableIntState
) {
    selectedText.value = it
    when (it) {
        "小" -> {
            // 小
            candTextSizeState.intValue = 14
        }

        "正常" -> {
            // 正常
            candTextSizeState.intValue = 18
        }

        "中" -> {
            candTextSizeState.intValue = 22
        }

        "大" -> {
            candTextSizeState.intValue = 24
        }
    }
}
