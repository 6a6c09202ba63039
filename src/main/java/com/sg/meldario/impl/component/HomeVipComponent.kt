/*
 * Draws a VIP promotion card: a stretched background image, a centred column with a discount
 * headline and a tagline badge, and a small close icon in the top-right corner. The discount comes
 * only from goodsBean, by comparing its display price with its real price. The close icon passes
 * taps to the caller's onCloseClick. A preview function builds sample beans and renders the card
 * at a fixed width-to-height ratio.
 */
package com.sg.meldario.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R
import com.sg.beldelix.trimZeroDecimal
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.api.bean.VipGoodsBean

/**
 * The card has no size of its own: the caller's modifier sizes the Box, and the background image
 * then fills that size with FillBounds.
 */
@Composable
fun HomeVipComponent(
    payInfo: PayInfoBean? = null,
    goodsBean: VipGoodsBean,
    value: Long = 0L,
    modifier: Modifier = Modifier,
    onCloseClick:()->Unit={}
){
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.bg_home_vip),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // The column is centred in the Box and then shifted right by its 30dp start padding.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    start = 30.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both prices are converted to Float so they can be subtracted.
            val realPrice = goodsBean.realPrice.toFloat()
            val showPrice = goodsBean.showPrice.toFloat()
            var priceDiff=""
            // For example, showPrice 60 and realPrice 45 give a difference of 15, which is
            // formatted into priceDiff. If the prices are equal or the real price is higher,
            // priceDiff stays empty.
            if (showPrice-realPrice>0){  //显示价格大于会员价格就显示优惠
               priceDiff=(showPrice-realPrice).trimZeroDecimal()
            }
            // The same check decides whether the headline is shown, so an empty priceDiff is never
            // displayed.
            if (showPrice-realPrice>0) {
                Text(
                    text = "新人专享再减${priceDiff}元",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(
                        platformStyle = PlatformTextStyle(includeFontPadding = false)
                    )
                )
            }
            // This 5dp gap stays even when the headline is hidden.
            Spacer(modifier = Modifier.height(5.dp))
            // The tagline is always shown. The background and border are applied before the
            // padding, so the fill and outline enclose the padded text.
            Text(
                text = "叠加优惠，首次开通超划算",
                modifier = Modifier
                    .background(
                        color = Color(0xFFCBC3F6),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = Color(0xFFC1B6FC),
                        shape = RoundedCornerShape(10.dp)
                    )
                    .padding(
                        horizontal = 8.dp,
                        vertical = 3.dp,
                    ),
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight(500),
            )

        }
        // This icon is declared after the column, so it is drawn above it. Its TopEnd alignment
        // overrides the Box's TopStart default.
        Image(
            painter = painterResource(id = R.drawable.close_home_one),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(17.dp)
                .antiShakeClickable{
                    // The card does not remove itself; the caller's callback decides what closing
                    // does.
                    onCloseClick.invoke()
                },
            contentScale = ContentScale.FillBounds
        )
    }
}
/**
 * fillMaxWidth together with aspectRatio 4.27957 gives the Box a height for the background to
 * fill. For example, a width of 360dp gives a height of about 84dp.
 */
@Preview
    @Composable
fun HomeVipComponentPreview(){
    // 创建 PayInfoBean 的示例数据
    val payInfoBean = PayInfoBean()

// 创建 VipGoodsBean 的示例数据
    val vipGoodsBean = VipGoodsBean(
        title = "月度会员",
        show_price = "60",
        price = "60"
    )

// 将 PayInfoBean 和 VipGoodsBean 传递给可组合函数
    HomeVipComponent(
        payInfo = payInfoBean,
        goodsBean = vipGoodsBean,
        value=6000L,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(4.27957f),
        onCloseClick = {}
    )

}
