/*
 * Renders a full-screen upgrade prompt as a Compose overlay: a dimmed backdrop, a fixed-size card
 * that sets the current plan (bean) beside a recommended plan (recommendGoodsItem), and a close
 * icon below the card. Both beans are nullable, and most text falls back to an empty string or a
 * zero price when a field is missing. The card's only actions go out through the two callbacks:
 * the bottom button calls onUpgradeClick and the icon calls onCloseClick. Nothing here hides the
 * overlay itself; the caller does that. When it first enters composition, it also calls
 * vipProviderApi's addCountToUpgradeGoodOfDay.
 */
package com.sg.meldario.impl.component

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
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
import com.sg.beldelix.trimZeroDecimal
import com.sg.synerel.api.bean.VipGoodsBean
import com.sg.synerel.api.vipProviderApi

@Composable
fun RecommendGoodTip(
    bean: VipGoodsBean?,
    recommendGoodsItem: VipGoodsBean?,
    onCloseClick:()->Unit={},
    onUpgradeClick:()->Unit={}
) {
    // Keyed on recommendGoodsItem, so the button price is recomputed when a different recommended
    // bean is passed in, but not on ordinary recomposition.
    var perDayPrice by remember(recommendGoodsItem) {
        mutableStateOf(recommendGoodsItem?.realPrice?.trimZeroDecimal())
    }
    // With the Unit key, this runs once each time the prompt enters composition and not on
    // recomposition. If vipProviderApi is null, the safe call skips it.
    LaunchedEffect(Unit) {
        vipProviderApi?.addCountToUpgradeGoodOfDay()
    }
    // The scrim is black at 60% alpha and carries an empty click handler, so taps on the dimmed
    // area outside the card do nothing here.
    Box(
        Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f))
            .antiShakeClickable { },
        contentAlignment = Alignment.Center
    ) {
        // Stacks the card and, 50dp below it, the close icon, and centres both horizontally.
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The card has a fixed size of 331x298dp. Its two layers, the background panel and the
            // content column, both start at the top-left corner.
            Box(modifier = Modifier
                .size(331.dp, 298.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The white panel starts 65dp down, but the content column starts at 0. The taller
                // tile (101dp) therefore sticks out above the panel's top edge by 65dp, and only
                // its lower 36dp overlaps the panel.
                Box(
                    modifier = Modifier
                        .padding(top = 65.dp)
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color(0xFFDBDAD3),
                                    Color(0xFFFFFFFF)
                                )
                            ), RoundedCornerShape(24.dp)
                        )
                )
                Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                    // Holds the tile row and the upgrade arrow icon. The Box's height is the
                    // taller of the row (101dp) and the icon with its padding (52dp).
                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter) {
                        // The row is 117 + 10 + 162 = 289dp wide, centred in 331dp, so it starts
                        // 21dp from the left. With Alignment.Bottom, the 73dp tile lines up with
                        // the bottom of the 101dp tile.
                        Row(Modifier.fillMaxWidth().align(Alignment.Center), Arrangement.Center, Alignment.Bottom) {
                            // This is the current-plan tile: title, real price, and an optional
                            // secondary line.
                            Column(
                                modifier = Modifier
                                    .size(117.dp, 73.dp)
                                    .background(
                                        Color(0xFFF6DDBF),
                                        RoundedCornerShape(14.dp)
                                    ),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    bean?.title ?: "", color = Color(0xFF100100),
                                    fontSize = 14.sp, fontWeight = FontWeight(500)
                                )
                                // The currency sign is drawn at 14sp and the number at 16sp with
                                // weight 500.
                                Text(
                                    buildAnnotatedString {
                                        withStyle(SpanStyle(color = Color(0xFF100100), fontSize = 14.sp)) {
                                            append("￥")
                                        }
                                        withStyle(SpanStyle(color = Color(0xFF100100), 16.sp, FontWeight(500))) {
                                            append(bean?.realPrice?.trimZeroDecimal())
                                        }
                                    })
                                bean?.let {
                                    // The secondary line appears only if the description or the
                                    // show price is non-empty. A non-empty description is shown
                                    // plain. Otherwise the text is "￥" plus show_price, struck
                                    // through. For example, description null and show_price "48"
                                    // gives a struck-through "￥48".
                                    if (!it.show_description.isNullOrEmpty() || !it.show_price.isNullOrEmpty()) {
                                        Text(
                                            it.show_description?.takeIf { d -> d.isNotEmpty() } ?: ("￥" + it.show_price),
                                            color = Color(0xFF100100), fontSize = 12.sp,
                                            fontWeight = FontWeight(500),
                                            textDecoration = if (it.show_description.isNullOrEmpty()) TextDecoration.LineThrough else TextDecoration.None,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }

                            }
                            Spacer(modifier = Modifier.width(10.dp))
                            // This is the recommended-plan tile. A background image is stretched
                            // to 162x101dp with FillBounds, the text is centred over it, and a
                            // badge sits in the top-end corner.
                            Box(modifier = Modifier
                                .size(162.dp, 101.dp), contentAlignment = Alignment.TopStart
                            ) {
                                Image(
                                    painterResource(R.drawable.bg_upgrade_good),
                                    null,
                                    Modifier.fillMaxSize(),
                                    contentScale = ContentScale.FillBounds
                                )
                                Column(
                                    Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Text(
                                        recommendGoodsItem?.title ?: "",
                                        color = Color(0xFFF5E0B1), fontSize = 16.sp,
                                        fontWeight = FontWeight.Light
                                    )
                                    // The large price is the sum of both plans' realPrice, and a
                                    // missing price counts as 0. For example, 30 and 18 give 48,
                                    // which is then passed through trimZeroDecimal.
                                    Text(buildAnnotatedString {
                                        withStyle(
                                            SpanStyle(
                                                color = Color(0xFFF5E0B1),
                                                fontSize = 14.sp
                                            )
                                        ) {
                                            append("￥")
                                        }
                                        withStyle(
                                            SpanStyle(
                                                Color(0xFFF5E0B1),
                                                fontSize = 22.sp,
                                                fontWeight = FontWeight(500)
                                            )
                                        ) {
                                            append(((recommendGoodsItem?.realPrice ?: 0f) + (bean?.realPrice ?: 0f)).trimZeroDecimal())
                                        }
                                    })
                                    // The fallback order is: description, then "￥" plus
                                    // show_price, then empty text. Strikethrough is chosen only by
                                    // whether the description is null or empty, so the price text
                                    // is always struck and the description never is.
                                    Text(
                                        recommendGoodsItem?.show_description?.takeIf { it.isNotEmpty() }
                                            ?: recommendGoodsItem?.show_price?.takeIf { it.isNotEmpty() }?.let { "￥$it" } ?: "",
                                        color = Color(0xFFF5E0B1), fontSize = 14.sp,
                                        textDecoration = if (recommendGoodsItem?.show_description.isNullOrEmpty()) TextDecoration.LineThrough else TextDecoration.None,
                                        textAlign = TextAlign.Center
                                    )
                                }
                                // The first padding insets the black badge by 1dp from the tile's
                                // corner. Only its top-end and bottom-start corners are rounded.
                                // The second padding, applied after the background, adds space
                                // around the text inside the badge.
                                Text(
                                    "最划算",
                                    Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(top = 1.dp, end = 1.dp)
                                        .background(
                                            Color(0xFF000000),
                                            RoundedCornerShape(
                                                topStart = 0.dp,
                                                topEnd = 16.dp,
                                                bottomEnd = 0.dp,
                                                bottomStart = 16.dp
                                            )
                                        )
                                        .padding(
                                            horizontal = 10.dp,
                                            vertical = 2.dp
                                        ),
                                    color = Color(0xFFF5E0B1),
                                    fontSize = 10.sp
                                )
                            }

                        }
                        // In the BottomCenter box, the 45dp icon plus its 35dp end padding is 80dp
                        // wide, so the icon's centre sits 17.5dp left of the card's centre, at
                        // 148dp. The gap between the tiles is centred at 21 + 122 = 143dp. The
                        // icon therefore sits roughly over that gap, raised 7dp from the bottom.
                        Image(painterResource(R.drawable.ic_upgrade_icon), null,
                            Modifier
                                .padding(end = 35.dp, top = 0.dp, bottom = 7.dp)
                                .size(45.dp))
                    }
                    Spacer(modifier =  Modifier.height(5.dp))
                    // The headline shows promotion_text only when that text is non-empty and
                    // promotion is not 0. In every other case it shows the fixed text. The !!
                    // relies on the isNullOrEmpty check just before it.
                    Text(
                        if (!recommendGoodsItem?.promotion_text.isNullOrEmpty()) if (recommendGoodsItem?.promotion == 0) "限时福利" else recommendGoodsItem?.promotion_text!! else "限时福利",
                        color = Color(0xFF090909), fontSize = 24.sp,
                        fontWeight = FontWeight(900)
                    )
                    Spacer(modifier =  Modifier.height(10.dp))
                    Text(
                        "补差价升级为" + recommendGoodsItem?.title, color = Color(0xFF090909),
                        fontSize = 22.sp, fontWeight = FontWeight(900)
                    )
                    Spacer(modifier = Modifier.height(11.dp))
                    Text(
                        "90%的用户已升级", color = Color(0xFF090909),
                        fontSize = 14.sp, fontWeight = FontWeight(700)
                    )
                    // The weighted spacer takes whatever height the 298dp column has left over,
                    // which pushes the button to the card's bottom, 21dp above the bottom edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // The button text uses perDayPrice, which is the recommended plan's own
                    // realPrice, not the summed price shown in the tile. The outer padding sits
                    // outside the gradient pill, and the inner padding sizes the pill around the
                    // text.
                    Text(
                        "￥" + perDayPrice + "升级为" + recommendGoodsItem?.title,
                        Modifier
                            .padding(bottom = 21.dp)
                            .background(
                                Brush.horizontalGradient(
                                    listOf(
                                        Color(0xFF4B3F33),
                                        Color(0xFF342C23)
                                    )
                                ), RoundedCornerShape(20.dp)
                            )
                            .padding(horizontal = 34.dp, vertical = 12.dp)
                            .antiShakeClickable { onUpgradeClick() },
                        color = Color(0xFFFFF6E8),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700)
                    )
                }

            }
            Spacer(modifier = Modifier.height(50.dp))
            // This icon is the only control on the overlay that calls onCloseClick.
            Image( painterResource(R.drawable.ic_vip_close_vip), null,
                Modifier.antiShakeClickable { onCloseClick() })
        }

    }
}

/**
 * The design preview passes two beans that set only title, show_price and price_description. All
 * other fields keep the VipGoodsBean constructor's defaults.
 */
@Preview
@Composable
fun RecommendGoodTipPreview() {
    RecommendGoodTip(VipGoodsBean(

        title = "月度会员",
        show_price = "48",
        price_description = "1.6/天"

    ),
        VipGoodsBean(title = "永久会员", show_price = "68", price_description = "0.01/天"

        ))
}
