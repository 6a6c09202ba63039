/*
 * Draws one grid cell as a white tile inset from its edges, with a centered row layered on top.
 * The row shows a single-line title from otherBean, or a transparent loading indicator when bean
 * and otherBean carry equal names. Clicks pass through antiShakeClickable and reach onItemClick
 * only while bean is null.
 */
package com.sg.dalsalix.component.replay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.components.LoadingComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.welrovan.api.bean.PersonaBean

@Composable
fun ReplyGridItem(
    bean: PersonaBean?,
    otherBean: PersonaBean?,
    modifier: Modifier = Modifier,
    onItemClick: () -> Unit
) {
    // Inset in dp applies only to the white background, so a 3dp edge of the cell stays uncovered
    // around the tile.
    val padding = 3f

    val context = LocalContext.current

    Box(
        modifier = modifier
            .fillMaxSize()
            .clip(RectangleShape)
            .antiShakeClickable {
                // Only an empty slot reacts to clicks
                if (bean == null) {
                    onItemClick()
                }
            },
        contentAlignment = Alignment.TopStart
    ) {


        // Box draws its children in order, so this fill must come before the Row to sit beneath
        // the title or spinner.
        Spacer(
            modifier = Modifier.fillMaxSize().padding(padding.dp).background(Color.White),// 背景
        )


        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // For example, a bean named A with otherBean named B shows B. Equal names, including
            // both null, fall through to the spinner.
            if (bean == null || bean.name != otherBean?.name) {
                var title = ""
                // A null otherBean or a null name leaves the title empty.
                if (otherBean != null) {
                    title = otherBean.name ?: ""
                }
                Text(
                    text = title,
                    color = Color(0xFF212121),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            } else {
                // Square sized from the row's full height.
                LoadingComponent(
                    Modifier
                        .padding(3.dp)
                        .fillMaxHeight()
                        .aspectRatio(1f),
                    true,
                    Color.Transparent,
                )
            }
        }


    }

}
