/*
 * Draws the top menu bar of an on-screen keyboard as one row: a mode label with an arrow at the
 * start, then voice, reply, common, OCR, settings and collapse buttons separated by equal-weight
 * spacers. Each tap goes through antiShakeClickable to a small private helper that makes exactly
 * one call on the KeyboardListener. The composable keeps no state of its own, so its look changes
 * only when the caller recomposes it with new keyboard types. currKeyboardType is the panel on
 * screen now, while currentInputKeyboardType is the typing keyboard the label names, and comparing
 * the two decides what a label tap does.
 */
package com.sg.dalsalix.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.utils.antiShakeClickable
import com.sg.quanemex.R.mipmap
import com.sg.dalsalix.listener.KeyboardListener
import com.sg.dalsalix.model.CandidateItem
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType

/**
 * 顶部菜单键盘
 * @param arrowUp 为 true 时显示向上箭头，否则显示向下箭头
 * @param hideReply 为 true 时不显示回复按钮
 */
@Composable
fun TopMenuKeyboard(
    modifier: Modifier,
    arrowUp: Boolean = false,
    hideReply: Boolean = false,
    currKeyboardType: KeyboardType,
    currentInputKeyboardType: KeyboardType,
    keyboardListener: KeyboardListener,
) {
    // The label is one character taken from the input keyboard type: both pinyin layouts share
    // "拼", English gives "英", SK gives "笔", and every other type, such as half handwriting, falls
    // through to "写".
    val writeText = when (currentInputKeyboardType) {
        KeyboardType.PINYIN_26_KEY,KeyboardType.PINYIN_9_KEY -> "拼"
        KeyboardType.ENGLISH_KEYBOARD -> "英"
        KeyboardType.SK_KEYBOARD -> "笔"
        else -> "写"
    }

    // The flag is true only while the visible panel is one of the seven typing-style keyboards
    // listed. Voice, help reply, setting, common, OCR and any type not named here give false. It
    // affects only the label styling below.
    val topMenuTag = when (currKeyboardType) {
        KeyboardType.PINYIN_26_KEY,KeyboardType.PINYIN_9_KEY,
        KeyboardType.ENGLISH_KEYBOARD,
        KeyboardType.SK_KEYBOARD, KeyboardType.HALF_HANDWRITING_KEYBOARD,
        KeyboardType.NUMBER_KEYBOARD, KeyboardType.SYMBOL_KEYBOARD-> true
        else -> false
    }

    // arrowUp changes only this drawable; the label's click handler never reads it.
    val arrowIcon = if (arrowUp) {
        mipmap.ic_kb_arrow_up
    } else {
        mipmap.ic_kb_arrow_down
    }

    // With the flag set, the label is yellow text on a black rounded pill with 5dp side padding;
    // otherwise it is plain black text with no background. For example, the preview shows the
    // voice panel, so its "拼" label is drawn plain.
    val writeTextColor = if (topMenuTag) Color(0xFFFCE300) else Color.Black
    val writeTextBg = if (topMenuTag)
        Modifier.background(color = Color.Black, shape = RoundedCornerShape(5.dp))
            .padding(horizontal = 5.dp)
    else Modifier

    // Children are laid out start to end and centered vertically, so the fixed 36dp buttons line
    // up with the 30sp label whatever height the caller's modifier gives the bar.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        //写
        Row(
            Modifier
                .fillMaxHeight()
                .align(Alignment.CenterVertically)
                .antiShakeClickable { handleKeyboardTypeClick(currKeyboardType,currentInputKeyboardType,keyboardListener) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Text and arrow sit in one inner row that fills the bar height, so a tap anywhere on
            // that full-height strip triggers the type click.
            Text(
                text = writeText, modifier = writeTextBg,
                color = writeTextColor, fontSize = 30.sp
            )

            Icon(
                painter = painterResource(id = arrowIcon),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.Black
            )
        }

        // Every gap is a Spacer weighted 1f, so leftover width is split evenly among the gaps and
        // the buttons keep their 36dp size whatever the bar width.
        Spacer(modifier = Modifier.weight(1f))

        //语音
        Box(
            modifier = Modifier
                .size(36.dp)
                .antiShakeClickable { openVoiceKeyboard(keyboardListener) },
            contentAlignment = Alignment.Center
        ) {
            // Voice is one of only two buttons with a selected drawable, chosen when
            // currKeyboardType is VOICE_KEY. Color.Unspecified leaves the drawable's own colors
            // untinted.
            Icon(
                painter = painterResource(
                    id = if (currKeyboardType == KeyboardType.VOICE_KEY
                    ) mipmap.ic_top_menu_voice_selected else mipmap.ic_top_menu_voice_unselected
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                tint = Color.Unspecified
            )
        }

        // Hiding the reply button also drops its spacer, so there is still one gap per visible
        // button and the remaining gaps widen evenly.
        if (!hideReply) {
            Spacer(modifier = Modifier.weight(1f))
            //回复
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .antiShakeClickable { openHelpReplyKeyboard(keyboardListener) },
                contentAlignment = Alignment.Center
            ) {
                // The reply drawable turns to its selected variant only when the help-reply panel
                // is the one on screen.
                Icon(
                    painter = painterResource(
                        id = if (currKeyboardType == KeyboardType.HELP_REPLY_KEYBOARD
                        ) mipmap.ic_top_menu_replay_selected else mipmap.ic_top_menu_replay_unselected
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize(),
                    tint = Color.Unspecified
                )
            }

        }


        Spacer(modifier = Modifier.weight(1f))
        //常用
        Box(
            modifier = Modifier
                .size(36.dp)
                .antiShakeClickable { openCommonKeyboard(keyboardListener) },
            contentAlignment = Alignment.Center
        ) {
            // Common, OCR and settings always use their unselected drawables, whichever panel is
            // open. These icons fill the box height and stay square through aspectRatio(1f), while
            // voice and reply use fillMaxSize.
            Icon(
                painter = painterResource(
                    id =mipmap.ic_top_menu_common_unselected
                ),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                tint = Color.Unspecified
            )
        }

        Spacer(modifier = Modifier.weight(1f))
        //扫描
        Box(
            modifier = Modifier
                .size(36.dp)
                .antiShakeClickable { openOcrKeyboard(keyboardListener) },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(
                    id = mipmap.ic_top_menu_ocr_unselected
                ),

                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                tint = Color.Unspecified
            )
        }

        Spacer(modifier = Modifier.weight(1f))
        //设置
        Box(
            modifier = Modifier
                .size(36.dp)
                .antiShakeClickable { openSettingKeyboard(keyboardListener) },
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = mipmap.ic_top_menu_setting_unselected),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                tint = Color.Unspecified
            )
        }
        // The collapse button is an Image sized directly rather than wrapped in a Box, and
        // FillBounds stretches the drawable to the full 36dp square.
        Spacer(modifier = Modifier.weight(1f))
        //收起键盘
        Image(
            painter = painterResource(id = mipmap.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier
                .size(36.dp)
                .antiShakeClickable { closeKeyboard(keyboardListener) },
            contentScale = ContentScale.FillBounds,
        )

    }


}

