/*
 * Multimap whose value collection for each key is a CompactSet sized by expectedValuesPerKey, on a
 * backing map from RankedList. The factories default to 12 keys and 2 values per key, and custom
 * serialization writes the default fields followed by the entries.
 */
package org.sg.support;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Collection;
import java.util.Map;

public final class CompactHashMultimap extends MultimapBase {
    private static final long serialVersionUID = 0;
    public transient int expectedValuesPerKey;

    public static <K, V> CompactHashMultimap create() {
        return new CompactHashMultimap(12, 2);
    }

    public static <K, V> CompactHashMultimap create(int expectedKeys, int expectedValuesPerKey) {
        return new CompactHashMultimap(expectedKeys, expectedValuesPerKey);
    }

    public static <K, V> CompactHashMultimap create(Multimap multimap) {
        // Sizes for the source's distinct key count with a fixed hint of 2 values per key, then
        // copies every entry.
        CompactHashMultimap result = create(multimap.keySet().size(), 2);
        result.putAll(multimap);
        return result;
    }

    public CompactHashMultimap(Map map) {
        super(map);
    }

    public CompactHashMultimap(int expectedKeys, int expectedValuesPerKey) {
        super(RankedList.createWithExpectedSize(expectedKeys));
        this.expectedValuesPerKey = 2;
        // Rejects a negative per-key size hint before storing it; zero is allowed.
        Preconditions2.checkArgument(expectedValuesPerKey >= 0);
        this.expectedValuesPerKey = expectedValuesPerKey;
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.defaultReadObject();
        // The field is transient, so the stream does not carry it and it is reset to 2.
        this.expectedValuesPerKey = 2;
        // The key count is read before a fresh backing map is installed, and entries are added to
        // that map only afterwards.
        int keyCount = stream.readInt();
        setMap(RankedList.createWithExpectedSize(12));
        MultimapSerialization.populateMultimap(this, stream, keyCount);
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        MultimapSerialization.writeMultimap(this, stream);
    }

    @Override // org.sg.support.MultimapBase
    public final Collection createCollection() {
        return CompactSet.createWithExpectedSize(this.expectedValuesPerKey);
    }
}
