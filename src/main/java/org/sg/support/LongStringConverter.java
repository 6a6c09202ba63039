/*
 * Shared converter between Long and String: forward parses text with Long.decode, and backward
 * formats a Long with toString.
 */
package org.sg.support;

import java.io.Serializable;

public final class LongStringConverter extends Converter2 implements Serializable {
    private static final long serialVersionUID = 1L;
    public static final LongStringConverter INSTANCE = new LongStringConverter();

    /**
     * Deserialization returns the shared INSTANCE instead of the new copy, so only one converter
     * object exists.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public String toString() {
        return "Longs.stringConverter()";
    }

    @Override
    public final Object doBackward(Object obj) {
        return ((Long) obj).toString();
    }

    @Override
    public final Object doForward(Object obj) {
        // Long.decode also reads prefixes, e.g. "0x10" gives 16, "010" gives 8, "-5" gives -5;
        // other text throws NumberFormatException.
        return Long.decode((String) obj);
    }
}
