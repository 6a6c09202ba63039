/*
 * Buffer whose reset restores fixed field values and an empty byte array.
 */
package org.sg.support;

public final class ResettableBuffer extends ByteCodec {
  @Override
  public void reset() {
    typeA = 2;
    data = new byte[0];
    typeB = 0;
  }
}
