/*
 * Renders a full-size white clipboard bar with an icon, the clip text as a marquee, a thin divider
 * and a close icon. Both taps report through pressUpListener with the same id and text, told apart
 * only by key type: FULL for the text and CLIPBOARD_CLOSE for the close icon.
 */
package com.sg.dalsalix.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.components.MarqueeText
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.quanemex.R
import com.sg.dalsalix.listener.KeyboardListener
import com.sg.dalsalix.model.KeyItem

@Composable
fun ClipboardComponent(
    text: String?,
    keyboardListener: KeyboardListener
) {
    // Clicking the empty area is swallowed so it does not reach the keyboard below
    Row(modifier = Modifier.fillMaxSize().background(Color.White)
        .padding(horizontal = 12.dp).antiShakeClickable{},
        verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.mipmap.ic_clipboard_icon), contentDescription = null)
        Spacer(Modifier.width(6.dp))
        // A null text shows as an empty marquee, but the tap still sends the raw text, so
        // outPutValue may be null. Weight 1f gives it all the width left after the icon, divider
        // and close icon.
        MarqueeText(text ?: "", Modifier.padding(start = 6.dp).weight(1f).antiShakeClickable{
            keyboardListener.pressUpListener(
                false,
                false,
                Offset.Zero,
                false,
                KeyItem(id = "剪切板", outPutValue = text, type = KeyItem.KeyType.FULL)
            )
        }, 14.sp, Color.Black, FontWeight.Medium,
            iterations = Int.MAX_VALUE, repeatDelayMillis = 1000, initialDelayMillis = 0, velocity = 30.dp)
        // Padding comes before width and background, so the slot is 21dp wide (1dp plus 10dp on
        // each side). Only the inner 1dp line, inset 10dp top and bottom, is painted half-opacity
        // black.
        Spacer(Modifier.padding(horizontal = 10.dp, vertical = 10.dp).width(1.dp).fillMaxHeight().background(Color.Black.copy(alpha=0.5f)))
        // Sends the same positional arguments as the text tap, differing only in the key type.
        Icon(painterResource(R.mipmap.ic_close_icon_one), contentDescription = null, modifier = Modifier.antiShakeClickable{
            keyboardListener.pressUpListener(
                false,
                false,
                Offset.Zero,
                false,
                KeyItem(id = "剪切板", outPutValue = text, type = KeyItem.KeyType.CLIPBOARD_CLOSE)
            )
        }, tint = Color.Black)
    }
}
