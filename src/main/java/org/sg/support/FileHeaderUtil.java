/*
 * Helpers for a binary header: one reads a little-endian short from a DataInput, the other checks
 * a byte array against the eight-byte MAGIC signature.
 */
package org.sg.support;

import java.io.DataInput;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class FileHeaderUtil {
    public static final byte[] MAGIC = {108, 116, 108, 111, 118, 101, 122, 104};

    // Reads two bytes as a little-endian short.
    public static short readShort(DataInput dataInput) throws IOException {
        byte[] bytes = new byte[2];
        // readFully waits for both bytes and throws EOFException if the stream ends first.
        dataInput.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    public static boolean hasMagic(byte[] bytes) {
        // Only an array of exactly eight bytes can match, and the loop returns false at the first
        // differing byte.
        if (bytes.length != MAGIC.length) {
            return false;
        }
        int i = 0;
        while (true) {
            byte[] magic = MAGIC;
            if (i >= magic.length) {
                return true;
            }
            if (bytes[i] != magic[i]) {
                return false;
            }
            i++;
        }
    }
}
