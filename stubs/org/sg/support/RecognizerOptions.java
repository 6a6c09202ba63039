package org.sg.support;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: a recognizer's settings.
 */

public final class RecognizerOptions {
    public final RemoteModel model;

    private RecognizerOptions(RemoteModel model) {
        this.model = model;
    }

    public static Builder builder(RemoteModel model) {
        return new Builder(model);
    }

    public static final class Builder {
        private final RemoteModel model;

        Builder(RemoteModel model) {
            this.model = model;
        }

        public RecognizerOptions build() {
            return new RecognizerOptions(model);
        }
    }
}
