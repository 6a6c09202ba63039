/*
 * Encodes an object to text by building a StreamEncodingContext from the config's object encoders,
 * value encoders, fallback encoder and null-skipping flag, encoding the value, closing the
 * context, then flushing the writer. The String overload runs the same path into a StringWriter.
 */
package org.sg.support;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

public final class ObjectEncoder implements Encoder2 {
  public final EncoderConfig config;

  public ObjectEncoder(EncoderConfig config) {
    this.config = config;
  }

  @Override
  public void encode(@NonNull Object obj, @NonNull Writer writer) throws IOException {
    EncoderConfig config = this.config;
    StreamEncodingContext context = new StreamEncodingContext(writer, config.objectEncoders,
        config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
    context.encodeValue(obj, false);
    // The context is closed before the writer is flushed, so output written while closing is
    // included in the flush.
    context.close();
    context.writer.flush();
  }

  @Override
  public String encode(@NonNull Object obj) {
    StringWriter stringWriter = new StringWriter();
    try {
      encode(obj, stringWriter);
    } catch (IOException ignored) {
    }
    return stringWriter.toString();
  }
}
