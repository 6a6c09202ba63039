/*
 * Produces xh iterators over a character sequence, pairing each call's owner and sequence with the
 * one ch held since construction.
 */
package org.sg.support;

import java.util.Iterator;

public final class IteratorFactory implements bi {
    public final ch splitter;

    public IteratorFactory(ch splitter) {
        this.splitter = splitter;
    }

    @Override
    public final Iterator zza(ci owner, CharSequence sequence) {
        return new xh(owner, sequence, this.splitter);
    }
}
