/*
 * Picks one keyboard composable by KeyboardType and draws it inside a Box that carries the
 * caller's modifier. Every keyboard gets the same three press callbacks, but the other inputs go
 * to one keyboard each: enabled goes only to the 26-key pinyin keyboard, pinyinList only to the
 * 9-key one, and candidateCount and the two change callbacks only to the half-handwriting
 * keyboard. The optional callbacks default to private no-op functions, so callers can leave them
 * out. The preview shows the 26-key layout with no-op handlers.
 */
package com.sg.dalsalix.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.tooling.preview.Preview
import com.sg.dalsalix.component.keyboard.EnglishKeyboard
import com.sg.dalsalix.component.keyboard.HalfHandwritingKeyboard
import com.sg.dalsalix.component.keyboard.NumberKeyboard
import com.sg.dalsalix.component.keyboard.Pinyin26KeyKeyboard
import com.sg.dalsalix.component.keyboard.Pinyin9KeyKeyboard
import com.sg.dalsalix.component.keyboard.SkKeyboard
import com.sg.dalsalix.component.keyboard.SymbolKeyboard
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType

/**
 * Because enabled defaults to false, the 26-key keyboard is disabled unless the caller passes
 * true. Because pinyinList defaults to null, the 9-key keyboard receives null when no list is
 * given.
 */
@Composable
fun InputKeyboard(
    modifier: Modifier = Modifier,
    candidateCount: Int,
    currentKeyboardType: KeyboardType,
    pinyinList: List<String>? = null,
    enabled: Boolean = false,
    pressDownListener: (Boolean, Offset, Rect, KeyItem) -> Unit,   // 按下监听, 包括单击和长按, 仅监听按下事件回调
    pressLongClick: (Boolean, Offset, Rect, KeyItem) -> Unit,
    pressUpListener: (Boolean, Boolean, Offset, Boolean, KeyItem) -> Unit,  // 按的松的点击事件监听, 包括单机长按和长按后抬起
    onBooleanChange: (Boolean) -> Unit = ::ignoreBooleanChange,
    onShortArrayChange: (ShortArray) -> Unit = ::ignoreShortArray,
) {
    Box(modifier = modifier) {
        // Any type not listed below falls to the else branch, which leaves the Box empty.
        when (currentKeyboardType) {
            KeyboardType.PINYIN_26_KEY -> Pinyin26KeyKeyboard(enabled, pressDownListener, pressLongClick, pressUpListener)
            KeyboardType.PINYIN_9_KEY -> Pinyin9KeyKeyboard(pinyinList, pressDownListener, pressLongClick, pressUpListener)
            KeyboardType.ENGLISH_KEYBOARD -> EnglishKeyboard(pressDownListener, pressLongClick, pressUpListener)
            KeyboardType.NUMBER_KEYBOARD -> NumberKeyboard(pressDownListener, pressLongClick, pressUpListener)
            // This is the only branch that uses candidateCount, onBooleanChange and
            // onShortArrayChange, so the other keyboards ignore them.
            KeyboardType.HALF_HANDWRITING_KEYBOARD -> HalfHandwritingKeyboard(
                candidateCount,
                pressDownListener, pressLongClick, pressUpListener,
                onBooleanChange,
                onShortArrayChange
            )
            // In this branch currentKeyboardType is always SYMBOL_KEYBOARD, so SymbolKeyboard
            // always receives that value.
            KeyboardType.SYMBOL_KEYBOARD -> SymbolKeyboard(currentKeyboardType, pressDownListener, pressLongClick, pressUpListener)
            KeyboardType.SK_KEYBOARD -> SkKeyboard(pressDownListener, pressLongClick, pressUpListener)
            else -> Unit
        }
    }
}

/**
 * The 270:160 aspect ratio is about 1.69, so a 270dp-wide preview is 160dp tall.
 */
@Preview
@Composable
fun InputKeyboardPre() {
    Box {
        InputKeyboard(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(270f / 160),
            candidateCount = 8,
            currentKeyboardType = KeyboardType.PINYIN_26_KEY,
            pressDownListener = ::ignorePressDown,
            pressLongClick = ::ignorePressLongClick,
            pressUpListener = ::ignorePressUp
        )
    }

}

/**
 * These no-op handlers match the shapes of the press callback parameters, which lets the preview
 * supply all three required listeners.
 */
private fun ignorePressDown(isPress: Boolean, pos: Offset, rect: Rect, keyItem: KeyItem) {}

private fun ignorePressUp(isPress: Boolean, longIsTouch: Boolean, pos: Offset, isMoved: Boolean, keyItem: KeyItem) {}

private fun ignorePressLongClick(isPress: Boolean, pos: Offset, rect: Rect, keyItem: KeyItem) {}

/**
 * These serve as the default values for onBooleanChange and onShortArrayChange in InputKeyboard.
 */
private fun ignoreBooleanChange(isOverWrite: Boolean) {}

private fun ignoreShortArray(candidateCode: ShortArray) {}
