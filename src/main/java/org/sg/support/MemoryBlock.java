/*
 * Mutable pair of a long pointer value and an int size.
 */
package org.sg.support;

public final class MemoryBlock {

    public long pointer;
    public int size;

    public MemoryBlock(long pointer, int size) {
        this.pointer = pointer;
        this.size = size;
    }

}
