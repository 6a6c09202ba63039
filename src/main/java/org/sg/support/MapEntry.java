/*
 * Read-only map entry with its hash, key, value and a link to the next entry.
 */
package org.sg.support;

public interface MapEntry {
    int getHash();

    Object getKey();

    MapEntry getNext();

    Object getValue();
}
