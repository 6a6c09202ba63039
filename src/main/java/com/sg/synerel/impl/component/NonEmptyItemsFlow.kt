/*
 * Wraps an upstream flow of item lists so that collectors only ever see non-empty lists, by
 * collecting upstream through NonEmptyItemsCollector.
 */
package com.sg.synerel.impl.component

import androidx.compose.foundation.lazy.LazyListItemInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptyItemsFlow(
    private val upstream: Flow<List<LazyListItemInfo>>
) : Flow<List<LazyListItemInfo>> {

    override suspend fun collect(collector: FlowCollector<List<LazyListItemInfo>>) {
        upstream.collect(NonEmptyItemsCollector(collector))
    }

}
