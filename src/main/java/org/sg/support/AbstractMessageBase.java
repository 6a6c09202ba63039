/*
 * Abstract base implementing zi0 that marks most of its methods final and leaves four of them,
 * zzN, zzZ, zzal and zzam, for each concrete subclass to supply.
 */
package org.sg.support;

import java.io.OutputStream;

public abstract class AbstractMessageBase implements zi0 {
    @Override
    public final Object clone() {
        throw null;
    }

    @Override
    public final kg0 zzI() {
        throw null;
    }

    @Override
    public final void zzK(OutputStream outputStream) {
        throw null;
    }

    @Override
    public final byte[] zzL() {
        throw null;
    }

    /**
     * Subclasses must supply this int result, since the base class gives no default.
     */
    @Override
    public abstract int zzN();

    @Override
    public abstract bj0 zzZ();

    @Override
    public final ti0 zzai() {
        throw null;
    }

    @Override
    public final ti0 zzaj() {
        throw null;
    }

    @Override
    public final void zzak(ug0 output) {
        throw null;
    }

    @Override
    public abstract ui0 zzal();

    @Override
    public abstract boolean zzam();

    @Override
    public final zi0 zzc() {
        throw null;
    }
}
