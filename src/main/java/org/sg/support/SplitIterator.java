/*
 * Lazy string-splitting iterator: hasNext computes the next piece at most once and caches it in
 * nextValue, and next hands it over and marks it taken. Pieces come from the subclass ai, whose
 * zzd and zzc locate where a piece ends and where the next begins, with omitEmptyStrings and a
 * piece limit applied. remove is not supported.
 */
package org.sg.support;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class SplitIterator implements Iterator {
    public String nextValue;
    /**
     * 1 means nextValue holds an unread piece, 2 that it was taken by next, 3 that the input is
     * used up and 4 that a piece is being computed.
     */
    public int state;

    @Override
    public final boolean hasNext() {
        // State 4 is replaced by 1 or 3 before any normal return, so finding 4 here means an
        // earlier computation never finished, and ph.zzk then receives false.
        ph.zzk(this.state != 4);
        int state = this.state;
        int stateIndex = state - 1;
        String value = null;
        if (state == 0) {
            throw null;
        }
        if (stateIndex == 0) {
            return true;
        }
        if (stateIndex == 2) {
            return false;
        }
        // Marking the computation as underway before starting it lets the check above catch a call
        // that re-enters or follows a thrown exception.
        this.state = 4;
        // All computation relies on the subclass ai for the input, offsets, limit and lookups, so
        // any other subclass fails this cast.
        ai splitter = (ai) this;
        // start is where the current piece begins, while offset is where the search resumes and
        // becomes -1 once the input is used up.
        int start = splitter.offset;
        while (true) {
            int offset = splitter.offset;
            if (offset == -1) {
                splitter.state = 3;
                break;
            }
            // For example, on "a,b" with offset 0, if zzd gives 1 and zzc gives 2, the piece is
            // "a" and the next call starts at 2; if zzd gives -1, the piece runs to the end of the
            // input.
            int end = splitter.zzd(offset);
            CharSequence toSplit = splitter.toSplit;
            int nextOffset;
            if (end == -1) {
                end = toSplit.length();
                splitter.offset = -1;
                nextOffset = -1;
            } else {
                nextOffset = splitter.zzc(end);
                splitter.offset = nextOffset;
            }
            if (nextOffset == start) {
                // Empty separator match: step past it and search again
                nextOffset++;
                splitter.offset = nextOffset;
                // Stepping past the end of the input means no further piece can start, so the next
                // round ends the iteration.
                if (nextOffset > toSplit.length()) {
                    splitter.offset = -1;
                }
                continue;
            }
            if (start < end) {
                toSplit.charAt(start);
            }
            if (start < end) {
                toSplit.charAt(end - 1);
            }
            // When empty pieces are omitted, a piece with start equal to end is skipped and the
            // next one begins at the updated offset.
            if (splitter.omitEmptyStrings && start == end) {
                start = splitter.offset;
                continue;
            }
            // The limit counts pieces still allowed: with limit 2 on "a,b,c", the first piece is
            // "a" and the limit drops to 1, so the second piece becomes "b,c".
            int limit = splitter.limit;
            if (limit == 1) {
                // Last allowed piece takes the rest of the input
                end = toSplit.length();
                splitter.offset = -1;
                if (end > start) {
                    toSplit.charAt(end - 1);
                }
            } else {
                splitter.limit = limit - 1;
            }
            value = toSplit.subSequence(start, end).toString();
            break;
        }
        // value stays null only when the loop ended on exhausted input, so nextValue is null
        // exactly when state is 3.
        this.nextValue = value;
        if (this.state != 3) {
            this.state = 1;
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        // Setting state 2 makes the following hasNext compute a fresh piece instead of returning
        // this one again.
        if (hasNext()) {
            this.state = 2;
            String str = this.nextValue;
            this.nextValue = null;
            return str;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
