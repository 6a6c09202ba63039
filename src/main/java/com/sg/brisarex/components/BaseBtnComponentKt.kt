/*
 * Draws a button face: a Box that can paint a rounded solid background and a stretched background
 * image, with a centered row of an optional icon and the label stacked above them. Size, padding
 * and click handling come only from the caller's modifier.
 */
package com.sg.brisarex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun BaseBtnComponent(
    text: String,
    color: Color? = Color.White,
    modifier: Modifier,
    iconRes: Int? = null,
    fontSize: TextUnit = 22.sp,
    backgroundIconRes: Int? = null,
    backgroundColor: Color? = null,
) {
    Box (
        modifier = modifier.then(
            if (backgroundColor != null) {
                // Chained after the caller's modifier, so the fill follows any size or padding set
                // there; corner radius is fixed at 35dp.
                Modifier.background(backgroundColor, RoundedCornerShape(35.dp))
            } else  {
                Modifier
            }
        ),
        contentAlignment = Alignment.Center
    ) {
        if (backgroundIconRes != null) {
            // Emitted before the Row, so the label and icon are drawn on top; FillBounds stretches
            // the image to the Box size and may distort it.
            Image(
                painter = painterResource(backgroundIconRes),
                contentDescription = null,
                contentScale = ContentScale.FillBounds
            )
        }
        return@Box Row(
            modifier = Modifier.align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (iconRes != null) {
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                )
                // The 10dp gap exists only with an icon, so a text-only button has no leading
                // space.
                Spacer(modifier = Modifier.width(10.dp))
            }
            // A null color falls back to white, matching the default, so passing null and omitting
            // it look the same.
            Text(
                text = text,
                color = color ?: Color.White,
                fontSize = fontSize,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
