/*
 * Narrows both StoreBuilder build methods to return KeyValueStore, casting the inherited result.
 */
package org.sg.support;

public abstract class ImmutableBuilderBase extends StoreBuilder {
    @Override
    public <K, V> KeyValueStore build(ValueLoader loader) {
        return (KeyValueStore) super.build(loader);
    }

    @Override
    public abstract <K, V> KeyValueStore build();
}
