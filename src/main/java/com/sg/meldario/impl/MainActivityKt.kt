/*
 * Draws one tab inside a Row as a clickable cell that stacks an optional icon above a title. The
 * selected flag picks both the icon variant and the title colour, and the caller's onClick runs on
 * tap.
 */
package com.sg.meldario.impl

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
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
import com.sg.meldario.api.bean.TabItem

@Composable
fun RowScope.TabItemComponent(
    tabItem: TabItem,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // weight(1f) splits the row evenly among sibling tabs, so four tabs each get a quarter of the
    // width. Taps go through antiShakeClickable rather than a plain clickable.
    Box(
        Modifier
            .weight(1f)
            .fillMaxHeight()
            .antiShakeClickable(onClick = { onClick() }),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val icon = tabItem.icon
            val unicon = tabItem.unicon
            // The image is drawn only when both icon and unicon are set. If either is null, the
            // tab shows the title alone, so the two drawables must be supplied together.
            if (icon != null && unicon != null) {
                Image(
                    painter = painterResource(if (selected) icon else unicon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(39.dp),
                    contentScale = ContentScale.FillBounds
                )
            }

            // The title is lifted 5 dp toward the icon. It is black when selected and grey
            // otherwise.
            Text(
                text = tabItem.title,
                modifier = Modifier.offset(y = (-5).dp),
                color = if (selected) Color.Black else Color(0xFFABABAB),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
