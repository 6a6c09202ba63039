/*
 * Lays out a Compose keyboard and turns raw touches on a key into press callbacks. KeyboardGrid
 * can show a left column holding a scrollable list of punctuation or caller-supplied strings with
 * one key button beneath it. Beside it is a main area where each row of keys gets equal height and
 * each key a width weight. KeyboardGrid passes its down, long-press and up callbacks on to each
 * KeyButton. onLongPressListener maps MotionEvents onto the same three kinds of call, using a
 * main-looper Handler whose delayed runnable marks a press as long if it fires before the finger
 * lifts.
 */
package com.sg.dalsalix.component.keyboard

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.widget.ImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.components.NinePathImageComponent
import com.sg.brisarex.components.NoPaddingText
import com.sg.brisarex.utils.VibrationSoundManager
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.quanemex.R
import com.sg.quanemex.rememberSkinColor
import com.sg.quanemex.rememberSkinDrawable
import com.sg.dalsalix.component.KeyButton
import com.sg.dalsalix.component.KeyboardFeedbackCache
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType
import com.sg.beldelix.Logger

@Composable
fun KeyboardGrid(
    keyboardType: KeyboardType,
    keyRows: List<List<KeyItem>>,
    searchRow: Boolean = false,
    defaultSearchList: List<String> = mutableListOf(
        "，",
        "。",
        "？",
        "！",
        "…",
        "；",
        "~",
        ".",
        "—",
        "@"
    ),
    searchList: List<String> = mutableListOf(),
    pressDownListener: (offset: Offset, viewRect: Rect, keyItem: KeyItem) -> Unit,
    pressLongClick: (pressDown: Boolean, offset: Offset, viewRect: Rect, keyItem: KeyItem) -> Unit,
    pressUpListener: (
        pressDown: Boolean, keyValue: Offset, withExtra: Boolean, keyItem: KeyItem,
    ) -> Unit
) {
    val listTextColor = rememberSkinColor(R.color.color_list_text_color)
    // A non-empty caller list replaces the default punctuation list; with an empty searchList the
    // ten defaults are shown.
    val containSearchList = searchList.ifEmpty { defaultSearchList }
    //过滤出去第一行search行或者全部
    val rows by remember(keyRows) {
        derivedStateOf {
            // For PINYIN_9_KEY, NUMBER_KEYBOARD and SK_KEYBOARD the first row is dropped from the
            // main grid. For example, five rows leave four. This is recomputed only when keyRows
            // changes, since it is the only remember key.
            if ((keyboardType == KeyboardType.PINYIN_9_KEY || keyboardType == KeyboardType.NUMBER_KEYBOARD || keyboardType == KeyboardType.SK_KEYBOARD) && containSearchList.isNotEmpty() && keyRows.isNotEmpty()) keyRows.subList(
                1,
                keyRows.size
            )
            else keyRows
        }
    }
    //过滤出第一行search行或者null
    val searchRow by remember(keyRows) {
        derivedStateOf {
            // Only PINYIN_9_KEY and SK_KEYBOARD turn the first row into the side column; any other
            // type gets null and no side column is drawn.
            if (
                (keyboardType == KeyboardType.PINYIN_9_KEY || keyboardType == KeyboardType.SK_KEYBOARD) &&
                containSearchList.isNotEmpty() && keyRows.isNotEmpty()
            ) keyRows.first()
            else null
        }
    }
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The first item of the search row gives the column's width weight and list background,
        // and its last item becomes the button under the list. With a one-item row, both uses take
        // the same item.
        searchRow?.let {
            val space = it.first()
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(space.width),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Weights 3 and 1 give the list three quarters of the column height and the button
                // below it one quarter.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(3f),
                    contentAlignment = Alignment.TopStart
                ) {
                    val themeBg = rememberSkinDrawable(space.drawableBgNormal)
                    NinePathImageComponent(
                        modifier = Modifier.fillMaxSize(),
                        drawable = themeBg,
                        scaleTypeIv = ImageView.ScaleType.FIT_XY
                    )
                    val scrollState = rememberLazyListState()
                    //填充search列表
                    val scrollContent =
                        remember<LazyListScope.() -> Unit>(containSearchList, pressUpListener, searchList, listTextColor) {
                            {
                                // A tap on an entry calls pressUpListener as a plain release: not
                                // long-pressed, Offset.Zero, no extra. The KeyItem built for it
                                // carries the entry's index as value and the text as both text and
                                // output. It is typed FULL for the default list and RIGHTLIST for
                                // a caller list.
                                itemsIndexed(containSearchList) { index, text ->
                                    val click: () -> Unit = remember(pressUpListener, searchList, index, text) {
                                        {
                                            pressUpListener(
                                                false,
                                                Offset.Zero, false,
                                                KeyItem(
                                                    "item",
                                                    value = index,
                                                    text = text,
                                                    outPutValue = text,
                                                    type = if (searchList.isEmpty()) KeyItem.KeyType.FULL else KeyItem.KeyType.RIGHTLIST
                                                )
                                            )
                                        }
                                    }
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .wrapContentHeight()
                                            .padding(vertical = 5.dp)
                                            .antiShakeClickable(onClick = click),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        NoPaddingText(
                                            text = text,
                                            color = listTextColor,
                                            textAlign = TextAlign.Center,
                                            fontSize = 20.sp
                                        )
                                    }
                                }
                            }
                        }
                    LazyColumn(
                        modifier = Modifier
                            .padding(
                                horizontal = 0.dp, vertical = 10.dp
                            )
                            .fillMaxSize(),
                        state = scrollState,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        content = scrollContent,
                    )
                }
                val emptySpace = it.last()
                KeyButton(
                    keyItem = emptySpace,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    pressDownListener = pressDownListener,
                    pressLongClick = pressLongClick,
                    pressUpListener = pressUpListener
                )
            }
        }
        // The main grid's weight of 8.5 is shared against the side column's width weight. For
        // example, a width of 1.5 gives the grid 8.5/10 of the row.
        Column(
            modifier = Modifier
                .weight(8.5f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every row has weight 1, so rows split the height evenly; within a row, key widths
            // are shared by their width values.
            rows.forEach { keyRow ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(bottom = 0.dp),
                    horizontalArrangement = Arrangement.spacedBy(0.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    keyRow.forEach { k ->
                        KeyButton(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(k.width),
                            keyItem = k,
                            pressDownListener = pressDownListener,
                            pressLongClick = pressLongClick,
                            pressUpListener = pressUpListener
                        )
                    }
                }
            }
        }
    }
}

