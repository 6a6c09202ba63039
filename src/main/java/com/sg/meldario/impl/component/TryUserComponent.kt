/*
 * Renders one chat message as a row with a white rounded bubble and a small round avatar after it.
 * The bubble stacks the message text above a fixed line of text that is the same for every
 * message. The avatar comes from the message's drawable resource id.
 */
package com.sg.meldario.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.meldario.api.bean.ChatMessage
import com.sg.zalroren.R

@Composable
fun TryUserComponent(chatMessage: ChatMessage) {
    // The start padding of 44dp is wider than the 14dp end padding, so the row sits toward the end
    // edge.
    val itemModifier = Modifier
        .padding(start = 44.dp, end = 14.dp)
        .fillMaxWidth()
    // The avatar and the 12dp spacer keep their fixed widths, and the bubble's weight(1f) takes
    // whatever width is left. This keeps the avatar at the end edge.
    Row(
        modifier = itemModifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // White rounded bubble holding the message text
        val frontModifier = Modifier
            .weight(1f)
            .background(Color.White, RoundedCornerShape(12.dp))
        // Padding is chained after background, so it insets the text inside the white shape
        // instead of outside it.
        Column(
            modifier = frontModifier
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = chatMessage.message,
                color = colorResource(id = R.color.color_FF212121),
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.fillMaxWidth().height(14.dp))
            // Uses the same base color as the message at alpha 0.7, so this line shows dimmer than
            // the message.
            Text(
                text = "内容均由AI生成，仅供参考",
                color = colorResource(id = R.color.color_FF212121).copy(alpha = 0.7f),
                fontSize = 14.sp
            )
        }

        Spacer(modifier = Modifier.width(12.dp))
        // contentDescription is null, so screen readers skip the avatar. size comes before clip,
        // so the 20dp square is cropped to a circle.
        Image(
            painter = painterResource(id = chatMessage.avatarRes),
            contentDescription = null,
            modifier = Modifier.size(20.dp).clip(CircleShape)
        )
    }
}


@Preview
@Composable
fun TryUserComponentPreview() {
    // Supplies a sample message so the layout can be previewed.
    TryUserComponent(
        ChatMessage(
            "2",
            true,
            R.drawable.ic_close,
            "刚在想你会不会找我呢，结果手机就亮了。说起来，你这么问，是不是也在想我呀？"
        )
    )
}
