/*
 * Renders a full-screen prompt: a centred message above a row of two equal-width pill-shaped
 * buttons. The left, outlined button invokes backCallBack and the right, dark-filled button
 * invokes gotoPermissionClick, both through antiShakeClickable. The component holds no state and
 * only forwards taps to the caller's lambdas. Passing a custom modifier replaces the default
 * fillMaxSize and light-grey background entirely, so a caller supplying one must size and colour
 * the screen itself.
 */
package com.sg.dalsalix.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.utils.antiShakeClickable

/**
 * 麦克风权限请求的组件
 */
@Composable
fun RecordPermissionTipComponent(
    modifier: Modifier = Modifier
        .fillMaxSize()
        .background(Color(0xFFF2F2F2)),
    gotoPermissionClick: () -> Unit,
    backCallBack: () -> Unit
) {
    // Children are centred vertically, but horizontal alignment is Start, so the message must
    // override its own alignment to sit in the middle.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "需要开启麦克风权限才能使用该功能",
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Color(0xFF212121),
            fontSize = 16.sp
        )
        Spacer(Modifier.height(50.dp))
        // The row is fixed at 40dp tall with 20dp side padding, and both buttons use
        // fillMaxHeight, so each button ends up 40dp tall.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both boxes use weight(1f), so they share the width left after the padding and the
            // 30dp spacer equally. On a 360dp-wide screen that is 360 - 40 - 30 = 290dp, giving
            // 145dp per button.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(
                        color = Color.Transparent,
                        shape = RoundedCornerShape(32.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = Color(0xFF212121),
                        shape = RoundedCornerShape(32.dp)
                    )
                    .antiShakeClickable(
                        onClick = { backCallBack.invoke() }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    "我知道了",
                    color = Color(0xFF212121),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // This fixed gap is subtracted before the weighted buttons divide the remaining width.
            Spacer(Modifier.width(30.dp))
            // The vertical gradient runs from black at the top to dark grey at the bottom and is
            // drawn within the same 32dp pill shape, with no border.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                Color(0xFF000000),
                                Color(0xFF292929)
                            )
                        ),
                        shape = RoundedCornerShape(32.dp)
                    )
                    .antiShakeClickable(
                        onClick = { gotoPermissionClick.invoke() }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // White text keeps the label readable against the dark gradient.
                Text(
                    "去设置",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
