/*
 * Draws a prompt asking the user to bind a phone number, with a close icon and a bind button. A
 * stretched background image sits under a Column that stacks a close row, a title overlay, a
 * gradient hint pill and a dark button. Three equal weight spacers share the leftover height. No
 * state is held: both clicks are only forwarded to closeCallBack and loginCallBack.
 */
package com.sg.dalsalix.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brisarex.utils.appendHighlight
import com.sg.quanemex.R

/**
 * The caller's modifier is the only source of size for the outer Box, and every child fills that
 * box, so the height chosen there is what the weighted spacers divide.
 */
@Composable
fun KeyboardLoginTipComponent(
    modifier: Modifier,
    closeCallBack:()->Unit,
    loginCallBack:()->Unit,
) {
    // Box children draw in order, so the background Image lies beneath the Column; FillBounds
    // stretches it to the box's exact size whatever its aspect ratio.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // 背景图片
        Image(
            painter = painterResource(R.mipmap.bg_kb_login),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds // 拉伸填充
        )
        Column(
            Modifier.fillMaxSize(),
            Arrangement.Top,
            Alignment.Start
        ) {
            Spacer(
                Modifier.height(10.dp)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // This weighted spacer takes all free width in the row, pushing the close icon to
                // the right edge, 18dp in from it.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                Image(
                    painter = painterResource(R.mipmap.ic_keyboard_close_vip),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 0.dp, top = 0.dp, end = 18.dp, bottom = 0.dp)
                        .antiShakeClickable {
                            closeCallBack()
                        }
                )
            }
            // The title image and the text overlap at a shared center; the 8dp top padding shifts
            // only the image, not the text.
            Box(modifier = Modifier
                .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.mipmap.bg_kb_login_title),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 0.dp)
                )
                // The prefix takes the black 25sp set on the Text below, and the highlighted part
                // gets the same color and size in its SpanStyle, so as far as these styles go the
                // two parts differ only in the ExtraBold weight.
                val tipText = buildAnnotatedString {
                    append("您还没有")
                    appendHighlight(   "绑定手机号～", SpanStyle(         color = Color.Black,     // 黑色
                        fontSize = 25.sp,           // 字号 25sp
                        fontWeight = FontWeight.ExtraBold )         )
                }
                Text(          text = tipText,          color = Color.Black,      fontSize = 25.sp
                )
            }

            // This spacer and those before the button and at the bottom each weigh 1, so height
            // left after the fixed children is split into three equal gaps; if fixed children take
            // 210dp of the preview's 300dp, each gap is 30dp.
            Spacer(
                Modifier.weight(1f)
            )
            // The 41dp padding comes before background, so the gradient pill is inset from the
            // edges, while the 30dp and 10dp padding after it lies inside the pill around the
            // text.
            Box(
                modifier = Modifier
                    .padding(horizontal = 41.dp)
                    .fillMaxWidth()
                    .background(
                        brush = Brush
                            .horizontalGradient(
                                colors = listOf(
                                    Color(0xFFFFBAFF),
                                    Color(0xFF5FDDE7)
                                )
                            ),                     // 背景色
                        shape = RoundedCornerShape(17.dp)   // 圆角
                    )
                    .padding(horizontal = 30.dp, vertical = 10.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "绑定手机号后账号永不丢失方便随意切换设备",
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            Spacer(
                Modifier.weight(1f)
            )
            // Because background and antiShakeClickable follow the fixed size, the painted pill
            // and its click target are both exactly 292 by 55dp.
            Box(
                modifier = Modifier
                    .size(width = 292.dp, height = 55.dp)
                    .background(
                        color = Color(0xFF212121),         // 背景色
                        shape = RoundedCornerShape(35.dp)  // 圆角
                    ).antiShakeClickable {
                        loginCallBack()
                    }
                    .align(Alignment.CenterHorizontally),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "立即绑定",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            Spacer(
                Modifier.weight(1f)
            )
        }
    }
}

/**
 * Its vertical gradient shows only where the stretched background image is transparent.
 */
@Preview
@Composable
fun KeyboardLoginTipComponentPreview() {
    KeyboardLoginTipComponent(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp) // 设置高度为300
            .background(
                // 创建竖向渐变背景
                brush = Brush.verticalGradient(
                    colors = listOf(Color(0xFFF6C4FC), Color(0xFFADC4FF),Color(0xFF9291E7))
                )
            ).antiShakeClickable {
            },
        closeCallBack = {

        },
        loginCallBack = {

        }
    )
}
