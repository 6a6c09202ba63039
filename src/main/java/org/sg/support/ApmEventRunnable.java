/*
 * Runnable that performs one of two static calls on a stored event: kind 0 picks one call, and
 * every other kind value picks the other.
 */
package org.sg.support;

public final class ApmEventRunnable implements Runnable {

    public final int kind;
    public final com.qiyukf.nimlib.apm.event.a_2 event;

    public ApmEventRunnable(com.qiyukf.nimlib.apm.event.a_2 event, int i) {
        this.kind = i;
        this.event = event;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.qiyukf.nimlib.apm.event.a_2 event = this.event;
        // Kind is fixed at construction, so each instance always makes the same call each time it
        // runs.
        switch (i) {
            case 0:
                com.qiyukf.nimlib.apm.event.a_2.zkhtmruidocr(event);
                return;
            default:
                com.qiyukf.nimlib.apm.event.a_2.vkhivoihzizh(event);
                return;
        }
    }
}
