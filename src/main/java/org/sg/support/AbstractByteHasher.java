/*
 * Turns primitive values into little-endian bytes in an 8-byte scratch buffer and feeds just the
 * written bytes to a digest. putChar and putLong fill the buffer, then call hashBuffer with the
 * byte count. hashBuffer casts this to DigestHasher and rejects input once its done flag is set.
 */
package org.sg.support;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class AbstractByteHasher extends AbstractHasher {
    public final ByteBuffer buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);

    @Override
    public abstract HashCode hash();

    /** Feeds the first {@code bytes} bytes of the scratch buffer to the digest, then clears the buffer. */
    public final void hashBuffer(int bytes) {
        ByteBuffer buffer2 = this.buffer;
        try {
            byte[] array = buffer2.array();
            DigestHasher hasher = (DigestHasher) this;
            Preconditions.checkState(!hasher.done, "Cannot re-use a Hasher after calling hash() on it");
            hasher.digest.update(array, 0, bytes);
        } finally {
            // This runs even when the state check throws, so the next put always starts at index
            // 0.
            buffer2.clear();
        }
    }

    @Override
    public final Hasher putChar(char c) {
        this.buffer.putChar(c);
        hashBuffer(2);
        return this;
    }

    @Override
    public final Hasher putLong(long j) {
        this.buffer.putLong(j);
        hashBuffer(8);
        return this;
    }
}
