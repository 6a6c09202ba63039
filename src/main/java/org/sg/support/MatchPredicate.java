/*
 * Predicate whose test is chosen by kind. Kind 0 delegates to a wrapped
 * java.util.function.Predicate over ClipData items, and kind 1 checks equality with a
 * ComponentName. Kinds 2 and 3 go to static Predicate helpers, and any other kind matches a Uri
 * through UriMatcherCompat.
 */
package org.sg.support;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class MatchPredicate implements Predicate {
    public final int kind;
    public final Object target;

    public MatchPredicate(Object target, int kind) {
        this.kind = kind;
        this.target = target;

    }

    @Override
    public final boolean test(Object any) {
        switch (this.kind) {
            case 0:
                return ((java.util.function.Predicate<ClipData.Item>) this.target).test((ClipData.Item) any);
            case 1:
                // Equality is called on target, so a null target throws NullPointerException while
                // a null argument yields false.
                return ((ComponentName) target).equals((ComponentName) any);
            case 2:
                return Predicate.bksbjioczhyw(target, any);
            case 3:
                return Predicate.zkhtmruidocr((Predicate) target, any);
            default:
                return UriMatcherCompat.zkhtmruidocr((UriMatcher) this.target, (Uri) any);
        }
    }
}
