/*
 * Matches a character only when both wrapped CharMatchers match it, and builds its lookup bit
 * table as the intersection of their tables.
 */
package org.sg.support;

import java.util.BitSet;

public final class ConjunctiveCharMatcher extends CharMatcher {
    public final CharMatcher first;
    public final CharMatcher second;

    public ConjunctiveCharMatcher(CharMatcher first, CharMatcher second) {
        this.first = Preconditions2.checkNotNull(first);
        this.second = Preconditions2.checkNotNull(second);
    }

    @Override
    @Deprecated
    public boolean apply(Object character) {
        // The cast means a non-Character argument throws ClassCastException before any matching
        // happens.
        return super.apply((Character) character);
    }

    @Override
    public boolean matches(char c) {
        // Short-circuits, so second is not consulted for characters that first rejects.
        return this.first.matches(c) && this.second.matches(c);
    }

    @Override
    public String toString() {
        return "CharMatcher.and(" + this.first + ", " + this.second + ")";
    }

    @Override
    public final void setBits(BitSet table) {
        // Each operand fills its own fresh BitSet so the AND keeps only bits both share; the
        // result is then ORed into table so bits the caller already set survive.
        BitSet tmp1 = new BitSet();
        this.first.setBits(tmp1);
        BitSet tmp2 = new BitSet();
        this.second.setBits(tmp2);
        tmp1.and(tmp2);
        table.or(tmp1);
    }
}
