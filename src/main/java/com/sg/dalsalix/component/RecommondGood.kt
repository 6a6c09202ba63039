/*
 * Draws one selectable VIP goods card for a horizontal row and renders a sample of it in a
 * preview. The card's weight of 1f makes sibling cards in the same Row share its width equally.
 * Selection only changes the border. Each click is passed to the caller through onClick, so the
 * card keeps no selection state of its own.
 */
package com.sg.dalsalix.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R
import com.sg.synerel.api.bean.VipGoodsBean

/**
 * 推荐商品卡片，共三行：
 * 1.标题 {title}
 * 2.展示价格 {show_description_price}，如果此字段为空则使用 {price}
 * 3.{show_description}，如果此字段为空则展示 ￥{show_price} 并加删除线
 */
@Composable
fun RowScope.RecommondGood(vipPackage: VipGoodsBean, isSelect: Boolean, onClick: () -> Unit) {
    // Unselected cards draw a zero-width transparent border, while selected ones draw a 3dp yellow
    // border with the same 30dp corner radius as the white background.
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .background(Color.White, RoundedCornerShape(30.dp))
            .border(
                if (isSelect) 3.dp else 0.dp,
                if (isSelect) Color(0xFFFCE300) else Color.Transparent,
                RoundedCornerShape(30.dp)
            )
            .antiShakeClickable {
                // The click reaches onClick only through antiShakeClickable.
                onClick.invoke()
            },
        contentAlignment = Alignment.Center
    ) {

        // spacedBy puts 2dp between the three lines and centers them as a group within the card's
        // height.
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // title
            Text(
                text = vipPackage.title ?: "",
                color = colorResource(R.color.color_FF212121),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
            //price
            Text(buildAnnotatedString {
                //货币符号
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF212121),
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // The currency sign is styled at 22sp, just under the 24sp amount, and the
                    // whole string shares one centered Text.
                    append("￥")
                }
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF212121),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    // show_description_price wins only when it is non-empty; otherwise price is
                    // used, and "0" when price is null. For example, show_description_price ""
                    // with price "9.9" renders as ￥9.9.
                    append(
                        if (!vipPackage.show_description_price.isNullOrEmpty()) vipPackage.show_description_price ?: ""
                        else vipPackage.price ?: "0"
                    )
                }

            }, textAlign = TextAlign.Center)

            // The Elvis operator replaces only null, so an empty show_description stays empty. A
            // null one with show_price "30" yields "￥30".
            val price = vipPackage.show_description
                ?: "￥${vipPackage.show_price}"
            Text(
                text = price,
                color = colorResource(R.color.color_FF212121).copy(alpha = 0.5f),
                fontSize = 12.sp,
                textDecoration = if (vipPackage.show_description.isNullOrEmpty()) {
                    TextDecoration.LineThrough
                } else {
                    TextDecoration.None
                },
                textAlign = TextAlign.Center,
            )
        }

    }
}

@Composable
@Preview
fun RecommondGoodPreview() {
    // RecommondGood extends RowScope, so the preview must wrap it in a Row, where the single card
    // takes the full width.
    Row(verticalAlignment = Alignment.Top) {
        RecommondGood(
            vipPackage = VipGoodsBean(
                show_description_price = "0.01",
                price = "0.01",
                show_price = "0.01",
                vip_description = "会员优惠",
                title = "VIP会员",
                show_description = "￥0.01",
                vip_color1 = 1,
            ),
            isSelect = true,
            onClick = {})
    }
}
