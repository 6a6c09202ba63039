/*
 * Maps a Record to a new one with the named field set to the stored value, by copying it into a
 * builder, setting the field and rebuilding.
 */
package org.sg.support;

public final class FieldSetTransform implements Transform {
    public final String name;
    public final RecordValue value;

    public FieldSetTransform(String name, RecordValue value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final Object apply(Object memo) {
        Record map = (Record) memo;
        RecordBuilder builder = (RecordBuilder) map.toBuilder();
        builder.setField(this.name, this.value);
        return (Record) builder.build();
    }
}
