/*
 * Lays out a reply keyboard panel: a content area on top, a scrollable grid of persona items below
 * it, and a column of return, clear and send keys on the right. Presses are forwarded to the
 * caller's callbacks. The window-relative bounds of the content area, the send key and one persona
 * item are cached. Each is reposted over LiveEventBus after it is shifted by a vertical offset
 * that arrives on the "keyboard_window_offset_y" channel. While that offset is still zero nothing
 * is posted. Once it arrives, a LaunchedEffect reposts whatever bounds were cached before it.
 */
package com.sg.dalsalix.component.replay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.quanemex.R
import com.sg.dalsalix.component.keyboard.onLongPressListener
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType
import com.sg.welrovan.api.bean.PersonaBean
import com.sg.um.StatConstants
import com.sg.um.UmManager

/**
 * The three press callbacks receive the KeyItem that was touched. onPersonaItemClick is always
 * called with false as its first argument. initPersonaList runs once when the panel first enters
 * composition.
 */
@Composable
fun KeyBoardReplyComponent(
    modifier: Modifier = Modifier,
    content: String? = null,
    type: KeyboardType?,
    bean: PersonaBean?,
    personas: List<PersonaBean>? = null,

    pressDownListener: (Offset,Rect,KeyItem) -> Unit,
    pressLongClick: (Boolean,Offset,Rect,KeyItem) -> Unit,
    pressUpListener: (Boolean,Boolean,Offset,Boolean,KeyItem) -> Unit,
    onPersonaItemClick: (Boolean, PersonaBean?) -> Unit,
    initPersonaList:()->Unit
) {
    // These items are rebuilt on every recomposition. Only the last one uses its width value, as a
    // layout weight, so it stretches to fill the column's leftover height. The other two are fixed
    // at 40dp.
    val replyItems = listOf(
        KeyItem("2", "退回", drawableBgNormal = R.mipmap.bg_replay_menu, type = KeyItem.KeyType.RETURN, width = 1f),
        KeyItem("3", "清空", drawableBgNormal = R.mipmap.bg_replay_menu, type = KeyItem.KeyType.CLEAR, width = 1f),
        KeyItem("4", "发送", drawableBgNormal = R.mipmap.bg_replay_menu, type = KeyItem.KeyType.SEND, width = 1.5f),
    )
    // Zero means no offset has been received yet, and every post below is skipped until it
    // changes.
    var keyboardWindowOffsetY by remember { mutableIntStateOf(0) }
    // The bounds are cached here so that the LaunchedEffect keyed on the offset can post them
    // again when an offset arrives after layout.
    var lastParseContentBounds by remember { mutableStateOf<Rect?>(null) }
    var lastSendButtonBounds by remember { mutableStateOf<Rect?>(null) }
    var lastPersonaBounds by remember { mutableStateOf<Pair<Rect, PersonaBean>?>(null) }

    // The observer is remembered so that onDispose removes the very instance that was registered.
    // A new lambda would not match it.
    val observer = remember {
        Observer<Int> { y ->
            keyboardWindowOffsetY = y
        }
    }
    val context = LocalContext.current
    // The sticky observe delivers the last value already posted on the channel, so an offset
    // published before this panel appeared still arrives.
    LaunchedEffect(Unit) {
        initPersonaList()
        LiveEventBus.get<Int>("keyboard_window_offset_y")
            .observeStickyForever(observer)
    }
    // This restarts whenever the offset changes. It reposts every cached rect in screen terms,
    // which covers the case where layout ran before the offset was known.
    LaunchedEffect(keyboardWindowOffsetY) {
        if (keyboardWindowOffsetY != 0) {
            lastParseContentBounds?.let { bounds ->
                val screenRect = calculateScreenRect(bounds, keyboardWindowOffsetY)
                LiveEventBus.get<Rect>("keyboard_parser_content_rect").post(screenRect)
            }

            lastSendButtonBounds?.let { bounds ->
                val screenRect = calculateScreenRect(bounds, keyboardWindowOffsetY)
                LiveEventBus.get<Rect>("keyboard_replay_send_rect").post(screenRect)
            }
            lastPersonaBounds?.let { (bounds, persona) ->
                val screenRect = calculateScreenRect(bounds, keyboardWindowOffsetY)
                LiveEventBus.get<Pair<Rect, PersonaBean>>(
                    "keyboard_persona_rect"
                ).post(Pair(screenRect, persona))
            }
        }
    }

    // observeStickyForever is not tied to a lifecycle, so the observer must be removed here or it
    // would keep writing into state that is no longer composed.
    DisposableEffect(Unit) {
        onDispose {
            LiveEventBus.get<Int>("keyboard_window_offset_y")
                .removeObserver(observer)
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = 5.dp, end = 5.dp, bottom = 5.dp, top = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = "本内容由AI生成",
            color = Color(0xFF212121),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 3.dp)
        )

        // Both rows are weighted, 1 here and 3 for the grid row below. After the caption, this row
        // gets a quarter of the remaining height and the grid row gets three quarters.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // A tap only does something when content is null or empty. It then sends a synthetic
            // PASTE key through pressUpListener with all flags false and a zero offset.
            ReplyContentAreaComponent(
                Modifier
                    .weight(1f).fillMaxHeight()
                    .antiShakeClickable {
                        // 内容为空时点击触发粘贴
                        if (content.isNullOrEmpty()) {
                            pressUpListener(
                                false,
                                false,
                                Offset.Zero,
                                false,
                                KeyItem("1", "粘贴", type = KeyItem.KeyType.PASTE)
                            )
                        }
                    }
                    .onGloballyPositioned { coordinates ->
                        val bounds = coordinates.boundsInWindow()
                        // Caching happens on every layout pass, even before an offset exists, so
                        // the effect above can post these bounds later.
                        lastParseContentBounds = bounds
                        if (keyboardWindowOffsetY != 0) {
                            val screenRect =
                                calculateScreenRect(bounds, keyboardWindowOffsetY)
                            LiveEventBus.get<Rect>("keyboard_parser_content_rect")
                                .post(screenRect)
                        }
                    },
                content,
                type,
                pressUpListener
            )
        }


        // This row holds the persona grid on the left and the fixed 70dp key column on the right.
        Row(
            modifier = Modifier
                .weight(3f)
                .fillMaxWidth()
                .padding(top = 7.dp)
            ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The callback is invoked only for the persona at index 5. Its bounds are cached
                // with that persona and, if the offset is known, posted at once.
                ReplyGridPage(bean, personas,rectCallBack={ rect,bean->

                    lastPersonaBounds = Pair(rect, bean)
                    if (keyboardWindowOffsetY != 0) {
                        val screenRect = calculateScreenRect(rect, keyboardWindowOffsetY)
                        LiveEventBus.get<Pair<Rect, PersonaBean>>(
                            "keyboard_persona_rect"
                        ).post(Pair(screenRect, bean))
                    }
                }, onItemClick = { persona ->
                    if (persona!=null){
                        // The statistics event is recorded only for a non-null persona, but
                        // onPersonaItemClick is called either way.
                        UmManager.stat(
                            StatConstants.keyboard_Persona_Click, mapOf("persona" to persona.name.toString())
                        )
                    }
                    onPersonaItemClick(false, persona)
                })
            }

            // 右侧按钮列
            Column(
                modifier = Modifier.width(70.dp).fillMaxHeight(),
                verticalArrangement = Arrangement.spacedBy(7.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Index size minus one selects the send key, the last entry, for the weighted
                // height.
                replyItems.forEachIndexed { index, item ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()

                            .then(
                                if (index == replyItems.size - 1)
                                    Modifier.weight(item.width)
                                else
                                    Modifier.height(40.dp)
                            )
                            .onGloballyPositioned { coordinates ->
                                if (item.type == KeyItem.KeyType.SEND) {
                                    // Only the SEND key reports its bounds. Return and clear are
                                    // laid out without being tracked.
                                    val bounds = coordinates.boundsInWindow()
                                    lastSendButtonBounds = bounds
                                    if (keyboardWindowOffsetY != 0) {
                                        val screenRect =
                                            calculateScreenRect(bounds, keyboardWindowOffsetY)
                                        LiveEventBus.get<Rect>("keyboard_replay_send_rect")
                                            .post(screenRect)
                                    }
                                }
                            }
                            .onLongPressListener(
                                item.id,
                                { offset, keyRect ->
                                    pressDownListener(offset, keyRect, item)
                                },
                                { longPressed, offset, keyRect ->
                                    pressLongClick(longPressed, offset, keyRect, item)
                                },
                                { longPressed, offset, handled ->
                                    pressUpListener(false, longPressed, offset, handled, item)
                                }
                            )
                            .padding(start = 7.dp),
                        contentAlignment = Alignment.Center
                    ) {

                        // The padding on the Box is applied after the gesture modifier. This
                        // yellow fill is therefore inset 7dp on the left, while touches still
                        // register across the full width.
                        Spacer(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(Color(0xFFFCE300), RoundedCornerShape(3.dp))
                        )

                        Text(
                            text = item.text ?: "",
                            color = Color(0xFF212121),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows the panel with long content, no personas and callbacks that do nothing.
 */
@Preview
@Composable
fun KeyBoardReplyComponentPre() {
    KeyBoardReplyComponent(
        modifier = Modifier
            .fillMaxWidth()
            .height(290.dp),
        content = "1111111111111111111111111111111111111111",
        type = null,
        bean = null,
        personas = getDefaultReplyItems(),
        pressDownListener = { _ , _ ,_->

        },
        pressLongClick = { _,_ , _ ,_->

        },
        pressUpListener = { _,_ , _,_ ,_->

        },
        onPersonaItemClick = { _, _ -> },
        initPersonaList = {
            getDefaultReplyItems()
        }
    )

}

/**
 * Lays the personas out three per row in a vertically scrolling column. Each row is 40dp tall, and
 * a tap reports the persona at the tapped index.
 */
@Composable
fun ReplyGridPage(
    bean: PersonaBean?,
    personas: List<PersonaBean>?,
    rectCallBack:(Rect, PersonaBean)->Unit,
    onItemClick: (PersonaBean?) -> Unit
) {
    // 人设列表，每行3个
    Column(modifier=Modifier.fillMaxSize()
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalAlignment = Alignment.Start){
        val totalCount = personas?.size ?: 0
        // This is a ceiling division by three. For example, 7 personas give (7 + 2) / 3 = 3 rows,
        // the last row holding one item, and 0 personas give no rows.
        val rowCount = (totalCount + 2) / 3
        repeat(rowCount) { row ->
            Row (
                modifier=Modifier.fillMaxWidth().height(40.dp),
                horizontalArrangement = Arrangement.spacedBy(7.dp),
                verticalAlignment = Alignment.Top){
                repeat(3) { col ->
                    val index = row * 3 + col
                    // Positions past the end are filled with weighted Spacers. This keeps a short
                    // last row's items the same width as the full rows above.
                    if (index < totalCount) {
                        val item = personas?.get(index)
                        ReplyGridItem(
                            bean = bean,
                            otherBean = item,
                            modifier = Modifier
                                .weight(1f).fillMaxHeight() // 权重1，保证3个宽度均分
                                .onGloballyPositioned { coordinates ->
                                    if (index == 5) {
                                        // Only index 5, the third item of the second row, reports
                                        // its bounds. With fewer than six personas the callback
                                        // never fires and no persona rect is ever posted.
                                        item?.let { persona ->
                                            val bounds = coordinates.boundsInWindow()
                                            rectCallBack(bounds, persona)
                                        }
                                    }
                                },
                            onItemClick = {
                                onItemClick(personas?.get(index))
                            }
                        )
                    } else {
                        // 填充空Spacer，保证最后一行宽度和上面一致
                        Spacer(Modifier.weight(1f))
                    }
                }
            }

        }
    }

}

/**
 * Returns a new empty list, so the preview shows an empty persona grid.
 */
private fun getDefaultReplyItems(): List<PersonaBean> {
    val items = mutableListOf<PersonaBean>()
    return items
}
/**
 * Only the vertical edges are shifted and the horizontal edges stay the same. For example, a top
 * of 100 and a bottom of 140 with an offset of 1500 become 1600 and 1640.
 */
private fun calculateScreenRect(windowBounds: Rect, keyboardWindowOffsetY: Int): Rect {
    return Rect(
        left = windowBounds.left,
        top = windowBounds.top + keyboardWindowOffsetY,
        right = windowBounds.right,
        bottom = windowBounds.bottom + keyboardWindowOffsetY
    )
}
