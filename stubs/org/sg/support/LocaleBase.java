package org.sg.support;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: a model's language tag, filed in the lookup indexes when it is made.
 */

public class LocaleBase {
    /** The parsed tag. */
    public final Locale delegate;
    public final String tag;
    public final boolean extended;

    protected LocaleBase(String tag, boolean extended) {
        this.tag = tag;
        this.extended = extended;
        this.delegate = Locale.forLanguageTag(tag);
        // Each index keeps many models per key as "key|tag" entries.
        RecognitionLanguage.byTag.put(tag, this);
        RecognitionLanguage.byLanguage.put(delegate.getLanguage() + "|" + tag, this);
        RecognitionLanguage.byRegion.put(delegate.getCountry() + "|" + tag, this);
        RecognitionLanguage.byScript.put(delegate.getScript() + "|" + tag, this);
    }

    /** Every model filed under [key] in [index]. */
    @SuppressWarnings("unchecked")
    public static <T extends LocaleBase> Set<T> valuesFor(String key, HashMap<String, LocaleBase> index) {
        Set<T> out = new HashSet<>();
        for (Map.Entry<String, LocaleBase> entry : index.entrySet()) {
            if (entry.getKey().startsWith(key + "|")) out.add((T) entry.getValue());
        }
        return out;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LocaleBase && ((LocaleBase) o).tag.equals(tag);
    }

    @Override
    public int hashCode() {
        return tag.hashCode();
    }

    @Override
    public String toString() {
        return tag;
    }
}
