/*
 * Renders VIP packages as a row of selectable price cards. VipPackageSelector picks a layout from
 * the list size and builds one VipLuxuryPackageCard per good, marking it selected when its index
 * equals selectedIndex. The card only draws the good and reports taps through onPackageClick with
 * the index and bean, so the caller holds the selection and must pass the new index back for the
 * highlight to move. Each card reads its title, price and description from VipGoodsBean, with
 * fallbacks for null or blank values.
 */
package com.sg.synerel.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.utils.antiShakeClickable
import com.sg.synerel.api.bean.VipGoodsBean

@Composable
private fun VipLuxuryPackageCard(
    bean: VipGoodsBean,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The large price is show_description_price unless it is null or blank, then price, then an
    // empty string; for example, a show_description_price of "  " with a price of "98" shows "98".
    val showDescriptionPrice = bean.show_description_price?.takeIf { it.isNotBlank() } ?: bean.price.orEmpty()
    // Falls back to the list price, which is then shown struck through
    val showDescription = bean.show_description?.takeIf { it.isNotBlank() }
        ?: bean.show_price?.let { "￥$it" }
        .orEmpty()
    // Clipping before the background rounds the fill. The selected state swaps in a yellow-tinted
    // fill and a 3dp yellow border in place of a 1dp faint white one. The click modifier sits
    // before the padding, so the padded area also takes taps.
    Column(
        modifier = modifier
            .height(128.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(if (selected) Color(0xFF181300).copy(alpha = 0.96f) else Color.Black.copy(alpha = 0.9f))
            .border(
                width = if (selected) 3.dp else 1.dp,
                color = if (selected) Color(0xFFFFE500) else Color.White.copy(alpha = 0.08f),
                shape = RoundedCornerShape(18.dp)
            )
            .antiShakeClickable(onClick = onClick)
            .padding(horizontal = 6.dp, vertical = 14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = bean.title.orEmpty(),
            color = Color.White,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1
        )
        // weight(1f) gives the price row all the height left between the title and the
        // description, which centres the price vertically in the fixed 128dp card.
        Row(
            modifier = Modifier
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The currency sign is pinned to the bottom of the row and lifted 10dp so it sits low
            // beside the 38sp number.
            Text(
                text = "￥",
                color = if (selected) Color(0xFF7C7B70) else Color(0xFF777777),
                fontSize = 20.sp,
                maxLines = 1,
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(bottom = 10.dp)
            )
            Text(
                text = showDescriptionPrice,
                color = if (selected) Color(0xFF7C7B70) else Color(0xFF777777),
                fontSize = 38.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
        }

        // The line is left out only when show_description is null or blank and show_price is null;
        // a non-null show_price always yields at least "￥".
        if (showDescription.isNotBlank()) {
            // This condition repeats the takeIf check above, so the strike-through applies exactly
            // when the text came from show_price; for example, a null show_description with a
            // show_price of "198" draws "￥198" struck through.
            Text(
                text = showDescription,
                color = Color(0xFF8E8E8E),
                fontSize = 15.sp,
                textDecoration = if (bean.show_description?.isNotBlank() == true) TextDecoration.None else TextDecoration.LineThrough,
                maxLines = 1
            )
        }
    }
}

/**
 * selectedIndex is not range-checked; a value such as -1 simply highlights no card.
 */
@Composable
fun VipPackageSelector(
    goods: List<VipGoodsBean>,
    selectedIndex: Int,
    onPackageClick: (Int, VipGoodsBean) -> Unit
) {
    // Up to three goods, or none, which leaves an empty row, share the width equally. Four or more
    // scroll sideways in 122dp cards.
    if (goods.size <= 3) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            goods.forEachIndexed { index, bean ->
                VipLuxuryPackageCard(
                    bean = bean,
                    selected = index == selectedIndex,
                    modifier = Modifier.weight(1f),
                    onClick = { onPackageClick(index, bean) }
                )
            }
        }
    } else {
        // Content padding gives the same 20dp side margins as the fixed Row but lets the cards
        // scroll through them.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            itemsIndexed(goods) { index, bean ->
                VipLuxuryPackageCard(
                    bean = bean,
                    selected = index == selectedIndex,
                    modifier = Modifier.width(122.dp),
                    onClick = { onPackageClick(index, bean) }
                )
            }
        }
    }
}
