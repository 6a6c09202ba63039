/*
 * Reads JSON numbers as Long and writes any Number as its toString text, handling null in both
 * directions.
 */
package org.sg.support;

public class NumberTypeAdapter extends JsonAdapter {
    // Untyped entry point; delegates to the Number overload.
    @Override
    public void write(JsonWriter jsonWriter, Object obj) {
        write(jsonWriter, (Number) obj);
    }

    @Override
    public Number read(JsonReader jsonReader) {
        // A null token is consumed before null is returned, so the reader moves on to the next
        // value.
        if (jsonReader.peek() != JsonToken.NULL) {
            return Long.valueOf(jsonReader.nextLong());
        }
        jsonReader.nextNull();
        return null;
    }

    public void write(JsonWriter jsonWriter, Number number) {
        if (number == null) {
            jsonWriter.nullValue();
        } else {
            jsonWriter.value(number.toString());
        }
    }
}
