/*
 * A two-card sex picker. It builds the options as value, label and picture triples and lays them
 * out in a row. Each card is styled by whether its value equals sex. The component keeps no state
 * of its own: the caller must store the value onChange reports and pass it back as sex, or the
 * frame will not move. A sex other than 1 or 0 leaves both cards unframed.
 */
package com.sg.brisarex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R

/**
 * Male (1) and female (0) side by side; the one equal to [sex] is framed, and a tap reports its
 * value. [style] 1 uses the first set of pictures, any other value the second.
 */
@Composable
fun SexChooseComponent(sex: Int, style: Int, onChange: (Int) -> Unit) {
    // Each Triple is a value, a string resource and a drawable. style changes only the drawable,
    // never the label or the value.
    val options = listOf(
        Triple(1, R.string.sex_male, if (style == 1) R.drawable.ic_sex_male else R.drawable.ic_sex_male_two),
        Triple(0, R.string.sex_female, if (style == 1) R.drawable.ic_sex_remale_one else R.drawable.ic_sex_remale_two),
    )
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        options.forEach { (value, label, picture) ->
            val selected = value == sex
            // The background and border come before the click handler, and the padding comes after
            // it. That puts the 16dp inner space inside both the frame and the area that takes
            // taps.
            Column(
                modifier = Modifier
                    .background(if (selected) Color(0xFFFFF7E6) else Color(0xFFF4F4F4), RoundedCornerShape(16.dp))
                    .border(2.dp, if (selected) Color(0xFFFFD23F) else Color.Transparent, RoundedCornerShape(16.dp))
                    .antiShakeClickable { onChange(value) }
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The label doubles as the picture's content description.
                Image(painterResource(picture), contentDescription = stringResource(label), modifier = Modifier.size(96.dp))
                Spacer(Modifier.height(8.dp))
                Text(
                    stringResource(label),
                    color = Color(0xFF212121),
                    fontSize = 16.sp,
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
    }
}
