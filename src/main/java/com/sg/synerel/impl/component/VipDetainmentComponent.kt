/*
 * Draws a full-screen dimmed overlay with a white rounded card that offers a membership for a
 * given number of hours, and a close icon below the card. The integer status picks the card's
 * wording. Status 1 shows a failed-claim title with a retry button. Status 2 shows a success title
 * with a confirm button, and no play icon or video-ad hint. Any other value shows the first
 * free-claim offer. The composable keeps no state of its own: the caller owns status and
 * recomposes with a new value, and both taps go out through btnClickCallback and closeCallBack.
 */
package com.sg.synerel.impl.component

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
import com.sg.zalroren.R

@Composable
fun VipDetainmentComponent(hours: Int, status: Int, btnClickCallback: () -> Unit, closeCallBack: () -> Unit) {
    // The outer Box fills the whole screen with black at 30% alpha and centres the card column, so
    // the content behind stays faintly visible.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color(0xFF000000).copy(alpha = 0.3f)
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 37dp horizontal padding is applied before fillMaxWidth, so the white card spans
            // the screen width minus 74dp.
            Box(
                modifier = Modifier
                    .padding(horizontal = 37.dp)
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Any status other than 1 or 2, including 0 or a negative value, gets the
                    // free-claim title.
                    val title = when (status) {
                        1 -> {
                            "会员领取失败"
                        }

                        2 -> {
                            "会员领取成功"
                        }

                        else -> {
                            "免费领取"
                        }
                    }
                    Text(
                        text = title,
                        modifier = Modifier.padding(top = 28.dp),
                        color = Color(0xFF3B3B3B),
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(25.dp))
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_vip_icon_one),
                            contentDescription = null,
                            modifier = Modifier.size(45.dp),
                        )
                        // For hours = 12 this builds "12小时" at the Text's 20sp, followed by "会员"
                        // in the 30sp bold SpanStyle; hours is not checked, so 0 or a negative
                        // value is shown as given.
                        val content = buildAnnotatedString {
                            append("${hours}小时")
                            appendHighlight(
                                "会员",
                                style = SpanStyle(
                                    color = Color(0xFF3B3B3B),
                                    fontSize = 30.sp,
                                    fontWeight = FontWeight.Bold,
                                )
                            )
                        }
                        Text(
                            text = content,
                            color = Color(0xFF3B3B3B),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Spacer(modifier = Modifier.height(32.dp))
                    // The button is a fixed 205 by 50dp row, and the same btnClickCallback fires
                    // for every status, so the caller must use status to tell whether a tap means
                    // retry, confirm or start.
                    Row(
                        modifier = Modifier
                            .size(205.dp, 50.dp)
                            .antiShakeClickable(
                                onClick = {
                                    btnClickCallback.invoke()
                                }
                            )
                            .background(Color.Black, RoundedCornerShape(23.dp)),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {  // Center items horizontally and vertically
                        // The video-ad play icon appears for status 1 and for the initial offer,
                        // where a claim is still to be made; after success the label stands alone
                        // in the row.
                        if (status != 2) {
                            Image(
                                painter = painterResource(id = R.drawable.ic_video_ad_play),
                                contentDescription = null,
                                modifier = Modifier.size(30.dp)
                            )
                        }
                        val text = when (status) {
                            1 -> "重新领取"
                            2 -> "确定"
                            else -> "立即领取"
                        }
                        // The label keeps its 8dp start padding even when no icon comes before it,
                        // so in the success state it sits slightly right of centre.
                        Text(
                            text = text,
                            modifier = Modifier.padding(
                                start = 8.dp
                            ),
                            color = Color(0xFFFCE300),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Spacer(modifier = Modifier.height(14.dp))
                    // Only the success state drops the video-ad hint, but the Text and the spacers
                    // around it are still laid out.
                    val tip = when (status) {
                        2 -> ""
                        else -> "看视频广告，免费领取会员"
                    }
                    Text(
                        text = tip,
                        modifier = Modifier.padding(
                            start = 8.dp
                        ),
                        color = Color(0xFF767676),
                        fontSize = 11.sp,
                    )
                    Spacer(modifier = Modifier.height(14.dp))
                }
            }

            Spacer(modifier = Modifier.height(50.dp))
            // The close icon sits 50dp below the card, outside it, and it is the only element that
            // calls closeCallBack; taps on the dimmed backdrop have no handler here.
            Image(
                painter = painterResource(id = R.drawable.ic_close_vip),
                contentDescription = "",
                modifier = Modifier
                    .size(36.dp)
                    .antiShakeClickable(onClick = {
                        closeCallBack.invoke()
                    }),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}

@Preview
@Composable
fun VipDetainmentComponentPreview() {
    // Previews the success state (status 2) with 12 hours, so the play icon and the hint text are
    // not shown.
    VipDetainmentComponent(12, 2, { }, {})
}
