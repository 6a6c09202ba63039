/*
 * Fans each qc0 event out to a list of listeners, which holds a TelemetryReporter only when
 * config.zzc() is true and otherwise stays empty, so events are then dropped.
 */
package org.sg.support;

import android.content.Context;

import java.util.ArrayList;

public final class CompositeListener implements qc0 {
    public final ArrayList listeners = new ArrayList();

    public CompositeListener(Context context, vc0 config) {
        if (config.zzc()) {
            this.listeners.add(new TelemetryReporter(context, config));
        }
    }

    @Override
    public final void zza(dd0 event) {
        ArrayList arrayList = this.listeners;
        // The size is read once, so a listener added to the list during dispatch is not reached in
        // this pass.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((qc0) arrayList.get(i)).zza(event);
        }
    }
}
