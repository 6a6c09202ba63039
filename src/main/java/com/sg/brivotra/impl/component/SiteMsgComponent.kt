/*
 * Shows the site messages as a scrolling column of white cards with rounded corners, in the order
 * the list arrives with no sorting here, or the shared empty view when there is nothing to show.
 */
package com.sg.brivotra.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.components.EmptyComponent
import com.sg.brivotra.api.bean.SiteMsgBean

/** The site messages, newest as the list holds them: title, time and text on a card each. */
@Composable
fun SiteMsgComponent(modifier: Modifier, siteMsgList: List<SiteMsgBean>?) {
    // A null list and an empty one are treated alike, and the early return means the LazyColumn is
    // never built for them.
    if (siteMsgList.isNullOrEmpty()) {
        EmptyComponent(modifier = modifier)
        return
    }
    LazyColumn(modifier = modifier.padding(horizontal = 10.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
        items(siteMsgList) { msg ->
            Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(14.dp)).padding(14.dp)) {
                // A missing title, time or body is drawn as an empty text rather than skipped, so
                // every card keeps its three rows even when the bean lacks fields.
                Text(text = msg.title ?: "", color = Color(0xFF191919), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                Text(text = msg.timeStr ?: "", color = Color(0xFF999999), fontSize = 12.sp, modifier = Modifier.padding(vertical = 4.dp))
                Text(text = msg.content ?: "", color = Color(0xFF191919), fontSize = 16.sp)
            }
        }
    }
}
