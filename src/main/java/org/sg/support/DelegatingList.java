/*
 * Read-only list view that forwards get, size and isPartialView to its owning SourceList, so it
 * always reflects the owner's contents; serialization replacement is left to the base class.
 */
package org.sg.support;

public final class DelegatingList extends ImmutableListBase {
    final SourceList owner;

    public DelegatingList(SourceList owner) {
        this.owner = owner;
    }

    @Override
    public Object get(int index) {
        return this.owner.get(index);
    }

    @Override
    public final boolean isPartialView() {
        return this.owner.isPartialView();
    }

    @Override
    public int size() {
        return this.owner.size();
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
