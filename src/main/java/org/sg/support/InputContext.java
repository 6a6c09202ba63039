/*
 * Describes an input context made of an optional writing area and the text already in the input
 * field. Instances come from builder(), whose setters chain until build() produces the context.
 */
package org.sg.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class InputContext {

    /**
     * @return 写作区域
     */
    @Nullable
    public abstract WritingArea getWritingArea();

    /**
     * @return 输入框的已有文本
     */
    @NonNull
    public abstract String getPreContext();

    /**
     * @return builder
     */
    @NonNull
    public static Builder builder() {
        // Each call returns a new InputContextBuilderImpl, so settings from one builder do not
        // carry over to the next context.
        return new InputContextBuilderImpl();
    }

    public abstract static class Builder {

        /**
         * @param writingArea 写作区域
         * @return builder
         */
        @NonNull
        public abstract Builder setWritingArea(@Nullable WritingArea writingArea);

        /**
         * @param preContext 上下文
         * @return builder
         */
        @NonNull
        public abstract Builder setPreContext(@NonNull String preContext);

        @NonNull
        public abstract InputContext build();
    }
}
