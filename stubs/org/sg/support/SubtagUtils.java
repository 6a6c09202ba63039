package org.sg.support;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: subtag comparisons.
 */

public final class SubtagUtils {
    private SubtagUtils() {}

    public static boolean matchesSubtag(String pattern, String subtag) {
        return pattern.equalsIgnoreCase(subtag);
    }

    /** Hans and Hant are written in the models as Hani, and the other way round. */
    public static String alternateScript(String script) {
        if ("Hans".equalsIgnoreCase(script) || "Hant".equalsIgnoreCase(script)) return "Hani";
        if ("Hani".equalsIgnoreCase(script)) return "Hans";
        return null;
    }
}
