/*
 * Draws one tappable VIP package tile in Compose. A fixed-height outer box holds a rounded card
 * pushed down 11dp and, when the package has an active promotion, a badge pinned to the top center
 * that overlaps that gap. The card stacks the title, a bold price built from two styled spans, and
 * a secondary line that shows either the description or a struck-through price. Taps on the card
 * go to onClick through antiShakeClickable.
 */
package com.sg.synerel.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R
import com.sg.beldelix.getScreenWidthDp
import com.sg.synerel.api.bean.VipGoodsBean

/**
 * isHighlighted controls both the card gradient and the 3dp border.
 */
@Composable
fun VipPackageCard(
    isSelected: Boolean,
    vipPackage: VipGoodsBean,
    isHighlighted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both branches build a vertical gradient. The non-highlighted one repeats a single color, so
    // it renders as a flat light grey fill.
    val backgroundGradient = if (isHighlighted) {
        Brush.verticalGradient(
            colors = listOf(Color(0xFF436FFF).copy(alpha = 0.3f), Color(0xFFB921FF).copy(alpha = 0.3f))
        )
    } else {
        Brush.verticalGradient(
            colors = listOf(Color(0xFFF4F6F7), Color(0xFFF4F6F7))
        )
    }

    // The width is computed only for the default Modifier. On a 412dp-wide screen it is (412 - 52)
    // / 2.6 ≈ 138.5dp. A caller's modifier keeps its own width, but the height is still fixed at
    // 137dp.
    Box(
        modifier = if (modifier == Modifier) Modifier.width(((getScreenWidthDp() - 52) / 2.6).toFloat().dp).height(137.dp) else modifier.height(137.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The 11dp top padding leaves room for the promotion badge above the card. A
        // non-highlighted card gets a 0dp transparent border, so both states keep the same rounded
        // shape.
        Box(
            modifier = Modifier
                .padding(top = 11.dp)
                .fillMaxWidth()
                .background(brush = backgroundGradient, shape = RoundedCornerShape(30.dp))
                .border(
                    width = if (isHighlighted) 3.dp else 0.dp,
                    color = if (isHighlighted) Color(0xFFAFA9FF) else Color.Transparent,
                    shape = RoundedCornerShape(30.dp)
                )
                .antiShakeClickable { onClick() },
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(15.dp))
                Text(
                    text = vipPackage.title ?: "",
                    color = colorResource(R.color.color_FF212121),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center
                )
                // This spacer and the one below share the leftover height equally, so the price
                // sits midway between the title and the bottom line.
                Spacer(modifier = Modifier.weight(1f))

                val annotatedString = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFF212121),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append("￥")
                    }
                    withStyle(
                        style = SpanStyle(
                            color = Color(0xFF212121),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // 优先使用 show_description_price，如果不存在则使用 price
                        val priceText = if (!vipPackage.show_description_price.isNullOrEmpty()) {
                            // The elvis operator only satisfies nullability, since the check above
                            // already excludes null and empty. A null price renders as "0".
                            vipPackage.show_description_price ?: ""
                        } else {
                            vipPackage.price ?: "0"
                        }
                        append(priceText)
                    }
                }
                // The -10dp offset moves the whole price string left of the column's center.
                Text(
                    text = annotatedString,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.offset(x = (-10).dp)
                )

                Spacer(modifier = Modifier.weight(1f))
                // Strikethrough applies only when show_description is null or empty. In that case
                // the line shows the show_price value instead.
                Text(
                    text = vipPackage.show_description ?: ("￥" + vipPackage.show_price),
                    color = colorResource(R.color.color_FF212121).copy(alpha = 0.5f),
                    fontSize = 12.sp,
                    textDecoration = if (vipPackage.show_description.isNullOrEmpty()) TextDecoration.LineThrough else TextDecoration.None,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(15.dp))
            }
        }
        val promotionText = vipPackage.promotion_text
        // The badge needs non-empty text and a non-zero promotion. For example, promotion = 0
        // hides it even when promotion_text is set.
        if (!promotionText.isNullOrEmpty() && vipPackage.promotion != null && vipPackage.promotion != 0) {
            // TopCenter alignment with 7dp end padding nudges the badge slightly left of center.
            // The second padding comes after background and border, so it becomes the inner
            // spacing around the text.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(end = 7.dp)
                    .background(color = Color(0xFFFFC400), shape = RoundedCornerShape(5.dp))
                    .border(width = 1.dp, color = Color.Black, shape = RoundedCornerShape(5.dp))
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = promotionText,
                    color = Color.Black,
                    fontSize = 10.sp
                )
            }
        }
    }
}
