/*
 * Renders a centered placeholder made of an optional image, an optional title, an optional button
 * and then caller-supplied content, stacked top to bottom in one column. Each of the first three
 * is skipped when its argument is null. The outer Box takes the caller's modifier and centers the
 * column inside whatever space that modifier gives it. The button appears only when buttonText is
 * non-null. Its click passes through antiShakeClickable before reaching onButtonClick.
 */
package com.sg.brisarex.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.utils.antiShakeClickable

/**
 * 空公用组件
 */
@Composable
fun EmptyComponent(
    modifier: Modifier = Modifier,
    title: String? = "暂无数据",
    imageRes: Int? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    content: @Composable (() -> Unit) = {},
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            // With FillBounds the painter is stretched to the Image's bounds without keeping its
            // aspect ratio.
            imageRes?.let {
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                )
            }
            // Title defaults to a non-null text, so it is hidden only when the caller passes null
            // explicitly.
            title?.let {
                Text(
                    text = title,
                    modifier = Modifier,
                    style =
                        TextStyle(
                            color = Color.Black,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Medium,
                        ),
                    textAlign = TextAlign.Center,
                )
            }
            // The Spacer lives inside this let, so the 20dp gap exists only together with the
            // button; without it, content follows the title directly.
            buttonText?.let {
                Spacer(modifier = Modifier.height(20.dp))
                // The yellow rounded background and the click handler sit on this outer Box, so
                // the padding given to the label below sets the size of the tappable area.
                Box(
                    modifier =
                        Modifier
                            .background(
                                color = Color(0xFFFCE300),
                                shape = RoundedCornerShape(10.dp),
                            ).antiShakeClickable {
                                // When buttonText is set but onButtonClick is null, the button
                                // still renders and takes clicks, but nothing runs.
                                onButtonClick?.invoke()
                            },
                    contentAlignment = Alignment.Center,
                ) {
                    BaseBtnComponent(
                        text = buttonText,
                        color = Color.Black,
                        modifier =
                            Modifier.padding(
                                horizontal = 38.dp,
                                vertical = 15.dp,
                            ),
                        fontSize = 20.sp,
                    )
                }
            }
            // Always called last, below the button; the default is an empty lambda.
            content()
        }
    }
}

@Preview
@Composable
fun EmptyComponentPreview() {
    // Title is omitted here, so the preview shows the default title above the button.
    EmptyComponent(
        modifier =
            Modifier
                .fillMaxSize(),
        buttonText = "去创作",
        onButtonClick = {},
    )
}
