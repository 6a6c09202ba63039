/*
 * Shows a translucent overlay with a centered spinner and caption while showOverlay is true, and
 * swallows every touch so the controls beneath can't be used. When showOverlay is false nothing is
 * emitted, and the screen below responds again. A caller-supplied modifier replaces the default
 * fillMaxSize, so it must size the overlay itself.
 */
package com.sg.brisarex.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp

//加一个阻挡操作的蒙层
@Composable
fun LoadingComponent(
    modifier: Modifier = Modifier
        .fillMaxSize(),
    showOverlay: Boolean,
    backgroundColor: Color = Color.Black.copy(alpha = 0.5f),
    indicatorColor: Color = Color.White,
    text: String = ""
) {
    // 只有在 showOverlay 为 true 时才显示覆盖层
    if (showOverlay) {
        // The Box blocks input only where it is drawn, so it must sit above the content it covers.
        Box(
            modifier = modifier
                .background(backgroundColor) // 设置背景颜色
                .pointerInput(Unit) {
                    // The Unit key keeps this handler running across recompositions; it is
                    // cancelled only when the overlay leaves composition.
                    awaitPointerEventScope {
                        // This loop never exits on its own and ends only through that
                        // cancellation.
                        while (true) {
                            val event = awaitPointerEvent()
                            event.changes.forEach {
                                it.consume() // 消费指针事件，阻止事件向下传播
                            }
                        }
                    }
                },
            contentAlignment = Alignment.Center, // 将子组件居中
        ) {
            // 加载指示器
            Column(
                verticalArrangement = Arrangement.Top, // This is the default
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp), // 设置指示器大小
                    color = indicatorColor
                )
                // The 8dp gap stays even when text is empty.
                Spacer(Modifier.height(8.dp))
                // The caption is always white and ignores indicatorColor.
                Text(
                    text = text,
                    color = Color.White
                )
            }

        }
    }
}
