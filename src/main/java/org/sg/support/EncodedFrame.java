/*
 * Abstract holder for a byte payload and a one-byte tag; each subclass supplies its own encode.
 */
package org.sg.support;

public abstract class EncodedFrame {
    public byte[] payload;
    public byte tag;

    public abstract void encode();

}
