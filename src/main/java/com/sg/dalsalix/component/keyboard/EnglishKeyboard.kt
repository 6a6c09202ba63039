/*
 * Builds a four-row QWERTY letter keyboard in Compose, hands it to KeyboardGrid and keeps one
 * upper/lower-case flag in composition state. Each letter key takes its label, output string and
 * background image from that flag, and the whole row list is rebuilt whenever the flag flips. Key
 * events from the grid pass through two private adapters that add the current case to each
 * callback. The release adapter first toggles the flag when the released key is the SHIFT key, so
 * the caller's up listener sees the new case. A preview renders the keyboard with listeners that
 * ignore every event.
 */
package com.sg.dalsalix.component.keyboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sg.quanemex.R
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType

/**
 * Callers supply three listeners. Only the down and up listeners are wrapped here to receive the
 * case flag as their first Boolean. pressLongClick is passed to the grid untouched, so
 * KeyboardGrid fills in its Boolean itself.
 */
@Composable
fun EnglishKeyboard(
    pressDownListener: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressLongClick: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressUpListener: (Boolean, Boolean, Offset, Boolean, KeyItem) -> Unit
) {
    // Case starts lowercase. The state object lives in remember, so it survives recomposition but
    // resets to lowercase when this keyboard leaves the composition. It is not saved across
    // configuration changes the way rememberSaveable would save it. The same object is captured by
    // both listener wrappers below, which is how a shift release in the grid reaches back into
    // this flag.
    val isUpperCase = remember { mutableStateOf(false) }
    // Keyed on the case flag, so the four row lists are recomputed only when the flag changes, not
    // on every recomposition. Each letter key picks its text, outPutValue and drawable from the
    // flag. For example, the first key is "q" with the lowercase q image, and after a shift
    // release it becomes "Q" with the uppercase image. Its moreText is always the fixed triple of
    // uppercase letter, extra digit or symbol, and lowercase letter, whatever the case. The shift
    // key's background also follows the flag; the delete, space, symbol, number, comma, period,
    // language and enter keys do not.
    val keyboardData = remember(isUpperCase.value) {
        // 第一行按键
        val firstRow = listOf(
            KeyItem(
                "1",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_q else R.mipmap.en_key_bg_normal_xiao_q,
                text = if (isUpperCase.value) "Q" else "q", outPutValue = if (isUpperCase.value) "Q" else "q",
                moreText = mutableListOf("Q", "1", "q"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "2",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_w else R.mipmap.en_key_bg_normal_xiao_w,
                text = if (isUpperCase.value) "W" else "w", outPutValue = if (isUpperCase.value) "W" else "w",
                moreText = mutableListOf("W", "2", "w"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "3",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_e else R.mipmap.en_key_bg_normal_xiao_e,
                text = if (isUpperCase.value) "E" else "e", outPutValue = if (isUpperCase.value) "E" else "e",
                moreText = mutableListOf("E", "3", "e"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "4",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_r else R.mipmap.en_key_bg_normal_xiao_r,
                text = if (isUpperCase.value) "R" else "r", outPutValue = if (isUpperCase.value) "R" else "r",
                moreText = mutableListOf("R", "4", "r"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "5",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_t else R.mipmap.en_key_bg_normal_xiao_t,
                text = if (isUpperCase.value) "T" else "t", outPutValue = if (isUpperCase.value) "T" else "t",
                moreText = mutableListOf("T", "5", "t"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "6",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_y else R.mipmap.en_key_bg_normal_xiao_y,
                text = if (isUpperCase.value) "Y" else "y", outPutValue = if (isUpperCase.value) "Y" else "y",
                moreText = mutableListOf("Y", "6", "y"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "7",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_u else R.mipmap.en_key_bg_normal_xiao_u,
                text = if (isUpperCase.value) "U" else "u", outPutValue = if (isUpperCase.value) "U" else "u",
                moreText = mutableListOf("U", "7", "u"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "8",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_i else R.mipmap.en_key_bg_normal_xiao_i,
                text = if (isUpperCase.value) "I" else "i", outPutValue = if (isUpperCase.value) "I" else "i",
                moreText = mutableListOf("I", "8", "i"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "9",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_o else R.mipmap.en_key_bg_normal_xiao_o,
                text = if (isUpperCase.value) "O" else "o", outPutValue = if (isUpperCase.value) "O" else "o",
                moreText = mutableListOf("O", "9", "o"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "10",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_p else R.mipmap.en_key_bg_normal_xiao_p,
                text = if (isUpperCase.value) "P" else "p", outPutValue = if (isUpperCase.value) "P" else "p",
                moreText = mutableListOf("P", "0", "p"),
                type = KeyItem.KeyType.FULL
            )
        )

        // 第二行按键
        val secondRow = listOf(
            KeyItem("place", "", width = 0.5f),
            KeyItem(
                "11",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_a else R.mipmap.en_key_bg_normal_xiao_a,
                text = if (isUpperCase.value) "A" else "a", outPutValue = if (isUpperCase.value) "A" else "a",
                moreText = mutableListOf("A", "~", "a"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "12",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_s else R.mipmap.en_key_bg_normal_xiao_s,
                text = if (isUpperCase.value) "S" else "s", outPutValue = if (isUpperCase.value) "S" else "s",
                moreText = mutableListOf("S", "!", "s"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "13",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_d else R.mipmap.en_key_bg_normal_xiao_d,
                text = if (isUpperCase.value) "D" else "d", outPutValue = if (isUpperCase.value) "D" else "d",
                moreText = mutableListOf("D", "@", "d"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "14",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_f else R.mipmap.en_key_bg_normal_xiao_f,
                text = if (isUpperCase.value) "F" else "f", outPutValue = if (isUpperCase.value) "F" else "f",
                moreText = mutableListOf("F", "#", "f"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "15",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_g else R.mipmap.en_key_bg_normal_xiao_g,
                text = if (isUpperCase.value) "G" else "g", outPutValue = if (isUpperCase.value) "G" else "g",
                moreText = mutableListOf("G", "%", "g"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "16",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_h else R.mipmap.en_key_bg_normal_xiao_h,
                text = if (isUpperCase.value) "H" else "h", outPutValue = if (isUpperCase.value) "H" else "h",
                moreText = mutableListOf("H", "\"", "h"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "17",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_j else R.mipmap.en_key_bg_normal_xiao_j,
                text = if (isUpperCase.value) "J" else "j", outPutValue = if (isUpperCase.value) "J" else "j",
                moreText = mutableListOf("J", "\"", "j"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "18",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_k else R.mipmap.en_key_bg_normal_xiao_k,
                text = if (isUpperCase.value) "K" else "k", outPutValue = if (isUpperCase.value) "K" else "k",
                moreText = mutableListOf("K", "*", "k"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "19",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_l else R.mipmap.en_key_bg_normal_xiao_l,
                text = if (isUpperCase.value) "L" else "l", outPutValue = if (isUpperCase.value) "L" else "l",
                moreText = mutableListOf("L", "?", "l"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem("place", "", width = 0.5f)
        )

        // 第三行按键
        val thirdRow = listOf(
            KeyItem(
                id = "大小写",
                type = KeyItem.KeyType.SHIFT,
                width = 1.5f,
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da else R.mipmap.en_key_bg_normal_xiao_small
            ),
            KeyItem(
                "20",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_z else R.mipmap.en_key_bg_normal_xiao_z,
                text = if (isUpperCase.value) "Z" else "z", outPutValue = if (isUpperCase.value) "Z" else "z",
                moreText = mutableListOf("Z", "(", "z"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "21",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_x else R.mipmap.en_key_bg_normal_xiao_x,
                text = if (isUpperCase.value) "X" else "x", outPutValue = if (isUpperCase.value) "X" else "x",
                moreText = mutableListOf("X", ")", "x"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "22",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_c else R.mipmap.en_key_bg_normal_xiao_c,
                text = if (isUpperCase.value) "C" else "c", outPutValue = if (isUpperCase.value) "C" else "c",
                moreText = mutableListOf("C", "—", "c"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "23",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_v else R.mipmap.en_key_bg_normal_xiao_v,
                text = if (isUpperCase.value) "V" else "v", outPutValue = if (isUpperCase.value) "V" else "v",
                moreText = mutableListOf("V", "_", "v"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "24",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_b else R.mipmap.en_key_bg_normal_xiao_b,
                text = if (isUpperCase.value) "B" else "b", outPutValue = if (isUpperCase.value) "B" else "b",
                moreText = mutableListOf("B", ":", "b"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "25",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_n else R.mipmap.en_key_bg_normal_xiao_n,
                text = if (isUpperCase.value) "N" else "n", outPutValue = if (isUpperCase.value) "N" else "n",
                moreText = mutableListOf("N", ";", "n"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                "26",
                drawableBgNormal = if (isUpperCase.value) R.mipmap.en_key_bg_normal_da_m else R.mipmap.en_key_bg_normal_xiao_m,
                text = if (isUpperCase.value) "M" else "m", outPutValue = if (isUpperCase.value) "M" else "m",
                moreText = mutableListOf("M", "/", "m"),
                type = KeyItem.KeyType.FULL
            ),
            KeyItem(
                id = "delete",
                type = KeyItem.KeyType.DELETE,
                value = 134,
                width = 1.5f,
                drawableBgNormal = R.mipmap.en_key_bg_normal_delete
            )
        )

        // 第四行按键
        val fourRow = listOf(
            KeyItem("27", type = KeyItem.KeyType.SYMBOL, width = 1.5f, drawableBgNormal = R.mipmap.en_key_bg_symbol_normal),
            KeyItem("切换到数字键盘", type = KeyItem.KeyType.NUMBER, width = 1.2f, drawableBgNormal = R.mipmap.en_key_bg_num_normal),
            KeyItem("29", text = ",", outPutValue = ",", type = KeyItem.KeyType.FULL, width = 1.0f, drawableBgNormal = R.mipmap.en_key_bg_dou_normal),
            KeyItem(
                id = "30",
                type = KeyItem.KeyType.SPACE,
                value = 133,
                width = 2.6f,
                drawableBgNormal = R.mipmap.en_key_bg_space_normal
            ),
            KeyItem("31", text = ".", outPutValue = ".", type = KeyItem.KeyType.FULL, width = 1.0f, drawableBgNormal = R.mipmap.en_key_bg_ju_normal),
            KeyItem(
                "29",
                type = KeyItem.KeyType.ZH_EN,
                width = 1.2f,
                drawableBgNormal = R.mipmap.en_key_bg_enzh_normal
            ),
            KeyItem("30", type = KeyItem.KeyType.ENTER, width = 1.5f, drawableBgNormal = R.mipmap.en_key_bg_enter_normal)
        )

        // Rows are returned top to bottom in this order. Widths given in the last row add up to
        // 1.5+1.2+1.0+2.6+1.0+1.2+1.5 = 10.0. The second row pads its nine letters with a 0.5-wide
        // empty "place" key at each end. Keys without a width argument take KeyItem's default.
        listOf(
            firstRow,
            secondRow,
            thirdRow,
            fourRow
        )
    }
    // The grid receives the keyboard type, the current rows and the case flag, and calls back with
    // events that do not include the case. Each wrapper is remembered against the caller's
    // listener, so the same lambda is reused while the caller passes the same listener, and a new
    // one is made only when that listener changes. Because the wrappers read isUpperCase when
    // invoked rather than capturing its value, they report the case at event time, even though
    // keyboardData may have been rebuilt since the wrapper was created.
    KeyboardGrid(
        KeyboardType.ENGLISH_KEYBOARD,
        keyboardData,
        isUpperCase.value,
        pressDownListener = remember(pressDownListener) {
            { offset, rect, keyItem ->
                onKeyPressDown(pressDownListener, isUpperCase, offset, rect, keyItem)
            }
        },
        pressLongClick = pressLongClick,
        pressUpListener = remember(pressUpListener) {
            { press, offset, lessKey, keyItem ->
                onKeyPressUp(pressUpListener, isUpperCase, press, offset, lessKey, keyItem)
            }
        }
    )
}

/**
 * Adapts the grid's four-argument release event to the caller's five-argument listener by putting
 * the case flag first. press, offset and lessKey are forwarded in the same order without being
 * inspected.
 */
private fun onKeyPressUp(
    pressUpListener: (Boolean, Boolean, Offset, Boolean, KeyItem) -> Unit,
    isUpperCase: MutableState<Boolean>,
    press: Boolean,
    offset: Offset,
    lessKey: Boolean,
    keyItem: KeyItem
) {
    // Only the SHIFT key changes case, and only on release; press-down never touches the flag. The
    // toggle does not look at press or lessKey, so each shift release reported by the grid flips
    // the flag once.
    if (keyItem.type == KeyItem.KeyType.SHIFT) {
        // Writing the state triggers recomposition of EnglishKeyboard, which changes the remember
        // key above and swaps every letter to the other case. For example, in lowercase, releasing
        // shift sets the flag to true, and the rebuilt rows show "Q", "W", "E" with uppercase
        // images.
        isUpperCase.value = !isUpperCase.value
    }
    // Called after the toggle, so for a shift release the listener receives the new case, e.g.
    // true when going from lowercase to uppercase. For any other key it receives the unchanged
    // current case.
    pressUpListener(
        isUpperCase.value, press, offset, lessKey, keyItem
    )
}

/**
 * Adapts the grid's three-argument press event to the caller's four-argument listener by putting
 * the case flag first.
 */
private fun onKeyPressDown(
    pressDownListener: (Boolean, Offset, Rect, KeyItem) -> Unit,
    isUpperCase: MutableState<Boolean>,
    offset: Offset,
    rect: Rect,
    keyItem: KeyItem
) {
    // Reports the case as it stands at press time. Since shift toggles only on release, a press on
    // the shift key still reports the old case.
    pressDownListener(isUpperCase.value, offset, rect, keyItem)
}

/**
 * Preview only: hosts the keyboard in a full-width box 240 dp tall.
 */
@Preview
@Composable
fun EnglishKeyboardPreView() {
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(240.dp)) {
        // The three lambdas match the down, long-click and up signatures in that order and discard
        // every event. Shift releases still toggle the local case flag, because onKeyPressUp flips
        // it before calling the no-op up listener.
        EnglishKeyboard(
            { _, _, _, _ -> },
            { _, _, _, _ -> },
            { _, _, _, _, _ -> }
        )
    }
}
