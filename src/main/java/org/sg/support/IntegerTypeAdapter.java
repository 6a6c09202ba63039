/*
 * JSON adapter that writes any Number as an int and reads JSON integers back, passing nulls
 * through in both directions.
 */
package org.sg.support;

public class IntegerTypeAdapter extends JsonAdapter<Number> {

    @Override
    public void write(JsonWriter out, Number value) {
        if (value == null) {
            out.nullValue();
        } else {
            // intValue truncates and narrows: 2.9 is written as 2, and the long 4294967297 as 1.
            out.value(value.intValue());
        }
    }

    @Override
    public Number read(JsonReader in) {
        if (in.peek() == JsonToken.NULL) {
            // The null token is consumed before returning so the reader moves past it.
            in.nextNull();
            return null;
        }
        try {
            return in.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonFormatException(e);
        }
    }
}
