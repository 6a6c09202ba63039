/*
 * Brings the selected package into view in a lazy row, scrolling with animation only when it is
 * not among the visible items. Null lists, lists of three or fewer packages and out-of-range
 * selections end it early.
 */
package com.sg.synerel.impl.component

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow

import com.sg.synerel.api.bean.VipGoodsBean

import kotlinx.coroutines.flow.first

/**
 * Scrolls the package row so that the selected package is visible.
 */
private class PackageScrollEffect(
    private val currentGoodsList: List<VipGoodsBean>?,
    private val lazyRowState: LazyListState,
    private val selectedPackageIndex: MutableIntState,
) {
    suspend operator fun invoke(): Unit {
        val list = currentGoodsList ?: return
        if (list.size <= 3) return

        val packageCount = list.size
        if (selectedPackageIndex.intValue !in 0 until packageCount) return

        // first() suspends until the row has laid out at least one item, then cancels the snapshot
        // flow.
        val visibleItems =
            FilteredVisibleItemsFlow(
                snapshotFlow { lazyRowState.layoutInfo.visibleItemsInfo },
            )
                .first()
        // Re-read the selection after waiting for a non-empty layout.
        val currentSelectedPackageIndex = selectedPackageIndex.intValue
        // The re-read index is not range-checked again before the scroll.
        val hasVisibleItems = visibleItems.any { it.index == currentSelectedPackageIndex }

        if (!hasVisibleItems) {
            lazyRowState.animateScrollToItem(
                currentSelectedPackageIndex
            )
        }
    }
}
