package org.sg.support;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: the recognition model for one language; Simplified Chinese is Debian's tegaki zinnia model.
 */

public final class RemoteModel {
    public final RecognitionLanguage language;

    RemoteModel(RecognitionLanguage language) {
        this.language = language;
    }

    public static RemoteModelBuilder builder(RecognitionLanguage language) {
        RemoteModelBuilder builder = new RemoteModelBuilder();
        builder.modelIdentifier = language;
        return builder;
    }

    /** The zinnia model that recognises this language, or null for a language without one. */
    java.io.File zinniaModel() {
        String tag = language.toString();
        return tag.startsWith("zh") ? new java.io.File("/usr/share/tegaki/models/zinnia/handwriting-zh_CN.model") : null;
    }
}
