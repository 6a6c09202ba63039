/*
 * Wraps a downstream collector and forwards each non-empty list of lazy-list item info to it,
 * discarding empty lists.
 */
package com.sg.synerel.impl.component

import androidx.compose.foundation.lazy.LazyListItemInfo

import kotlinx.coroutines.flow.FlowCollector

class FilteredVisibleItemsCollector(
    private val downstream: FlowCollector<List<LazyListItemInfo>>,
) : FlowCollector<List<LazyListItemInfo>> {
    override suspend fun emit(value: List<LazyListItemInfo>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }
}
