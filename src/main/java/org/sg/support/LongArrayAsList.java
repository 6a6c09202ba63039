/*
 * Presents the range from start inclusive to end exclusive of a long array as a fixed-size
 * List<Long> that reads and writes straight through to the array. Elements are boxed on read and
 * unboxed on set. Add and remove are not overridden, so they keep AbstractList's
 * UnsupportedOperationException. Sublists share the same array with shifted bounds, so a write
 * through any view shows in all views over that range.
 */
package org.sg.support;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public final class LongArrayAsList extends AbstractList<Long> implements RandomAccess, Serializable {
    private static final long serialVersionUID = 0L;
    /**
     * The backing storage is shared, not copied, and the constructor does not check that 0 <=
     * start <= end <= array.length; callers must ensure it.
     */
    final long[] array;
    final int start;
    final int end;

    public LongArrayAsList(long[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public int size() {
        return this.end - this.start;
    }

    @Override
    public boolean isEmpty() {
        return this.start == this.end;
    }

    @Override
    public Long get(int i) {
        // The index is relative to the view: with start 2, get(0) reads array[2].
        Preconditions2.checkElementIndex(i, size());
        return Long.valueOf(this.array[this.start + i]);
    }

    @Override
    public boolean contains(@CheckForNull Object obj) {
        // Non-Long objects, including null and Integer values, are never found, even when
        // numerically equal.
        return (obj instanceof Long) && LongArrays.indexOf(this.array, ((Long) obj).longValue(), this.start, this.end) != -1;
    }

    @Override
    public int indexOf(@CheckForNull Object obj) {
        int index;
        if (!(obj instanceof Long) || (index = LongArrays.indexOf(this.array, ((Long) obj).longValue(), this.start, this.end)) < 0) {
            return -1;
        }
        // Subtracting start turns the array position found into a list index: a match at array[5]
        // with start 2 gives 3.
        return index - this.start;
    }

    @Override
    public int lastIndexOf(@CheckForNull Object obj) {
        if (obj instanceof Long) {
            long longValue = ((Long) obj).longValue();
            // Scanning from end - 1 downward makes the first hit the last occurrence within the
            // range.
            for (int i = this.end - 1; i >= this.start; i--) {
                if (this.array[i] == longValue) {
                    return i - this.start;
                }
            }
        }
        return -1;
    }

    @Override
    public Long set(int i, Long l) {
        Preconditions2.checkElementIndex(i, size());
        long old = this.array[this.start + i];
        this.array[this.start + i] = Preconditions2.checkNotNull(l).longValue();
        return Long.valueOf(old);
    }

    @Override
    public List<Long> subList(int fromIndex, int toIndex) {
        Preconditions2.checkPositionIndexes(fromIndex, toIndex, size());
        // An empty range returns the shared empty list, not a view, so it holds no reference to
        // the array and rejects set.
        if (fromIndex == toIndex) {
            return Collections.emptyList();
        }
        return new LongArrayAsList(this.array, this.start + fromIndex, this.start + toIndex);
    }

    @Override
    public boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        // Two array-backed views compare their longs directly without boxing; any other list goes
        // through AbstractList's element-by-element comparison.
        if (obj instanceof LongArrayAsList) {
            LongArrayAsList longArrayAsList = (LongArrayAsList) obj;
            int size = size();
            if (longArrayAsList.size() != size) {
                return false;
            }
            for (int i = 0; i < size; i++) {
                if (this.array[this.start + i] != longArrayAsList.array[longArrayAsList.start + i]) {
                    return false;
                }
            }
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        int i = 1;
        for (int index = this.start; index < this.end; index++) {
            // Follows the List.hashCode recurrence, starting at 1 and multiplying the running
            // value by 31 for each element.
            i = (i * 31) + LongArrays.hashCode(this.array[index]);
        }
        return i;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "[]";
        }
        // Capacity assumes about ten characters per element; the builder grows if the values need
        // more.
        StringBuilder sb = new StringBuilder(size() * 10);
        sb.append('[').append(this.array[this.start]);
        int i = this.start;
        while (true) {
            i++;
            if (i < this.end) {
                sb.append(", ").append(this.array[i]);
            } else {
                return sb.append(']').toString();
            }
        }
    }
}
