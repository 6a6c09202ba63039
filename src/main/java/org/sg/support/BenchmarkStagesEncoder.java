/*
 * Field encoder singleton. Its static block builds a key path from a "name" root, adds "stages"
 * and "runMiniBenchmark" as fields 1 and 2, and closes the chain at 3.
 */
package org.sg.support;

public final class BenchmarkStagesEncoder implements FieldEncoder {
    public static final BenchmarkStagesEncoder INSTANCE = new BenchmarkStagesEncoder();

    static {
        // The inner addField call runs first, so the fields are appended in the order written
        // before finish seals the chain.
        FieldChain.finish(3,
                FieldChain.addField(2, FieldChain.addField(1, KeyPath.builder("name"), "stages"),
                "runMiniBenchmark"));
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
