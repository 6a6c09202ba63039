/*
 * Checks a list of futures of eu0 status: call reads each result through bw.zzq in list order and
 * returns FALSE at the first status other than NONE or SUBSCRIBED, and TRUE otherwise, including
 * for an empty list.
 */
package org.sg.support;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class SubscriptionCheckCallable implements Callable {
    public final List tasks;

    public SubscriptionCheckCallable(List list) {
        this.tasks = list;
    }

    @Override
    public final Object call() {
        Iterator it = this.tasks.iterator();
        while (it.hasNext()) {
            // Each element must be an mw whose result is an eu0, and once one status fails the
            // check the later futures are not read.
            eu0 status = (eu0) bw.zzq((mw) it.next());
            if (status != eu0.NONE && status != eu0.SUBSCRIBED) {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
}
