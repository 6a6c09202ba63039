/*
 * Draws a membership subscription management screen: a white rounded card holding an expiry or
 * status row and a tappable refund rules row, with an unsubscribe button near the bottom. The
 * caller owns all state and passes it in as isVip, canUnsubscribe and expireTime. The component
 * only reads that state and reports taps through the two callbacks, both behind
 * antiShakeClickable.
 */
package com.sg.brivotra.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.components.BaseBtnComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R
import com.sg.beldelix.DateUtils

/**
 * 会员-订阅-管理组件
 */
@Composable
fun VipSubscribeManageComponent(
    isVip: Boolean,
    canUnsubscribe: Boolean,
    expireTime: Long,
    refundRuleClickCallBack: () -> Unit,
    unsubscribeClickCallBack: () -> Unit
) {
    // Picks the right-hand text. With isVip, -1 shows the permanent-member text and a positive
    // timestamp is formatted by DateUtils.dateCover in year-month-day form. Anything else shows
    // the not-opened text, including every case where isVip is false and a VIP with expireTime 0.
    val expireTimeStr = when {
        isVip && expireTime == -1L -> "永久会员"
        isVip && expireTime > 0L -> DateUtils.dateCover(
            expireTime,
            "yyyy年MM月dd日"
        )

        else -> "未开通"
    }
    // Corner radius in dp, shared by the card's shadow and background so both use the same rounded
    // shape.
    val EASY_RADIUS = 12
    // Fills the available space so the weighted spacer below can push the button down, which works
    // only when the parent gives a bounded height.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Modifier order matters here: the 15dp padding sits outside the shadow and white
        // background, and the final 14dp padding insets the rows inside the card.
        Column(
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .fillMaxWidth()
                .shadow(
                    elevation = 2.dp,
                    shape = RoundedCornerShape(EASY_RADIUS.dp),
                    spotColor = Color(0xFFECF1F4)
                )
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(EASY_RADIUS.dp)
                )
                .padding(14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //到期
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label follows isVip, so a non-member sees a status label beside the
                    // not-opened text.
                    Text(
                        text = if(isVip) "会员到期时间" else "会员状态",
                        color = Color(0xFF191919),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The weighted spacer takes the leftover row width, pushing the value text to
                    // the end edge.
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = expireTimeStr,
                        color = Color(0xFF989898),
                        fontSize = 18.sp
                    )
                }
            }
            //退款规则
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The whole row is the click target for the refund rules, not just the arrow icon.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .antiShakeClickable { refundRuleClickCallBack.invoke() },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "退款规则",
                        color = Color(0xFF191919),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.weight(1f))
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = colorResource(R.color.color_FF999999)
                    )
                }
            }
        }
        // Takes all height left in the outer column, so the button sits just above the 40dp bottom
        // gap whatever the card's height.
        Spacer(Modifier.weight(1f))
        //按钮
        BaseBtnComponent(
            text = "退订",
            backgroundColor = Color(if (canUnsubscribe) 0xFFFCE300 else 0xFF434343),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .aspectRatio(403f / 72f)
                .antiShakeClickable{
                    // The button stays clickable when unsubscribing is not allowed. The grey
                    // colors only show that state, and this check is what keeps the callback from
                    // firing.
                    if (canUnsubscribe) {
                        unsubscribeClickCallBack.invoke()
                    }
                },
            color = if(canUnsubscribe) Color.Black else Color(0xFF8A8A8A)
        )
        Spacer(Modifier.height(40.dp))
    }
}

/**
 * Previews a VIP whose expiry is the current time, so the row shows today's date and the button
 * uses its enabled colors.
 */
@Composable
@Preview
fun VipSubscribeManageComponentPreview() = VipSubscribeManageComponent(
    isVip = true,
    canUnsubscribe = true,
    expireTime = System.currentTimeMillis(),
    refundRuleClickCallBack = {},
    unsubscribeClickCallBack = {})
