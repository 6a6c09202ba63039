package org.sg.support;

import java.util.IllformedLocaleException;
import java.util.Locale;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: reads a BCP 47 tag and scores models against it.
 */

public final class LanguageTagParser {
    private final Locale locale;

    public LanguageTagParser(String languageTag) {
        try {
            locale = new Locale.Builder().setLanguageTag(languageTag).build();
        } catch (IllformedLocaleException e) {
            throw new InvalidLanguageTagException(languageTag + ": " + e.getMessage());
        }
    }

    public String getLanguageSubtag() {
        return locale.getLanguage();
    }

    /** cmn is written in the models as zh. */
    public String getMacrolanguage() {
        return "cmn".equals(locale.getLanguage()) ? "zh" : null;
    }

    /**
     * How well a model's tag fits the requested one: 0 for another language, else more for the
     * same script (Hans and Hant count as Hani), the same or no region, and no private-use part
     * (such as -x-gesture) unless one was asked for.
     */
    public int computeMatchScore(Locale model) {
        String language = locale.getLanguage();
        if (!model.getLanguage().equals(language) && !model.getLanguage().equals(getMacrolanguage())) return 0;
        int score = 10;
        String script = locale.getScript();
        String alternate = SubtagUtils.alternateScript(script);
        if (script.isEmpty() || model.getScript().isEmpty()) score += 1;
        else if (model.getScript().equals(script) || model.getScript().equals(alternate)) score += 4;
        if (model.getCountry().equals(locale.getCountry())) score += 2;
        else if (model.getCountry().isEmpty()) score += 1;
        if (!model.getExtensionKeys().equals(locale.getExtensionKeys())) score -= 5;
        return Math.max(score, 1);
    }
}
