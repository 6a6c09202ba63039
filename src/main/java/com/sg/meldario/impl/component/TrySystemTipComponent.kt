/*
 * Draws the trial page's app bubble as a row: a 20 dp round avatar, a 12 dp gap, then a white
 * rounded column that takes the remaining width. The column holds the message text, one tappable
 * chip per suggestion and a closing action text. Taps leave through copyCallBack and toUseClick,
 * and the first chip's window bounds leave through copyRect so that the guide overlay can point at
 * that chip.
 */
package com.sg.meldario.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.meldario.api.bean.ChatMessage
import com.sg.zalroren.R

/**
 * The "try it" page's first bubble, from the app: the avatar, then [message], its dialogues to
 * copy and a "use it" button.
 */
@Composable
fun TrySystemTipComponent(
    message: ChatMessage,
    copyCallBack: (String) -> Unit,
    toUseClick: () -> Unit,
    copyRect: (Rect) -> Unit,
) {
    // The 44 dp end padding, against 14 dp at the start, keeps the bubble clear of the right edge.
    Row(
        modifier = Modifier.padding(start = 14.dp, end = 44.dp).fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = message.avatarRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp).clip(CircleShape)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) makes the bubble fill whatever the avatar and spacer leave, so long text
        // wraps instead of pushing past the end padding.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 14.dp),
        ) {
            Text(text = message.message, color = colorResource(id = R.color.color_FF212121), fontSize = 14.sp)
            // A tap on a dialogue copies it; the first one's bounds go to [copyRect].
            message.suggestions.forEachIndexed { index, suggestion ->
                Spacer(modifier = Modifier.height(10.dp))
                // Modifier order matters here. The bounds are taken outside background and
                // padding, so they cover the whole chip, including its 12 by 8 dp padding.
                // clickable sits before padding, so the padded area is tappable too. copyRect is
                // called again whenever the chip's layout changes, not only once.
                Text(
                    text = suggestion,
                    color = colorResource(id = R.color.color_FF212121),
                    fontSize = 14.sp,
                    modifier = Modifier
                        .onGloballyPositioned { if (index == 0) copyRect(it.boundsInWindow()) }
                        .background(Color(0xFFF2F7FF), RoundedCornerShape(6.dp))
                        .clickable { copyCallBack(suggestion) }
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                )
            }
            Spacer(modifier = Modifier.height(14.dp))
            // toUseClick takes no argument; the caller decides what leaving the page means.
            Text(
                text = "去使用",
                color = Color(0xFF6855FF),
                fontSize = 14.sp,
                modifier = Modifier.clickable { toUseClick() }
            )
        }
    }
}
