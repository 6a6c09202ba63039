/*
 * Shows a consent row made of a tappable check icon and a run of styled text whose link spans can
 * be tapped. The caller owns the checked flag: the icon only reports taps through onCheckListener,
 * and the row redraws when the caller passes a new checked value. The text saves its layout result
 * on each layout pass. A tap on the text is mapped through that layout to a character index, and
 * any annotation found there is handed to linkClick.
 */
package com.sg.brisarex.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.constants.Constants
import com.sg.brisarex.utils.appendLink
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brisarex.utils.findAnnotationAt
import com.sg.zalroren.R
import com.sg.beldelix.VestUtils

/**
 * Draws the selected or unselected icon from checked and keeps no toggle state of its own.
 */
@Composable
fun BaseProtocolComponent(
    checked: Boolean = false,
    modifier: Modifier,
    @DrawableRes selectedIcon: Int = R.drawable.ic_selected,
    @DrawableRes unselectedIcon: Int = R.drawable.ic_unselected,
    onCheckListener: () -> Unit,
    linkClick: (tag: String?, url: String?) -> Unit,
    annotatedString: @Composable () -> AnnotatedString,
) {
    val showIcon = if (checked) painterResource(selectedIcon) else painterResource(unselectedIcon)
    Row(modifier = modifier, horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top) {
        // The null contentDescription gives the icon no spoken label, and Color.Unspecified draws
        // the drawable in its own colours without a tint.
        Icon(
            painter = showIcon,
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .antiShakeClickable { onCheckListener.invoke() },
            tint = Color.Unspecified,
        )
        Spacer(Modifier.width(5.dp))
        // The lambda runs during composition, so it may call composable lookups such as
        // stringResource.
        val text = annotatedString.invoke()
        // pointerInput(Unit) never restarts its gesture coroutine, so without these updated-state
        // holders the tap handler would keep reading the first text and callback.
        val currentText by rememberUpdatedState(text)
        val currentLinkClick by rememberUpdatedState(linkClick)
        // This stays null until the first layout pass, and taps made before then do nothing.
        var textLayoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 1.dp)
                .weight(1f)
                .pointerInput(Unit) {
                    // The tap offset is in the text's own coordinates, and getOffsetForPosition
                    // turns it into a character index in the laid-out text.
                    detectTapGestures { offset ->
                        textLayoutResult?.let { layoutResult ->
                            val offsetPosition = layoutResult.getOffsetForPosition(offset)
                            val annotation = currentText.findAnnotationAt(offsetPosition)
                            // When no annotation covers the tapped index, the tap is dropped, so
                            // plain text does not react.
                            annotation?.let {
                                // The pair's first and second values are passed as the tag and url
                                // arguments.
                                currentLinkClick.invoke(annotation.first, annotation.second)
                            }
                        }
                    }
                },
            style = TextStyle(
                color = colorResource(R.color.color_FF92989E),
                fontSize = 10.sp
            ),
            onTextLayout = { result ->
                textLayoutResult = result
            }
        )
    }
}

/**
 * Renders the row unchecked with no-op callbacks, using the same kind of text a real caller would
 * build.
 */
@Preview
@Composable
fun BaseProtocolComponentPreview() {
    BaseProtocolComponent(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp),
        onCheckListener = {},
        linkClick = {_, _ ->},
        annotatedString = {
            val agreementStyle = SpanStyle(
                color = colorResource(R.color.color_FF4D9FFF),
                fontWeight = FontWeight.SemiBold
            )
            buildAnnotatedString {
                // 添加文本
                append(stringResource(R.string.text_read_agreement))
                // Each link gets its own tag string and its target from Constants, and both links
                // share agreementStyle.
                appendLink(
                    stringResource(R.string.private_protocol_03),
                    "userProtocol",
                    Constants.agreement(),
                    agreementStyle
                )
                append(stringResource(R.string.text_and))
                appendLink(
                    stringResource(R.string.private_protocol_05),
                    "privateProtocol",
                    Constants.privacy(),
                    agreementStyle
                )
                // String.format fills the placeholder in the closing string with the app name,
                // using the default locale.
                append(String.format(stringResource(R.string.text_login_protocol_end), VestUtils.getAppName()))
            }
        },
    )
}
