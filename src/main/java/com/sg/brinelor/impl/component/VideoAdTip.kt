/*
 * Renders a full-screen prompt that offers hours of membership for watching a video ad, with its
 * wording switched by an integer state. VideoAdTip draws a dimmed backdrop and a centred white
 * card. The card holds a title, a VIP badge row, an action button and a hint, and a close icon
 * sits below the card. The function keeps no state of its own. The caller passes the state and the
 * hour count, decides what each callback does, and recomposes with a new state to move between
 * offer, failure and success.
 */
package com.sg.brinelor.impl.component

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

/**
 * The preview renders state 2 with 12 hours, so the button shows no play icon and the hint line is
 * empty.
 */
@Preview
@Composable
fun PreviewVideoAdTip() {
    VideoAdTip(12, 2, {}, {})
}


/**
 * Only 0, 1 and 2 have their own wording. Any other state value is drawn exactly like 0 in all
 * three when-blocks and in the play-icon check. durationTime is printed as given with no range
 * check, so 0 or a negative number appears unchanged.
 */
@Composable
fun VideoAdTip(
    durationTime: Int,
    state: Int,
    btnClickCallback: () -> Unit,
    closeCallBack: () -> Unit,
) {
    // The backdrop fills the parent with black at 30% alpha, dimming what lies beneath. The card
    // and the close icon are centred in it as one column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF000000).copy(0.3f)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 37dp horizontal padding comes before fillMaxWidth and background, so the white
            // rounded card stops 37dp short of each edge instead of painting under the margin.
            Box(
                modifier = Modifier
                    .padding(horizontal = 37.dp)
                    .fillMaxWidth()
                    .background(
                        Color.White,
                        shape = RoundedCornerShape(10.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The 28dp top padding on the title is the card's only top inset.
                    Text(
                        when (state) {
                            //可以免费领取。免费领取，立即领取
                            0 -> "免费领取"
                            //会员领取成功。去使用，确定
                            2 -> "会员领取成功"
                            //会员领取失败。重新领取
                            1 -> "会员领取失败"
                            else -> "免费领取"
                        },
                        color = Color(0xFF3B3B3B),
                        fontSize = 25.sp,
                        modifier = Modifier.padding(top = 28.dp),
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(25.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painterResource(R.drawable.ic_vip_icon_one),
                            modifier = Modifier.size(45.dp),
                            contentDescription = null
                        )
                        // Builds one string in two styles. For durationTime 12 it reads 12 plus
                        // the hour unit at the 20sp base size, followed by the text passed to
                        // appendHighlight with a 30sp bold span.
                        Text(
                            buildAnnotatedString {
                                append("${durationTime}小时")
                                appendHighlight(
                                    "会员",
                                    SpanStyle(
                                        color = Color(0xFF3B3B3B),
                                        fontSize = 30.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            },
                            color = Color(0xFF3B3B3B),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Medium,
                        )
                    }


                    Spacer(modifier = Modifier.height(32.dp))

                    // The click modifier comes before the background, so the whole 205 by 50 dp
                    // box takes the tap. btnClickCallback fires in every state, so the caller must
                    // tell claim, retry and confirm apart using the same state it passed in.
                    Row(
                        modifier = Modifier
                            .size(205.dp, 50.dp)
                            .antiShakeClickable(onClick = {
                                btnClickCallback()
                            })
                            .background(Color.Black, shape = RoundedCornerShape(23.dp)),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // The play icon shows for every state except 2, so only the success state
                        // shows the label alone.
                        if (state != 2) {
                            Image(
                                painterResource(R.drawable.ic_video_ad_play),
                                contentDescription = null,
                                modifier = Modifier.size(30.dp)
                            )
                        }
                        // The 8dp start padding stays even when the icon is hidden, so in state 2
                        // the centred label sits slightly right of centre.
                        Text(
                            when (state) {
                                0 -> "立即领取"
                                //会员领取成功。去使用，确定
                                2 -> "确定"
                                //会员领取失败。重新领取
                                1 -> "重新领取"
                                else -> "立即领取"
                            },

                            color = Color(0xFFFCE300),
                            fontSize = 20.sp,
                            modifier = Modifier.padding(start = 8.dp),
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Spacer(modifier = Modifier.height(14.dp))
                    // In state 2 the hint text is empty, but this Text and the 14dp spacers around
                    // it stay in the layout.
                    Text(
                        when (state) {
                            //可以免费领取。免费领取，立即领取
                            0 -> "看视频广告，免费领取会员"
                            //会员领取成功。去使用，确定
                            2 -> ""
                            //会员领取失败。重新领取
                            1 -> "看视频广告，免费领取会员"
                            else -> "看视频广告，免费领取会员"
                        },
                        color = Color(0xFF767676),
                        fontSize = 11.sp,
                        modifier = Modifier.padding(start = 8.dp),
                    )
                    Spacer(modifier = Modifier.height(14.dp))
                }
            }

            Spacer(modifier = Modifier.height(50.dp))
            // The close icon sits outside the card, 50dp below it, and is the only place
            // closeCallBack is called. The dimmed backdrop itself has no click handler.
            Image(
                painterResource(R.drawable.ic_close_vip),
                contentDescription = "",
                modifier = Modifier
                    .size(36.dp)
                    .antiShakeClickable(
                        onClick = {
                            closeCallBack()
                        }
                    ),
                contentScale = ContentScale.FillBounds
            )
        }
    }
}
