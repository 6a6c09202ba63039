/*
 * Flattens a list of flow results into a single entry list. For each result it reads the info's
 * entries and adds one record per entry, paired with that info's flow ID, then returns the
 * builder's build once the outer list is exhausted.
 */
package org.sg.support;

import java.util.Iterator;
import java.util.List;

public final class ModelEntryCollector implements Transform {

    /**
     * This builder is kept in a field, so repeated apply calls add their records to the same
     * builder.
     */
    public final EntryListBuilder resultCollector;

    public ModelEntryCollector(EntryListBuilder list) {
        this.resultCollector = list;
    }

    @Override
    public final Object apply(Object value) {
        Iterator iterator = ((List) value).iterator();
        while (true) {
            EntryListBuilder list = this.resultCollector;
            if (!iterator.hasNext()) {
                // An empty input list returns the build of a builder that received nothing in this
                // call.
                return list.build();
            }
            FlowResult asyncFlowResult = (FlowResult) iterator.next();
            FlowInfo flowInfo = asyncFlowResult.getInfo();
            Iterator entryIterator = ((List) flowInfo.getEntries()).iterator();
            while (entryIterator.hasNext()) {
                FlowEntry entry = (FlowEntry) entryIterator.next();
                list.add(FlowEntryRecord.of(entry, flowInfo.getFlowId()));
            }
        }
    }
}
