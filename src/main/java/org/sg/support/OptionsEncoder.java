package org.sg.support;

public final class OptionsEncoder implements FieldEncoder {
    public static final OptionsEncoder INSTANCE = new OptionsEncoder();

    static {
        FieldChain.finish(2, FieldChain.addField(1, KeyPath.builder("options"), "errorCode"));
    }

    @Override
    public final void encode(Object value, Object context) {
        if (value == null) {
            PropertyWriter propertyWriter = (PropertyWriter) context;
            throw null;
        }
        throw new ClassCastException();
    }
}