/**
 * The preview shows a 56dp white bar with 15dp side padding, the voice panel open over 9-key
 * pinyin. It therefore renders the voice icon selected and "拼" without the black pill. Every
 * listener callback has an empty body, so taps do nothing here.
 */
@Composable
@Preview
fun TopMenuKeyboardPreView() {

    TopMenuKeyboard(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 15.dp),
        currKeyboardType = KeyboardType.VOICE_KEY, currentInputKeyboardType = KeyboardType.PINYIN_9_KEY,
        keyboardListener =
            object : KeyboardListener {
                override fun onCandidateChange(isInput: Boolean, candidateList: List<String>) {}

                override fun onCandidateClick(candidateItem: CandidateItem, index: Int) {}

                override fun onCloseKeyboard() {}

                override fun onKeyboardTypeChanged(type: KeyboardType) {}

                override fun onKeyboardTypeChoose() {}

                override fun pressDownListener(isUpperCase: Boolean, offset: Offset, rect: Rect, keyItem: KeyItem) {}

                override fun pressLongListener(isLongPressed: Boolean, offset: Offset, rect: Rect, keyItem: KeyItem) {}

                override fun pressUpListener(
                    isUpperCase: Boolean,
                    isLongPressed: Boolean,
                    offset: Offset,
                    isOutsideTopOrLeft: Boolean,
                    keyItem: KeyItem
                ) {}

                override fun showMoreCandText() {}
            }
    )
}


/**
 * For example, with the voice panel open over 26-key pinyin the types differ, so
 * onKeyboardTypeChanged(PINYIN_26_KEY) switches back to typing. Once 26-key pinyin is shown, the
 * types are equal and the tap calls onKeyboardTypeChoose instead.
 */
private fun handleKeyboardTypeClick(currKeyboardType: KeyboardType, currentInputKeyboardType: KeyboardType, keyboardListener: KeyboardListener) {
    // 当前不是输入键盘时切回输入键盘，否则弹出输入键盘类型选择
    if (currKeyboardType != currentInputKeyboardType) {
        keyboardListener.onKeyboardTypeChanged(currentInputKeyboardType)
    } else {
        keyboardListener.onKeyboardTypeChoose()
    }
}

/**
 * This and the helpers below each send one fixed KeyboardType to onKeyboardTypeChanged, even when
 * that panel is already open; what a repeat tap does is left to the listener.
 */
private fun openSettingKeyboard(keyboardListener: KeyboardListener) {
    keyboardListener.onKeyboardTypeChanged(KeyboardType.SETTING_KEYBOARD)
}

private fun openVoiceKeyboard(keyboardListener: KeyboardListener) {
    keyboardListener.onKeyboardTypeChanged(KeyboardType.VOICE_KEY)

}

/**
 * Collapsing is the one button that does not report a type change; it calls onCloseKeyboard.
 */
private fun closeKeyboard(keyboardListener: KeyboardListener) {
    keyboardListener.onCloseKeyboard()
}


private fun openHelpReplyKeyboard(keyboardListener: KeyboardListener) {
    keyboardListener.onKeyboardTypeChanged(KeyboardType.HELP_REPLY_KEYBOARD)

}

private fun openCommonKeyboard(keyboardListener: KeyboardListener) {
    keyboardListener.onKeyboardTypeChanged(KeyboardType.COMMON_KEY)

}

private fun openOcrKeyboard(keyboardListener: KeyboardListener) {
    keyboardListener.onKeyboardTypeChanged(KeyboardType.OCR_KEY)

}


/**
 * The rectangle is moved down by the window's vertical offset, so left, right, width and height
 * stay the same. For example, bounds with top 0 and bottom 300 plus an offset of 1200 give top
 * 1200 and bottom 1500. A negative offset moves the rectangle up.
 */
private fun calculateScreenRect(windowBounds: Rect, keyboardWindowOffsetY: Int): Rect {
    val topOffest = keyboardWindowOffsetY.toFloat()
    return Rect(
        left = windowBounds.left,
        top = windowBounds.top + topOffest,
        right = windowBounds.right,
        bottom = windowBounds.bottom + topOffest
    )
}
