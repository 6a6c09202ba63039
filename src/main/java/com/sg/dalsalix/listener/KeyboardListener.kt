package com.sg.dalsalix.listener

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.sg.dalsalix.model.CandidateItem
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardType

/**
 * 虚拟键盘回调。
 */
interface KeyboardListener {

    /** 切换键盘布局。 */
    fun onKeyboardTypeChanged(type: KeyboardType)

    /** 选择键盘类型。 */
    fun onKeyboardTypeChoose()

    /** 候选列表变化。 */
    fun onCandidateChange(isInput: Boolean, candidateList: List<String>)

    /** 某个候选条目被点击。 */
    fun onCandidateClick(candidateItem: CandidateItem, index: Int)

    /** 显示更多候选。 */
    fun showMoreCandText()

    /** 关闭键盘。 */
    fun onCloseKeyboard()

    /**
     * 按下某个键。
     *
     * @param isUpperCase 按下时是否为大写状态。
     */
    fun pressDownListener(
        isUpperCase: Boolean,
        offset: Offset,
        rect: Rect,
        keyItem: KeyItem,
    )

    /** 长按某个键。 */
    fun pressLongListener(
        isLongPressed: Boolean,
        offset: Offset,
        rect: Rect,
        keyItem: KeyItem,
    )

    /**
     * 抬起按键。
     *
     * @param isUpperCase 抬起时是否为大写状态。
     * @param isLongPressed 是否为长按。
     */
    fun pressUpListener(
        isUpperCase: Boolean,
        isLongPressed: Boolean,
        offset: Offset,
        isOutsideTopOrLeft: Boolean,
        keyItem: KeyItem,
    )
}
