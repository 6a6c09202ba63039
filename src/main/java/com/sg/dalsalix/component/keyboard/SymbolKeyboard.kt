/*
 * Draws a symbol keyboard in Compose, with a scrollable category list and a back key on the left
 * and a grid of symbols on the right. The selected category is state that starts from the keyboard
 * type and is reset whenever `type` changes. Tapping a category changes that state, which
 * recomputes `displaySymbols` and `groupedRows` and so redraws the grid. Symbol taps go straight
 * to `pressUpListener`. The back key goes through `KeyButton`, whose callbacks are adapted by
 * `invokePressDown` and `invokePressUp`. The right pane records its measured height through
 * `onSizeChanged`, so that each symbol row is a quarter of that height.
 */
package com.sg.dalsalix.component.keyboard

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.components.MarqueeText
import com.sg.brisarex.components.NinePathImageComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.quanemex.R
import com.sg.quanemex.rememberSkinColor
import com.sg.quanemex.rememberSkinDrawable
import com.sg.dalsalix.component.KeyButton
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType

/**
 * 符号键盘组件
 * @param type 键盘类型：PINYIN_26_KEY / PINYIN_9_KEY（中文）/ ENGLISH_KEYBOARD（英文）/ 其它（常用）
 * @param pressDownListener 触摸按下时回调
 * @param pressLongClick 触摸长按事件
 * @param pressUpListener 触摸抬起时回调
 */
