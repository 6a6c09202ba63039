package com.sg.synerel.impl.component

import androidx.compose.foundation.lazy.LazyListItemInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Drops empty visible-item snapshots. */
class FilteredVisibleItemsFlow(
    private val upstream: Flow<List<LazyListItemInfo>>,
) : Flow<List<LazyListItemInfo>> {
    /**
     * Each collect call starts its own upstream collection, wrapped so that only non-empty
     * snapshots reach the given collector.
     */
    override suspend fun collect(collector: FlowCollector<List<LazyListItemInfo>>) {
        upstream.collect(FilteredVisibleItemsCollector(collector))
    }
}
