/*
 * Renders a white reply strip that either shows an add icon with a paste prompt when there is no
 * text, or reveals the given text one character at a time with a close icon on the right. The
 * reveal runs in a LaunchedEffect keyed on aiKeyText, so each new value restarts it from an empty
 * displayedText, and the layout reads that state as it grows. Tapping the close icon goes through
 * invokeClearKeyCallback, which reports a CLEAR_PASTE key item to the caller's key callback.
 */
package com.sg.dalsalix.component.replay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.components.MarqueeText
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.quanemex.R
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType
import kotlinx.coroutines.delay

/**
 * 回复内容区组件
 * 显示解析的回复内容文本（带逐字显示动画）
 * 包含添加图标、文本和清除按钮
 *
 * UI逻辑：
 * - aiKeyText为null或empty时：显示添加图标(+)和"请粘贴对方的话"提示语
 * - aiKeyText为有效字符串时：显示逐字动画文本和右侧清除按钮
 *
 * @param modifier 修饰符
 * @param aiKeyText 回复内容(String类型，null表示无内容)
 * @param type 键盘类型
 * @param function 按键回调函数 (longPress, doubleClick, accentOffset, vibration, keyItem)
 */
@Composable
fun ReplyContentAreaComponent(
    modifier: Modifier,
    aiKeyText: String?,
    type: KeyboardType?,
    function: ((longPress: Boolean, doubleClick: Boolean, accentOffset: Offset, vibration: Boolean, keyItem: KeyItem) -> Unit)? = null
) {
    // 逐字显示动画状态
    var displayedText by remember { mutableStateOf("") }

    // 当aiKeyText变化时，触发逐字显示动画
    LaunchedEffect(aiKeyText) {
        // 重置显示文本
        displayedText = ""
        // Returning here leaves displayedText empty. The layout then shows the prompt, because it
        // checks aiKeyText and not displayedText.
        if (aiKeyText.isNullOrEmpty()) return@LaunchedEffect

        // 逐字显示动画
        aiKeyText.forEachIndexed { index, _ ->
            displayedText = aiKeyText.take(index + 1)
            // Each step waits 5 ms, so a 40-character text takes about 200 ms to appear in full.
            // If aiKeyText changes mid-loop, the effect is cancelled at this suspension point and
            // started again for the new value.
            delay(5)
        }
    }

    // The full-size Spacer draws the white background beneath the content Row, so the background
    // covers the whole area given by the caller's modifier.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // 背景
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFFFFFFF))
        )
        // 内容区域
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // 添加图标和文本区域
            Row(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .fillMaxHeight()
                    .weight(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 当aiKeyText为null或empty时，显示添加图标
                if (aiKeyText.isNullOrEmpty()) {
                    // The icon and its 5 dp gap appear only in the empty state, placed before the
                    // prompt and centered inside the weighted row.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_add),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = Color(0xFF212121)
                    )
                    Spacer(Modifier.width(5.dp))
                }
                // 显示逐字动画文本或默认提示语
                MarqueeText(
                    text = if (aiKeyText.isNullOrEmpty()) "请粘贴对方的话" else displayedText,
                    color = Color(0xFF212121),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            // 仅当有内容时显示右侧清除按钮
            if (!aiKeyText.isNullOrEmpty()) {
                // The close icon sits outside the weighted row, so the text row takes whatever
                // width is left after this 20 dp icon and its 10 dp end padding.
                Icon(
                    painter = painterResource(id = R.mipmap.ic_close_icon_one),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = 10.dp)
                        .size(20.dp).antiShakeClickable{
                            // The click does not clear aiKeyText itself. The caller has to react
                            // to the reported key and pass new text, which resets the animation.
                            invokeClearKeyCallback(function)
                        },
                    tint = Color.Black
                )
            }
        }
    }
}

/**
 * The call does nothing when function is null, so the close icon then has no effect.
 */
private fun invokeClearKeyCallback(function: ((longPress: Boolean, doubleClick: Boolean, accentOffset: Offset, vibration: Boolean, keyItem: KeyItem) -> Unit)?) {
    // The callback receives no long press, no double click, a zero offset and no vibration, plus a
    // key item with id "1", label "清除" and type CLEAR_PASTE. The receiver can identify the clear
    // action by that type.
    function?.invoke(
        false, false, Offset.Zero, false, KeyItem(
        id = "1",
        text = "清除",
        type = KeyItem.KeyType.CLEAR_PASTE
    ))
}
