/*
 * Shows the first candidate word as a translucent label in a popup, and draws nothing when the
 * text is null or empty; a preview renders it with sample text.
 */
package com.sg.dalsalix.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.sg.brisarex.utils.toPx
import com.sg.quanemex.R
import com.sg.quanemex.rememberSkinColor

/**
 * 候选词第一个预览的弹窗
 */
@Composable
fun CandidateFirstPopup(color: Color = colorResource(R.color.color_candidate_unselect_text), text: String?){
    // For null the left side is null and null == true is false, so null and "" both skip the popup
    // instead of showing an empty 30dp bar.
    if (text?.isNotEmpty() == true) {
        // The popup is not focusable, so input keeps reaching the keyboard; with no dismiss
        // callback and both dismiss flags off, it leaves only when the text turns empty.
        Popup(alignment = Alignment.TopStart,
            offset = IntOffset(0, 29.dp.toPx().toInt()),
            onDismissRequest = null,
            properties = PopupProperties(focusable = false,dismissOnBackPress=false,dismissOnClickOutside=false
            )) {
            // The skin colour keeps its hue but its alpha is forced to 0.8.
            val bgColor = rememberSkinColor(R.color.color_kb_bg).copy(alpha = 0.8f)
            // Only the top-end corner is rounded; the width follows the text plus 12dp on each
            // side.
            Box (
                Modifier.wrapContentWidth()
                    .height(30.dp)
                    .background(color = bgColor, shape = RoundedCornerShape(topEnd = 6.dp))
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(text = text,
                    color = color, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}

@Composable
@Preview(widthDp = 400, heightDp = 300, showBackground = true)
fun CandidateFirstPopupPreview() {
    Box (contentAlignment = Alignment.TopStart){
        CandidateFirstPopup(text = "hao")
    }
}
