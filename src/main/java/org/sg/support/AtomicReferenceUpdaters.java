/*
 * Performs the node operations of AtomicNodeOps through five reflective field updaters: two act on
 * a Waiter (its thread and next link) and three on a Holder (a Waiter field, a Completion field
 * and a state field). The compare-and-set methods retry only while the field still holds the
 * expected reference, and the get-and-set methods install a shared sentinel and return the value
 * it replaced.
 */
package org.sg.support;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceUpdaters extends AtomicNodeOps {

    public final AtomicReferenceFieldUpdater completionUpdater;
    public final AtomicReferenceFieldUpdater nextCasUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater stateUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;

    /**
     * Parameters come in the order thread, next, holder waiter, completion, state, which is not
     * the field order; swapping two makes an operation act on the wrong field.
     */
    public AtomicReferenceUpdaters(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.nextCasUpdater = atomicReferenceFieldUpdater3;
        this.completionUpdater = atomicReferenceFieldUpdater4;
        this.stateUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final void lazySetNext(Waiter waiter, Waiter waiter2) {
        // lazySet is an ordered write without a full fence, so other threads may briefly still
        // read the old link.
        this.nextUpdater.lazySet(waiter, (Object) waiter2);
    }

    @Override
    public final boolean compareAndSetNext(Holder holder, Waiter waiter, Waiter waiter2) {
        // Equality is by reference: when the CAS fails and the field now holds another object, the
        // loop stops and returns false; if the field still holds the expected one, the CAS is
        // tried again.
        do {
            if (this.nextCasUpdater.compareAndSet(holder, waiter, waiter2)) {
                return true;
            }
        } while (this.nextCasUpdater.get(holder) == waiter);
        return false;
    }

    @Override
    public final void lazySetThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean compareAndSetState(Holder holder, Object obj, Object obj2) {
        do {
            if (this.stateUpdater.compareAndSet(holder, obj, obj2)) {
                return true;
            }
        } while (this.stateUpdater.get(holder) == obj);
        return false;
    }

    @Override
    public final Completion getAndSetCompletion(Holder holder) {
        return (Completion) this.completionUpdater.getAndSet(holder, Completion.SENTINEL);
    }

    @Override
    public final Waiter getAndSetNext(Holder holder) {
        return (Waiter) this.nextCasUpdater.getAndSet(holder, Waiter.SENTINEL);
    }

    @Override
    public final boolean compareAndSetCompletion(Holder holder, Completion completion, Completion completion2) {
        do {
            if (this.completionUpdater.compareAndSet(holder, completion, completion2)) {
                return true;
            }
        } while (this.completionUpdater.get(holder) == completion);
        return false;
    }
}
