/*
 * Scrolls a horizontal lazy list so the selected package comes into view. Visible items are read
 * through snapshotFlow and then NonEmptyItemsFlow, so the check waits for the first layout that
 * reports at least one visible item. It then animates to the selected index only if that index is
 * not already among the visible items.
 */
package com.sg.synerel.impl.component

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow

import com.sg.synerel.api.bean.VipGoodsBean

import kotlinx.coroutines.flow.first

class ScrollToSelectedPackage(
    private val currentGoodsList: List<VipGoodsBean>?,
    private val lazyRowState: LazyListState,
    private val selectedPackageIndex: MutableIntState
) {

    companion object {
        fun getVisibleItems(lazyRowState: LazyListState): List<LazyListItemInfo> {
            return lazyRowState.layoutInfo.visibleItemsInfo
        }
    }

    /**
     * 需求：
     * 当选中套餐在当前可见item之外，自动滚动到可见区域
     * */
    suspend fun scrollToSelectedPackage() {
        // Null lists and lists of three or fewer goods return without scrolling.
        if (currentGoodsList == null || currentGoodsList.size <= 3) return
        val currentItemCount = currentGoodsList.size
        // An index out of range returns early: with 5 goods, index 5 or -1 is skipped.
        if (selectedPackageIndex.intValue !in 0 until currentItemCount) return
        val visibleFlow = snapshotFlow {
            getVisibleItems(lazyRowState)
        }
        val nonEmptyVisibleItems = NonEmptyItemsFlow(upstream = visibleFlow)
        // Suspends until layout reports a non-empty visible list, then stops collecting after that
        // single value.
        var visibleItems = nonEmptyVisibleItems.first()
        val selectedIndex = selectedPackageIndex.intValue
        val isVisible = visibleItems.any { it.index == selectedIndex }
        if (!isVisible) {
            lazyRowState.animateScrollToItem(selectedIndex)
        }
    }

}
