/*
 * Holds a model identifier set directly on the field; build throws IllegalArgumentException while
 * it is null and otherwise wraps it in a new RemoteModel.
 */
package org.sg.support;

import androidx.annotation.NonNull;

public final class RemoteModelBuilder {
    public RecognitionLanguage modelIdentifier;

    @NonNull
    public final RemoteModel build() {
        if (this.modelIdentifier == null) {
            throw new IllegalArgumentException("No model identifier set for model");
        }
        return new RemoteModel(this.modelIdentifier);
    }
}
