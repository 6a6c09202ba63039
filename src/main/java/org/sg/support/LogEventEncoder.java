/*
 * Offers one shared ObjectEncoder instance whose encode method accepts no input. It also builds
 * descriptors for three named fields when the class initializes.
 */
package org.sg.support;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE;

    static {
        INSTANCE = new LogEventEncoder();
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // Every call ends in an exception: throw null raises a NullPointerException for a null
        // obj, and any other obj gets a ClassCastException.
        if (obj == null) {
            ObjectEncoderContext context = (ObjectEncoderContext) obj2;
            throw null;
        }
        throw new ClassCastException();
    }

    // Builds the descriptors for logEventKey, eventCount and inferenceDurationStats; the results are not kept.
    static {
        FieldDescriptors.finish(3,
                FieldDescriptors.chain(2,
                        FieldDescriptors.chain(1, FieldDescriptor.builder("logEventKey"), "eventCount"),
                        "inferenceDurationStats"));
    }
}
