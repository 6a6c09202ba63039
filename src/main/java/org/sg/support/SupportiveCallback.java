/*
 * Forwards each Boolean delivered through the a_3 callback, together with the shared results
 * array, latch and semaphore given at construction, to one of two static routines on a_2; kind
 * picks the routine.
 */
package org.sg.support;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

public final class SupportiveCallback implements com.qiyukf.nimlib.push.net.lbs.a_2.a_3 {
    public final int kind;
    public final Boolean[] results;
    public final CountDownLatch latch;
    public final Semaphore semaphore;

    public SupportiveCallback(Boolean[] boolArr, CountDownLatch countDownLatch, Semaphore semaphore, int i) {
        this.kind = i;
        this.results = boolArr;
        this.latch = countDownLatch;
        this.semaphore = semaphore;
    }

    @Override // com.qiyukf.nimlib.push.net.lbs.a_2.a_3
    public final void onObtainedSupportive(Boolean bool) {
        // kind 0 goes to dpnnewlorvyg; every other value goes to bksbjioczhyw.
        switch (this.kind) {
            case 0:
                com.qiyukf.nimlib.push.net.lbs.a_2.dpnnewlorvyg(this.results, this.latch, this.semaphore, bool);
                return;
            default:
                com.qiyukf.nimlib.push.net.lbs.a_2.bksbjioczhyw(this.results, this.latch, this.semaphore, bool);
                return;
        }
    }
}
