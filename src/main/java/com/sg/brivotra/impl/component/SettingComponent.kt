/*
 * Builds a white, rounded settings card of six tappable rows and tells the caller which row was
 * tapped. SettingComponent keeps no state of its own. Each row passes one fixed ProfileClickType
 * to the single clickListener, so everything that follows a tap is up to the caller. Rows are
 * drawn by BaseItemComponent with the private ArrowIcon as trailing content and are separated by
 * fixed spacers.
 */
package com.sg.brivotra.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.sg.brisarex.components.BaseItemComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.meldario.api.bean.ProfileClickType

@Composable
fun SettingComponent(clickListener: (ProfileClickType) -> Unit) {
    // The first 10dp horizontal padding is applied before the background, so the white card is
    // inset from the screen edges. The 14dp padding after it insets the rows inside the card.
    Column(
        modifier = Modifier
            .padding(horizontal = 10.dp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(14.dp))
            .padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Row titled in Chinese for dialect settings; a tap reports CLICK_POSITION_TIMBRE. Keying
        // remember on clickListener keeps the same callback across recompositions and builds a new
        // one only when a different listener is passed in.
        BaseItemComponent(
            title = "方言设置",
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .antiShakeClickable(onClick = remember(clickListener) {
                    {
                        clickListener(ProfileClickType.CLICK_POSITION_TIMBRE)
                    }
                }),
            trailing = { ArrowIcon() }
        )
        // With six 56dp rows and five 5dp spacers, the card's content is 6*56 + 5*5 = 361dp tall,
        // or 389dp with the 14dp inner padding above and below.
        Spacer(Modifier.height(5.dp))
        BaseItemComponent(
            title = "震动和音效",
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .antiShakeClickable(onClick = remember(clickListener) {
                    {
                        clickListener(ProfileClickType.CLICK_POSITION_SOUND)
                    }
                }),
            trailing = { ArrowIcon() }
        )
        Spacer(Modifier.height(5.dp))
        // Handwriting settings row; a tap reports CLICK_POSITION_HW_THICKNESS.
        BaseItemComponent(
            title = "手写设置",
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .antiShakeClickable(onClick = remember(clickListener) {
                    {
                        clickListener(ProfileClickType.CLICK_POSITION_HW_THICKNESS)
                    }
                }),
            trailing = { ArrowIcon() }
        )
        Spacer(Modifier.height(5.dp))
        // Candidate window settings row; a tap reports CLICK_POSITION_KB_CANDTEXT_SIZE.
        BaseItemComponent(
            title = "候选窗口设置",
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .antiShakeClickable(onClick = remember(clickListener) {
                    {
                        clickListener(ProfileClickType.CLICK_POSITION_KB_CANDTEXT_SIZE)
                    }
                }),
            trailing = { ArrowIcon() }
        )
        Spacer(Modifier.height(5.dp))
        BaseItemComponent(
            title = "隐私政策",
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .antiShakeClickable(onClick = remember(clickListener) {
                    {
                        clickListener(ProfileClickType.CLICK_POSITION_PRIVATE)
                    }
                }),
            trailing = { ArrowIcon() }
        )
        Spacer(Modifier.height(5.dp))
        // Last row, about us; no spacer follows it, so the card's bottom padding comes only from
        // the 14dp inner padding.
        BaseItemComponent(
            title = "关于我们",
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .antiShakeClickable(onClick = remember(clickListener) {
                    {
                        clickListener(ProfileClickType.CLICK_POSITION_ABOUT)
                    }
                }),
            trailing = { ArrowIcon() }
        )
    }
}

// Trailing arrow shown at the end of each settings row.
@Composable
private fun ArrowIcon() {
    // A null contentDescription marks the arrow as decorative, so accessibility services read only
    // the row title.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
        contentDescription = null
    )
}
