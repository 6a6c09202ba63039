/*
 * Combines two futures: zza takes each one's result through bw.zzq, casts both to kr0, joins them
 * with uv1.zzc and wraps the outcome with bw.zzi.
 */
package org.sg.support;

public final class PairCombiner implements zu {
    public final mw first;
    public final mw second;

    public PairCombiner(mw first, mw second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final mw zza() {
        return bw.zzi(uv1.zzc((kr0) bw.zzq(this.first), (kr0) bw.zzq(this.second)));
    }
}
