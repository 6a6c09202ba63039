/*
 * Shows a scrollable grid of keyboard-type choices, three per row, each with an icon and a label,
 * and reports a tapped choice through a callback. The list of choices is rebuilt on every
 * recomposition from ImeEngineApi.handwritingModelState, so the half-handwriting entry appears or
 * disappears as that state changes. The entry equal to the caller's current type gets a yellow
 * fill, a black border and a check mark. The popup keeps no selection of its own; the highlight
 * moves only when the caller passes a new currentInputKeyboardType.
 */
package com.sg.dalsalix.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.quanemex.R
import com.sg.dalsalix.engine.ImeEngineApi
import com.sg.dalsalix.model.KeyboardType
import com.sg.zalroren.R.drawable

@Composable
fun KeyBoardChoosePopup(
    modifier: Modifier,
    currentInputKeyboardType: KeyboardType,
    onKeyboardTypeChanged: (KeyboardType) -> Unit
) {
    // outPadding is used as dp for the grid's side padding, each icon box's corner radius and its
    // vertical padding; innerPadding sets the gap above each label and the check mark's inset.
    val outPadding = 10f
    val innerPadding = 5f
    // collectAsState subscribes to the handwriting model state, so a change in availability
    // recomposes the popup and rebuilds the list below.
    val state = ImeEngineApi.handwritingModelState.collectAsState()
    // Insertion order here is the grid order, left to right and then top to bottom.
    val list = mutableListOf<KeyboardType>()
    list.add(KeyboardType.PINYIN_26_KEY)
    list.add(KeyboardType.ENGLISH_KEYBOARD)
    list.add(KeyboardType.PINYIN_9_KEY)
    // With handwriting available there are five entries: PINYIN_26_KEY, ENGLISH_KEYBOARD,
    // PINYIN_9_KEY, HALF_HANDWRITING_KEYBOARD, SK_KEYBOARD; without it there are four.
    if (state.value.isAvailable) {
        list.add(KeyboardType.HALF_HANDWRITING_KEYBOARD)
    }
    list.add(KeyboardType.SK_KEYBOARD)
    // chunked(3) gives rows of sizes [3, 2] for five entries and [3, 1] for four; only the last
    // row can be short.
    val rows = list.chunked(3)
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // verticalScroll lets the grid scroll when the caller's modifier gives a height smaller
        // than the rows need.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(colorResource(R.color.color_FFFFFFFF))
                .padding(
                    horizontal = outPadding.dp,
                    vertical = 15.dp
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            rows.forEach { rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(
                        25.dp,
                        Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each cell below takes weight 1f, so the three cells in a row split the width
                    // left after the two 25dp gaps equally.
                    rowItems.forEach { t ->
                        val icon =
                            when (t) {
                                // Types other than these five fall to else and get no icon, but
                                // their cell is still drawn, highlighted and clickable.
                                KeyboardType.PINYIN_26_KEY ->
                                    R.mipmap.ic_pinyin_twsix_icon

                                KeyboardType.ENGLISH_KEYBOARD ->
                                    R.mipmap.ic_english_icon

                                KeyboardType.PINYIN_9_KEY ->
                                    R.mipmap.ic_pinyin_nine_icon

                                KeyboardType.HALF_HANDWRITING_KEYBOARD ->
                                    R.mipmap.ic_half_handwriting_icon

                                KeyboardType.SK_KEYBOARD ->
                                    R.mipmap.ic_zh_sk_icon

                                else -> null
                            }
                        // A Box is used so the check mark can be aligned to its top end on top of
                        // the icon and label column.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The whole column, icon box and label together, is the tap target.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .antiShakeClickable {
                                        // Only the callback runs here; the highlight changes after
                                        // the caller recomposes with a new current type.
                                        onKeyboardTypeChanged.invoke(t)
                                    },
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The selected cell gets a yellow rounded fill with a black 2dp
                                // border; every other cell gets a light grey fill with a
                                // transparent 2dp border, so both kinds draw the same outline
                                // shape.
                                val boxBorder =
                                    if (t === currentInputKeyboardType) {
                                        Modifier
                                            .background(
                                                Color(0xFFFFE600),
                                                RoundedCornerShape(outPadding.dp)
                                            )
                                            .border(
                                                width = 2.dp,
                                                color =
                                                    if (t === currentInputKeyboardType) {
                                                        Color.Black
                                                    } else {
                                                        Color.Transparent
                                                    },
                                                shape = RoundedCornerShape(outPadding.dp)
                                            )
                                    } else {
                                        Modifier
                                            .background(
                                                Color(0xFFF9F9F8),
                                                RoundedCornerShape(outPadding.dp)
                                            )
                                            .border(
                                                width = 2.dp,
                                                color =
                                                    if (t === currentInputKeyboardType) {
                                                        Color.Black
                                                    } else {
                                                        Color.Transparent
                                                    },
                                                shape = RoundedCornerShape(outPadding.dp)
                                            )
                                    }
                                // boxBorder is applied before padding, so the fill and border
                                // enclose the vertical padding around the icon.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .then(boxBorder)
                                        .padding(vertical = outPadding.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // For a type with no icon the box still keeps its vertical
                                    // padding, so the row keeps a visible, if shorter, tile.
                                    if (icon != null) {
                                        Icon(
                                            painter = painterResource(icon),
                                            contentDescription = null,
                                            tint = Color.Unspecified
                                        )
                                    }
                                }
                                // Types outside these five get no label text.
                                val name =
                                    when (t) {
                                        KeyboardType.PINYIN_26_KEY ->
                                            stringResource(R.string.text_pinyin_26)

                                        KeyboardType.ENGLISH_KEYBOARD -> stringResource(
                                            R.string.text_english_26
                                        )

                                        KeyboardType.PINYIN_9_KEY -> stringResource(R.string.text_pinyin_9)
                                        KeyboardType.HALF_HANDWRITING_KEYBOARD -> stringResource(R.string.text_half_handwriting)
                                        KeyboardType.SK_KEYBOARD -> stringResource(R.string.text_zh_sk)
                                        else -> ""
                                    }
                                // fillMaxWidth with centred alignment keeps each label centred
                                // under its icon box within the cell's width.
                                Text(
                                    text = name,
                                    modifier = Modifier
                                        .padding(top = innerPadding.dp)
                                        .fillMaxWidth(),
                                    color = colorResource(R.color.color_FF222222),
                                    fontSize = 18.sp,
                                    textAlign = TextAlign.Center
                                )
                            }
                            // Drawn after the column, so the check mark sits above the selected
                            // cell's icon box at the top end, inset by innerPadding.
                            if (t === currentInputKeyboardType) {
                                Image(
                                    painter = painterResource(drawable.ic_selected),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .align(Alignment.TopEnd)
                                        .padding(top = innerPadding.dp, end = innerPadding.dp)
                                )
                            }
                        }
                    }
                    // Pad short rows with empty cells so every item keeps the same width
                    repeat(3 - rowItems.size) {
                        // For example, with handwriting unavailable the second row holds only
                        // SK_KEYBOARD, so two empty cells follow it and it stays in the left
                        // column at one third of the width.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.TopStart
                        ) { }
                    }
                }
            }
        }
    }
}


/**
 * Preview with PINYIN_9_KEY marked as current over a half-transparent background; the callback is
 * empty, so taps do nothing.
 */
@Preview
@Composable
fun KeyBoardChoosePopupPre() {
    // The fixed 290dp height bounds the outer Box.
    KeyBoardChoosePopup(
        modifier = Modifier
            .fillMaxWidth()
            .height(290.dp)
            .background(colorResource(R.color.color_00000000).copy(alpha = 0.5f)),
        currentInputKeyboardType = KeyboardType.PINYIN_9_KEY
    ) {

    }
}
