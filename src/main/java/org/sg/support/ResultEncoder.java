package org.sg.support;

public final class ResultEncoder implements FieldEncoder {
    public static final ResultEncoder INSTANCE = new ResultEncoder();

    static {
        FieldChain.finish(2, FieldChain.addField(1, KeyPath.builder("result"), ""));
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
