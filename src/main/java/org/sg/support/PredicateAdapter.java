/*
 * Predicate that combines stored values according to kind. Kinds 0 and 1 pass two Predicates and
 * the tested value to static Predicate helpers. Kind 2, set by the Class constructor, passes the
 * class, the predicate and the value to an IntentSanitizer.Builder helper.
 */
package org.sg.support;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Predicate predicate;
    public final Object extra;

    public PredicateAdapter(Predicate predicate, Predicate other,
                            int kind) {
        this.kind = kind;
        this.predicate = predicate;
        this.extra = other;
    }

    public PredicateAdapter(Class<?> clazz, Predicate predicate) {
        this.kind = 2;
        this.extra = clazz;
        this.predicate = predicate;
    }

    @Override
    public boolean test(Object any) {
        switch (this.kind) {
            case 0:
                return Predicate.vkhivoihzizh(predicate, (Predicate) extra, any);
            case 1:
                return Predicate.dpnnewlorvyg(predicate, (Predicate) extra, any);
            // Any kind other than 0 or 1 lands here, so extra must then hold a Class for the cast
            // to succeed.
            default:
                return IntentSanitizer.Builder.xlkotcafzutb((Class) this.extra, this.predicate, any);
        }
    }
}
