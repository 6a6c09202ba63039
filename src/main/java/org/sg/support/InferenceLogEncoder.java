/*
 * Holds a shared encoder instance. At class load it chains field 1 "options" and field 2
 * "imageInfo" under key path "inferenceCommonLogEvent", then finishes the chain with field 3.
 */
package org.sg.support;

public final class InferenceLogEncoder implements ValueEncoder {
    public static final InferenceLogEncoder INSTANCE = new InferenceLogEncoder();

    static {
        FieldDescriptorChain.finishField(3,
                FieldDescriptorChain.chainField(2,
                FieldDescriptorChain.chainField(1, KeyPath.builder("inferenceCommonLogEvent"), "options"), "imageInfo"));
    }

    @Override // org.sg.support.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        if (obj == null) {
            PropertyWriter propertyWriter = (PropertyWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