/**
 * Milliseconds from touch-down until the long-press runnable fires, unless an up or cancel removes
 * it first.
 */
private const val LONG_PRESS_TIMEOUT = 300L
/**
 * Pixels the last touch point must lie above the top edge, or left of the left edge, before a
 * release is flagged as moved out.
 */
private const val SCROLL_THRESHOLD = 30f

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.onLongPressListener(
    key: String,
    pressDownListener: (
        offset: Offset,
        viewRect: Rect
    ) -> Unit,
    pressLongClick: (
        pressOut: Boolean,
        offset: Offset,
        viewRect: Rect
    ) -> Unit,
    pressUpListener: (
        offset: Boolean,
        viewRect: Offset,
        pressOut: Boolean
    ) -> Unit
): Modifier = composed {
    // Every piece of touch state is remembered per key string, so a different key starts with
    // fresh state and a fresh runnable.
    var isLongPressed = remember(key) { mutableStateOf(false) }
    var viewRect = remember(key) { mutableStateOf(Rect.Zero) }
    var offset = remember(key) { mutableStateOf(Offset.Zero) }
    // Posting on the main looper makes the long-press runnable run on the UI thread, the same
    // thread that delivers the touch events.
    var handler = remember(key) { Handler(Looper.getMainLooper()) }
    var longPressRunnable = remember(key) {
        Runnable { onLongPressTriggered(pressLongClick, isLongPressed, offset, viewRect) }
    }
    val isTouchActive = remember(key) { mutableStateOf(false) }
    // Removes a pending long press when the key changes or leaves composition, so it cannot fire
    // for a disposed key.
    DisposableEffect(key) {
        onDispose {
            handler.removeCallbacks(longPressRunnable)
        }
    }
    // Window bounds are refreshed after every layout. Event coordinates are local, so adding these
    // bounds' left and top converts them to window coordinates.
    val onTouchEventModifier = this.onGloballyPositioned(remember(viewRect) {
        { rect: LayoutCoordinates ->
            viewRect.value = rect.boundsInWindow()
        }
    })
        .pointerInteropFilter(
            onTouchEvent = remember(
                isTouchActive,
                isLongPressed,
                handler,
                longPressRunnable,
                viewRect,
                offset,
                pressDownListener,
                pressLongClick,
                pressUpListener
            ) {
                { event: MotionEvent ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN,
                        MotionEvent.ACTION_POINTER_DOWN -> {
                            // Only the first down is taken while a touch is active; a second
                            // finger's pointer-down is consumed but ignored. Coordinates always
                            // come from pointer index 0.
                            if (!isTouchActive.value) {
                                isTouchActive.value = true
                                isLongPressed.value = false
                                // Clears any runnable still pending from an earlier touch before a
                                // new one is posted.
                                handler.removeCallbacks(longPressRunnable)
                                val downX = event.getX(0) + viewRect.value.left
                                val downY = event.getY(0) + viewRect.value.top
                                val cache = KeyboardFeedbackCache
                                if (cache.vibrationEnabled) {
                                    VibrationSoundManager.performVibration()
                                }
                                if (cache.soundEnabled) {
                                    VibrationSoundManager.performSound()
                                }
                                offset.value = Offset(downX, downY)
                                // The down callback runs before the long-press timer starts, so it
                                // always comes before any long-press report for this touch.
                                pressDownListener(offset.value, viewRect.value)
                                // 判断是否需要执行长按逻辑
                                handler.postDelayed(longPressRunnable, LONG_PRESS_TIMEOUT)
                            }
                            true
                        }

                        MotionEvent.ACTION_UP,
                        MotionEvent.ACTION_POINTER_UP,
                        MotionEvent.ACTION_CANCEL -> {
                            // Up or cancel acts only after an accepted down. Any finger's
                            // pointer-up ends the touch, and removing the runnable stops a long
                            // press from firing after release.
                            if (isTouchActive.value) {
                                isTouchActive.value = false
                                handler.removeCallbacks(longPressRunnable)
                                // The third argument is true when the last point lies more than 30
                                // px above the top or left of the left edge. For example, with top
                                // 500 and last y 460, 460 < 470 gives true. Moving below or to the
                                // right never sets it.
                                pressUpListener(
                                    isLongPressed.value,
                                    offset.value,
                                    offset.value.y < viewRect.value.top - SCROLL_THRESHOLD
                                            || offset.value.x < viewRect.value.left - SCROLL_THRESHOLD
                                )
                                // Reset so the flag cannot leak into the next touch; a down clears
                                // it as well.
                                isLongPressed.value = false
                            }

                            true
                        }

                        // Each move updates the stored offset and calls pressLongClick with the
                        // current flag, which is false until the timer fires. Moves are not
                        // checked against isTouchActive.
                        MotionEvent.ACTION_MOVE -> {
                            val moveCount = event.getX(0) + viewRect.value.left
                            val moveY = event.getY(0) + viewRect.value.top
                            offset.value = Offset(moveCount, moveY)
                            pressLongClick(
                                isLongPressed.value,
                                offset.value,
                                viewRect.value
                            )
                            true
                        }

                        else -> false
                    }
                }
            }
        )
    onTouchEventModifier
}

/**
 * Runs from the main-looper handler 300 ms after a down that has not yet been released. Setting
 * the flag first means later moves and the final up report the press as long; the long-press
 * callback then receives true with the last stored offset and bounds.
 */
private fun onLongPressTriggered(
    pressLongClick: (
        pressOut: Boolean,
        offset: Offset,
        viewRect: Rect
    ) -> Unit,
    isLongPressed: MutableState<Boolean>,
    offset: MutableState<Offset>,
    viewRect: MutableState<Rect>
) {
    isLongPressed.value = true
    Logger.error("长按弹窗000：offset：${offset.value.toString()}————viewRect：${viewRect.value}")
    pressLongClick(true, offset.value, viewRect.value)
}
