/*
 * Singleton fallback encoder that rejects every value by throwing EncodingException, which names
 * the value's canonical class name.
 */
package org.sg.support;

public final class UnknownTypeEncoder implements TypeEncoder {
    public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

    public static TypeEncoder getInstance() {
        return INSTANCE;
    }

    @Override
    public void encode(Object value, Object target) {
        PropertyWriter propertyWriter = (PropertyWriter)target;
        TypeEncoder fallbackEncoder = EncoderConfig.defaultEncoder;
        // A null value throws NullPointerException from getClass before this message is built.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
