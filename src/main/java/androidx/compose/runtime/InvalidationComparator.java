/*
 * Orders Invalidation objects by delegating each comparison to a static helper; other types throw
 * ClassCastException.
 */
package androidx.compose.runtime;

import java.util.Comparator;

public final class InvalidationComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return GapComposerKt.zkhtmruidocr((Invalidation) obj, (Invalidation) obj2);
    }
}
