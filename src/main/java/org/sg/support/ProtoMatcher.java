/*
 * Settable future whose create factory and its acceptResult and acceptValue overrides pass
 * straight through to SettableFutureBase.
 */
package org.sg.support;

public final class ProtoMatcher extends SettableFutureBase {
    public static ProtoMatcher create() {
        return new ProtoMatcher();
    }

    @Override // org.sg.support.SettableFutureBase
    public final boolean acceptResult(ObservableFuture future) {
        return super.acceptResult(future);
    }

    @Override // org.sg.support.SettableFutureBase
    public final boolean acceptValue(Object obj) {
        return super.acceptValue(obj);
    }
}
