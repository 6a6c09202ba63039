package org.sg.support;

/**
 * Part of the stand-in for ML Kit digital ink recognition, which is not served: builds the context of a recognition request.
 */

final class InputContextBuilderImpl extends InputContext.Builder {
    private WritingArea writingArea;
    private String preContext = "";

    @Override
    public InputContext.Builder setWritingArea(WritingArea writingArea) {
        this.writingArea = writingArea;
        return this;
    }

    @Override
    public InputContext.Builder setPreContext(String preContext) {
        this.preContext = preContext;
        return this;
    }

    @Override
    public InputContext build() {
        WritingArea area = writingArea;
        String context = preContext;
        return new InputContext() {
            @Override public WritingArea getWritingArea() { return area; }
            @Override public String getPreContext() { return context; }
        };
    }
}
