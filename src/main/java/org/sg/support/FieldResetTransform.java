/*
 * Maps a Record to a new one built from its builder after clear() empties it.
 */
package org.sg.support;

public final class FieldResetTransform implements Transform {
    @Override
    public final Object apply(Object memo) {
        Record map = (Record) memo;
        BaseBuilder builder = (RecordBuilder) map.toBuilder();
        builder.clear();
        return (Record) builder.build();
    }
}
