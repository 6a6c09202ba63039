/*
 * Turns a value into an OkHttp JSON request body by writing it through a JsonValueAdapter, either
 * by handing it to StreamingRequestBody or by serializing it at once into an in-memory buffer.
 */
package org.sg.support;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

public final class JsonRequestBodyConverter implements BodyConverter {
  public static final MediaType jsonMediaType = MediaType.get("application/json; charset=UTF-8");
  
  public final JsonEngine jsonEngine;
  public final JsonValueAdapter adapter;
  public final boolean streaming;

  public JsonRequestBodyConverter(JsonEngine jsonEngine, JsonValueAdapter adapter, boolean streaming) {
    this.jsonEngine = jsonEngine;
    this.adapter = adapter;
    this.streaming = streaming;
  }

  @Override
  public RequestBody convert(Object value) {
    // When streaming, the value is not serialized here; StreamingRequestBody receives the engine,
    // adapter and value.
    if (streaming) {
      return new StreamingRequestBody(jsonEngine, adapter, value);
    }

    Buffer buffer = new Buffer();
    JsonStreamWriter writer = jsonEngine.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8));
    adapter.write(writer, value);
    writer.close();
    // readByteString drains the whole buffer into an immutable ByteString, so the resulting body
    // holds a fixed copy of the JSON.
    return RequestBody.create(jsonMediaType, buffer.readByteString());
  }
}
