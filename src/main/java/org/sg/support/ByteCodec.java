/*
 * Abstract holder of two type bytes and a data array; subclasses implement encode, which may throw
 * UnsupportedEncodingException.
 */
package org.sg.support;

import java.io.UnsupportedEncodingException;

public abstract class ByteCodec {
	public static final byte TYPE_ONE = 1;
	public static final byte TYPE_TWO = 2;
	public byte typeA;
	public byte typeB;
	public byte[] data;

	public abstract void encode() throws UnsupportedEncodingException;
}
