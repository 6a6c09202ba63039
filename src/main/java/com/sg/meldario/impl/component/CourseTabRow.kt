/*
 * Draws a horizontally scrolling row of course tabs, one per bean, with the selected tab styled
 * and underlined. CourseTabRow sets up the LazyRow and hands its LazyListScope to a private helper
 * that adds one item per tab. This file keeps no selection state: the caller supplies
 * selectedIndex and receives clicked indices through onTabSelected. The highlight therefore moves
 * only after the caller recomposes with a new index.
 */
package com.sg.meldario.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.utils.antiShakeClickable
import com.sg.meldario.api.bean.CourseClassicItemBean
import com.sg.zalroren.R

/**
 * selectedIndex is matched against list positions, so a value outside 0 until tabs.size, such as
 * -1, highlights no tab.
 */
@Composable
fun CourseTabRow(
    tabs: List<CourseClassicItemBean>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .padding(horizontal = 14.dp)
            .fillMaxWidth()
            .height(37.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        content = {
            addCourseTabItems(tabs, selectedIndex, onTabSelected, this)
        }
    )
}

/**
 *
 * 添加tab
 */
private fun addCourseTabItems(
    tabs: List<CourseClassicItemBean>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
    lazyListScope: LazyListScope,
) {
    // The index handed to onTabSelected is the tab's position in tabs, not any identifier taken
    // from the bean.
    lazyListScope.itemsIndexed(tabs) { index, bean ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxHeight()
                .antiShakeClickable {
                    onTabSelected(index)
                },
        ) {
            // The 30dp box sits inside the 37dp row, so text at 22sp or 18sp stays centred in the
            // same band and leaves 7dp for the indicator.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.height(30.dp),
            ) {
                val isSelected = selectedIndex == index
                // A null name shows as empty text, but the tab stays clickable.
                Text(
                    text = bean.name ?: "",
                    color = if (isSelected) Color.Black else Color(0xFF303135),
                    fontSize = if (isSelected) 22.sp else 18.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                    modifier = Modifier.padding(horizontal = 4.dp),
                )
            }
            if (selectedIndex == index) {
                Image(
                    painter = painterResource(id = R.drawable.ht_tab_select_flag),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp, 7.dp),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}
