/*
 * Draws a white rounded card that takes a weighted share of a Row's width and its full height, and
 * forwards clicks through antiShakeClickable to onClick. When highlighted is true the card gets a
 * 3dp yellow border; otherwise the border is zero-width and transparent. Its content is three
 * centered lines: a label, a bold price of zero, and a smaller caption at half opacity. The
 * function extends RowScope so that it can use weight.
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
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R

@Composable
fun RowScope.FreeAd(highlighted: Boolean, onClick: () -> Unit) {
    // With weight(1f), sibling cards of equal weight split the row evenly; two of them each get
    // half the width.
    Box(
        modifier = Modifier
            .weight(1f)
            .fillMaxHeight()
            .background(Color.White, RoundedCornerShape(30.dp))
            // The highlight border is only visible when the item is selected
            .border(
                if (highlighted) 3.dp else 0.dp,
                if (highlighted) Color(0xFFFCE300) else Color.Transparent,
                RoundedCornerShape(30.dp))
            .antiShakeClickable { onClick() }, contentAlignment = Alignment.Center
    ) {
        // spacedBy with CenterVertically puts 2dp gaps between the three texts and centers the
        // whole group vertically in the card.
        Column(
            modifier = Modifier
                .fillMaxSize(), verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("免费会员", color = colorResource(R.color.color_FF212121), fontSize = 14.sp, textAlign = TextAlign.Center)
            // The price is built as one AnnotatedString so the 22sp currency sign and the 24sp
            // digit, both bold, share one Text and one baseline.
            Text(buildAnnotatedString {
                withStyle(SpanStyle(color = Color(0xFF212121), fontSize = 22.sp, fontWeight = FontWeight.Bold)) {
                    append("￥")
                }
                withStyle(SpanStyle(color = Color(0xFF212121), fontSize = 24.sp, fontWeight = FontWeight.Bold)) {
                    append("0")
                }
            }, textAlign = TextAlign.Center)
            // copy(0.5f) keeps the resource color but sets its alpha to 50%, which dims the
            // caption.
            Text("看广告免费领取", color = colorResource(R.color.color_FF212121).copy(0.5f), fontSize = 12.sp, textAlign = TextAlign.Center)
        }
    }
}


@Preview
@Composable
fun FreeAdPreview() {
    // FreeAd can only be called inside a RowScope, so the preview wraps it in a Row.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        FreeAd(highlighted = false, onClick = {})
    }
}