@Composable
fun SymbolKeyboard(
    type: KeyboardType? = KeyboardType.PINYIN_26_KEY,
    pressDownListener: (isLongPress: Boolean, pos: Offset, barBounds: Rect, key: KeyItem) -> Unit,
    pressLongClick: (isLongPress: Boolean, pos: Offset, barBounds: Rect, key: KeyItem) -> Unit,
    pressUpListener: (isMove: Boolean, isSession: Boolean, pos: Offset, skipEmptyUpdate: Boolean, key: KeyItem) -> Unit
) {
    // 符号分类与内容定义
    val symbolTypes: Map<String, List<String>> = mapOf(
        "常用" to listOf(
            "@","？","-","、","：","+","（","）","。","=","<",">","！","；","％","#","&","】","【","^","O","^","?","!","~","‖","%","^","…","…","{","}",
        ),
        "中文" to listOf(
            "，","。","？","！","、","：","＃","；","％","＊","—","—","…","…","＆","·","（","）","‘","’","“","”","[","]","『","』","〔","〕","｛","｝","【","】","‖","〖","〗","《","》","「","」","〈","〉","«","»","‹","›",
        ),
        "英文" to listOf(
            ".","@","~","-",",",":","*","?","!","_","#","/","=","+","﹉","&","^",";","%","…","$","(",")","\\",".","<",">","|","·","[","]","\"","{","}","–","'","¡","¿","＂","＇",")",
        ),
        "数学" to listOf(
            "=","+","-","·","/","^","³","π","%","‰","％","½","⅓","⅔","¼","¾",
        ),
        "序号" to listOf(
            "①","②","③","④","⑤","⑥","⑦","⑧","⑨","⑩","❶","❷","❸","❹","❺","❻","❼","❽","❾","❿","⒈","⒉","⒊","⒋","⒌","⒍","⒎","⒏","⒐","⒑","⑴","⑵","⑶","⑷","⑸","⑹","⑺","⑻","⑼","⑽","㈠","㈡","㈢","㈣","㈤","㈥","㈦","㈧","㈨","㈩","壹","贰","叁","肆","伍","陆","柒","捌","玖","拾","佰","仟","萬","億","ⅰ","ⅱ","ⅲ","ⅳ","ⅴ","ⅵ","ⅶ","ⅷ","ⅸ","ⅹ","Ⅰ","Ⅱ","Ⅲ","Ⅳ","Ⅴ","Ⅵ","Ⅶ","Ⅷ","Ⅸ","Ⅹ","Ⅺ","Ⅻ",
        ),
        "箭头" to listOf(
            "→","←","↑","↓","↖","↗","↙","↘","↔","↕","⇞","⇟","⇆","⇅","⇔","⇕","↰","↱","↲","↴","↶","↷","↺","↻","↜","↝","↞","↟","↠","↡","➺","➻","➼","➳","➽","➸","➹","➷","⇎","➠","↣","☞","☜","☟","⇦","⇧","⇨","⇩","⇪","➩","➪","➫","➬","➯","➱","➮","➭","➠","➡","➢","➣","➤","➥","➦","➧","➨",
        ),
        "特殊" to listOf(
            "△","▽","○","◇","□","☆","▷","◁","♤","♡","♢","♧","▲","▼","●","◆","■","★","▶","◀","♠","♥","♦","♣","囧","☼","☽","☺","◐","☑","√","✔","㏂","☀","☾","♂","☹","◑","×","✘","☚","☛","㏘","▪","・","‥","…","▁","▂","▃","▄","▅","▆","▇","█","∷","※","░","▒","▓","▏","▎","▍","▌","▋","▊","▉","♩","♪","♫","♬","§","〼","◎","¤","۞","℗","®","©","♭","♯","♮","‖","¶","卍","卐","▬","〓","℡","™","㏇","☌","☍","☋","☊","㉿","◮","◪","◔","◕","@","㈱","№","♈","♉","♊","♋","♌","♎","♏","♐","♑","♓","♒","♍","☴","☲","☷","☳","☯","☱","☶","☵","☰","*","＊","✲","❈","❉","✿","❀","❃","❁","☸","✖","✚","✪","❤","ღ","❦","❧","₪","✎","✍","✌","✁","✄","☁","☂","☃","☄","♨","☇","☈","☡","➷","⊹","✉","☏","☢","☣","☠","☮","〄","➹","☩","ஐ","☎","✈","〠","۩","✙","✟","☤","☥","☦","☧","☨","☫","☬","♟","♙","♜","♖","♞","♘","♝","♗","♛","♕","♚","♔","✁","✄","✃","✕","✘","❥","✪","☒","❅","✣","✰","⚀","⚁","⚂","⚃","⚄","⚅",
        ),
    )

    // 根据键盘类型确定默认分类
    val defaultCategory = when (type) {
        // Both pinyin layouts open on "中文" and the English layout opens on "英文". A null type or
        // any other type falls to "常用". This value only seeds `selectedCategory`, and the state is
        // re-created only when `type` changes.
        KeyboardType.PINYIN_26_KEY, KeyboardType.PINYIN_9_KEY -> "中文"
        KeyboardType.ENGLISH_KEYBOARD -> "英文"
        else -> "常用"
    }

    // 当前选中的分类
    var selectedCategory by remember(type) { mutableStateOf(defaultCategory) }

    // 当前展示的列表：选中分类 → emptyList()
    val displaySymbols = remember(selectedCategory) { symbolTypes[selectedCategory] ?: emptyList() }

    // 分类列表（派生状态）
    val categories by remember { derivedStateOf { symbolTypes.keys.toList() } }

    // =====================================
    // 读取皮肤颜色
    // =====================================
    val colorSymbolTypeSelectBg = rememberSkinColor(R.color.color_symbol_type_select_bg)
    // The unselected background is used for every category except the current one.
    val colorSymbolTypeUnselect = rememberSkinColor(R.color.color_symbol_type_unselect_bg)
    // A single text colour is shared by all category labels, whether selected or not.
    val colorSymbolTypeText = rememberSkinColor(R.color.color_symbol_type_text)
    // 左侧列表使用 LazyListState 控制滚动位置
    val listState = rememberLazyListState()
    
    // 记录右侧容器高度，用于计算每行高度
    val contentHeight = remember { mutableStateOf(0) }

    // 按4个一组分行（每行4个符号）
    val groupedRows = remember(displaySymbols) { displaySymbols.chunked(4) }

    // 整体布局：左侧宽度1，右侧内容宽度4（1:4）
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // 左侧：分类列表（支持滚动）与返回键
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // This box has weight 3 and the back key below it has weight `key.width` (1f), so the
            // list gets three quarters of the left column's height. For example, a 400 px column
            // gives 300 px to the list and 100 px to the back key.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(3f),
                contentAlignment = Alignment.TopStart,
            ) {
                // The nine-patch background is composed first inside the Box, so the category list
                // that follows is drawn over it.
                NinePathImageComponent(
                    Modifier
                        .fillMaxSize(),
                    rememberSkinDrawable(R.mipmap.symbol_key_bg_list),
                    ImageView.ScaleType.FIT_XY,
                )
                // The positional 5.dp is the horizontal padding and 10.dp is the vertical padding.
                // `listState` comes from `rememberLazyListState`, so the scroll position survives
                // recomposition.
                LazyColumn(
                    modifier = Modifier
                        .padding(5.dp, vertical = 10.dp)
                        .fillMaxSize(),
                    state = listState,
                ) {
                    // Categories appear in the insertion order of `symbolTypes`, because `mapOf`
                    // keeps key order.
                    itemsIndexed(categories) { _, category ->
                        val isSelected = selectedCategory == category
                        // Every category row is a fixed 50.dp tall. Only the background colour
                        // changes with selection, and both states use the same 10.dp rounded
                        // shape.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(50.dp)
                                .antiShakeClickable {
                                    // Writing this state triggers recomposition. `displaySymbols`
                                    // and `groupedRows` are keyed on the selected category, so the
                                    // right-hand grid switches to the new list.
                                    selectedCategory = category
                                }
                                .then(
                                    if (isSelected) Modifier.background(
                                        colorSymbolTypeSelectBg,
                                        RoundedCornerShape(10.dp)
                                    )
                                    else Modifier.background(
                                        colorSymbolTypeUnselect,
                                        RoundedCornerShape(10.dp)
                                    )
                                ),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(
                                text = category,
                                fontSize = 16.sp,
                                color = colorSymbolTypeText
                            )
                        }
                    }
                }
            }
            // A new back key item is built on each composition. Its width of 1f is used as the
            // layout weight below.
            val key = KeyItem(
                "back",
                width = 1f,
                drawableBgNormal = R.mipmap.symbol_key_bg_back,
                type = KeyItem.KeyType.SYMBOL_BACK
            )
            // The three-argument and four-argument callbacks of `KeyButton` are adapted to this
            // composable's wider signatures. `pressLongClick` is passed through unchanged because
            // its shape already matches.
            KeyButton(
                keyItem = key,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(key.width),
                pressDownListener = { pos, bounds, k ->
                    invokePressDown(pressDownListener, pos, bounds, k)
                },
                pressLongClick = pressLongClick,
                pressUpListener = { inside, pos, apply, k ->
                    invokePressUp(pressUpListener, k, inside, pos, apply)
                }
            )
        }

        // 右侧：内容区域，占4份宽度（1:4）
        Box(
            modifier = Modifier
                .weight(4f)
                .fillMaxHeight()
                .onSizeChanged { size ->
                    contentHeight.value = size.height
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // Density is needed to turn the measured pixel height into dp.
            val density = LocalDensity.current
            // 计算每行高度：容器高度的1/4
            val cellHeight: Dp = if (contentHeight.value > 0 && groupedRows.isNotEmpty()) {
                // Integer division in pixels comes first, then conversion to dp. For example, 803
                // px / 4 gives 200 px. At most four rows fit in the visible height, and longer
                // lists scroll. The fallback of 50.dp applies before the first measurement (height
                // 0) or when there are no rows.
                with(density) { (contentHeight.value / 4).toDp() }
            } else {
                // 初始布局未测量时，给一个默认值；测量完成后会自动更新
                50.dp
            }
            // Rows have no explicit keys, so the lazy list identifies them by position.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                // `chunked(4)` leaves only the last row possibly short. For example, 10 symbols
                // give rows of 4, 4 and 2.
                itemsIndexed(groupedRows) { _, rowSymbols ->
                    Row(
                        modifier = Modifier
                            .height(cellHeight)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                    ) {
                        // Each symbol becomes a `FULL` key whose output value is the symbol
                        // itself. Its id is formed by prefixing "symbol_".
                        rowSymbols.forEach { symbol ->
                            val item = KeyItem(
                                "symbol_$symbol",
                                symbol,
                                outPutValue = symbol,
                                type = KeyItem.KeyType.FULL
                            )
                            // Weight 1f inside the Row makes each cell one quarter of the pane
                            // width, and `fillMaxHeight` ties the cell to `cellHeight`.
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .weight(1f)
                                    .fillMaxSize()
                                    .antiShakeClickable {
                                        // Symbol cells skip `KeyButton` and press-down entirely. A
                                        // tap is reported as a single press-up with `isMove`,
                                        // `isSession` and `skipEmptyUpdate` all false, and
                                        // `Offset.Zero` as the position.
                                        pressUpListener(false, false, Offset.Zero, false, item)
                                    },
                                contentAlignment = Alignment.Center,
                            ) {
                                // The cell background is loaded directly with `painterResource`,
                                // not through `rememberSkinDrawable` as the category list is.
                                // Because it is composed before the text, it sits beneath the
                                // symbol.
                                Image(
                                    painter = painterResource(R.mipmap.symbol_key_bg_content),
                                    contentDescription = null,
                                    modifier = Modifier.fillMaxSize(),
                                    contentScale = ContentScale.FillBounds,
                                )
                                // The symbol was passed as the item's text. A null falls back to
                                // an empty label, and the colour comes from the `KeyItem` default
                                // since none is set here.
                                MarqueeText(
                                    item.text ?: "",
                                    Modifier,
                                    16.sp,
                                    item.textColor,
                                    FontWeight.SemiBold,
                                )
                            }
                        }
                        // 不足4个时用空白格补齐
                        for (i in 0 until 4 - rowSymbols.size) {
                            // Each short row is padded with weighted empty boxes. For example, a
                            // row of 2 symbols gets 2 fillers, so its cells stay a quarter wide
                            // and line up with the full rows above.
                            Box(modifier = Modifier.weight(1f)) {}
                        }
                    }
                }
            }
        }
    }
}

/**
 * Adds the `isLongPress` flag that `KeyButton`'s press-down callback lacks.
 */
private fun invokePressDown(
    fn: (isLongPress: Boolean, pos: Offset, barBounds: Rect, key: KeyItem) -> Unit,
    pos: Offset, barBounds: Rect, key: KeyItem,
) {
    // The flag is always false here, even when a long press is in progress; long presses reach the
    // caller only through `pressLongClick`.
    fn(false, pos, barBounds, key)
}

/**
 * Reorders `KeyButton`'s press-up arguments into this composable's listener order and fills in
 * `isMove`.
 */
private fun invokePressUp(
    fn: (isMove: Boolean, isSession: Boolean, pos: Offset, skipEmptyUpdate: Boolean, key: KeyItem) -> Unit,
    key: KeyItem, isSession: Boolean, pos: Offset, skip: Boolean,
) {
    // `KeyButton` calls this with (inside, pos, apply, k), which becomes fn(false, inside, pos,
    // apply, k). The "inside" flag therefore arrives as `isSession`, and `isMove` is always false.
    fn(false, isSession, pos, skip, key)
}
