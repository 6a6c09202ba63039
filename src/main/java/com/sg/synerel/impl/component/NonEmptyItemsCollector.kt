/*
 * Passes each item list on to the wrapped collector only when it has at least one entry; empty
 * lists are dropped without any emission.
 */
package com.sg.synerel.impl.component

import androidx.compose.foundation.lazy.LazyListItemInfo

import kotlinx.coroutines.flow.FlowCollector

class NonEmptyItemsCollector(
    private val downstream: FlowCollector<List<LazyListItemInfo>>
) : FlowCollector<List<LazyListItemInfo>> {

    override suspend fun emit(value: List<LazyListItemInfo>) {
        if (value.isNotEmpty()) {
            downstream.emit(value)
        }
    }

}
