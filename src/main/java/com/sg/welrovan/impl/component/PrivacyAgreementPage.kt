/*
 * Builds a full-width consent screen whose scrolling body is one annotated string, assembled from
 * string resources, the app name and two link targets, followed by an agree button and a decline
 * text. The body Text stores its latest layout in remembered state. A tap handler uses that layout
 * to turn a tap position into a character offset, looks up an annotation at that offset and passes
 * its two values to linkClick. The bottom controls call agreeClick and noAgreeClick, and all
 * callbacks come from the caller.
 */
package com.sg.welrovan.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.components.BaseBtnComponent
import com.sg.brisarex.constants.Constants
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brisarex.utils.appendHighlight
import com.sg.brisarex.utils.appendLink
import com.sg.brisarex.utils.findAnnotationAt
import com.sg.zalroren.R
import com.sg.beldelix.VestUtils

/**
 * linkClick receives the pair found at a tapped annotation as type and url, while agreeClick and
 * noAgreeClick fire from the bottom controls.
 */
@Composable
fun PrivacyAgreementPage(
    linkClick: (type: String, url: String) -> Unit,
    agreeClick: () -> Unit,
    noAgreeClick: () -> Unit
) {
    // Base style for the whole body; each span style below overrides only the properties it sets,
    // so text appended without a style keeps this colour, 14sp and normal weight.
    val normalTextStyle = TextStyle(
        color = colorResource(R.color.color_FF666666),
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal
    )
    val linkSpanstyle = SpanStyle(
        color = colorResource(R.color.color_FF333333),
        fontWeight = FontWeight.SemiBold,
    )
    // Same colour and weight as linkSpanstyle, so highlighted runs and link titles look alike on
    // screen.
    val highlightStyle = SpanStyle(
        color = colorResource(R.color.color_FF333333), fontWeight = FontWeight.SemiBold
    )
    val detailSpanstyle = SpanStyle(
        fontSize = 14.sp, fontWeight = FontWeight.Normal, letterSpacing = 1.2.sp
    )
    val textBoldSpanstyle = SpanStyle(
        color = colorResource(R.color.color_FF333333),
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        letterSpacing = 1.2.sp
    )

    val appNameSpanstyle = SpanStyle(
        color = colorResource(R.color.color_FF333333),
        fontSize = 22.sp,
        fontWeight = FontWeight.SemiBold,
        letterSpacing = 1.2.sp
    )
    // Append order is reading order: heading, app-name line, intro, highlighted sentence, two link
    // titles with connecting text, then five detail paragraphs. The string is not remembered, so
    // it is rebuilt on every recomposition.
    val protocolText = buildAnnotatedString {
        withStyle(textBoldSpanstyle) {
            append(
                stringResource(R.string.private_protocol_00)
            )
        }
        // The resource is a format pattern with the app name as its argument; String.format uses
        // the default locale, and a pattern without a placeholder simply ignores the argument.
        appendHighlight(
            String.format(stringResource(R.string.private_protocol_15), VestUtils.getAppName()),
            appNameSpanstyle
        )
        append(stringResource(R.string.private_protocol_01))
        appendHighlight(
            String.format(stringResource(R.string.private_protocol_13), VestUtils.getAppName()),
            highlightStyle
        )
        append(stringResource(R.string.private_protocol_14))
        append(stringResource(R.string.private_protocol_02))
        // Passes the visible title, the type string "userProtocol" and the URL from
        // Constants.agreement(); keep the type string in step with whatever handles linkClick's
        // type argument.
        appendLink(
            stringResource(R.string.private_protocol_03),
            "userProtocol",
            Constants.agreement(),
            linkSpanstyle
        )
        append(stringResource(R.string.private_protocol_04))
        appendLink(
            stringResource(R.string.private_protocol_05),
            "privateProtocol",
            Constants.privacy(),
            linkSpanstyle
        )

        append(stringResource(R.string.private_protocol_06))
        // Has no span style of its own, so it renders with normalTextStyle.
        append(String.format(stringResource(R.string.private_protocol_07), VestUtils.getAppName()))
        // Each detail paragraph gets its own detailSpanstyle block; that style sets no colour, so
        // the colour still comes from normalTextStyle.
        withStyle(detailSpanstyle) {
            append(stringResource(R.string.private_protocol_08))
        }
        withStyle(detailSpanstyle) {
            append(stringResource(R.string.private_protocol_09))
        }
        withStyle(detailSpanstyle) {
            append(stringResource(R.string.private_protocol_10))
        }
        withStyle(detailSpanstyle) {
            append(stringResource(R.string.private_protocol_11))
        }
        withStyle(detailSpanstyle) {
            append(stringResource(R.string.private_protocol_12))
        }
    }
    // Null until the first layout pass, so a tap that arrives before then does nothing.
    var textLayoutResult: TextLayoutResult? by remember {
        mutableStateOf(null)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
            .statusBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this column the height left after the button, spacers and decline text,
        // and verticalScroll makes long text scroll inside it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(text = protocolText, style = normalTextStyle, onTextLayout = {
                textLayoutResult = it
            }, modifier = Modifier
                .padding(vertical = 20.dp)
                // Map a tap position to the link annotation under it
                .pointerInput(Unit) {
                    // Keyed on Unit, the gesture handler survives recompositions but still sees
                    // the newest layout, because textLayoutResult is read from state at tap time.
                    // If findAnnotationAt returns null, the tap is ignored.
                    detectTapGestures { offset ->
                        textLayoutResult?.let {
                            protocolText.findAnnotationAt(it.getOffsetForPosition(offset))?.let {
                                linkClick(it.first, it.second)
                            }
                        }
                    }
                })
        }
        // aspectRatio makes height equal width divided by 5.5972223, so a button 336dp wide is
        // about 60dp tall.
        BaseBtnComponent(
            stringResource(R.string.text_argeen_btn),
            backgroundColor = Color(0xFFFCE300),
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .fillMaxWidth()
                .aspectRatio(5.5972223f)
                .antiShakeClickable {
                    agreeClick()
                },
            color = Color.Black
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            stringResource(R.string.text_noargeen_btn),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .antiShakeClickable {
                    noAgreeClick()
                },
            color = colorResource(R.color.color_FF999999),
            fontSize = 18.sp,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
}

/**
 * Renders the page with no-op callbacks, so taps have no effect in the preview.
 */
@Preview
@Composable
fun PrivacyAgreementPagePreview() {
    PrivacyAgreementPage(
        linkClick = { _, _, -> },
        agreeClick = { },
        noAgreeClick = { },

        )
}
