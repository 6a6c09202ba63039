/*
 * Supplies a Date adapter to the JSON library only for the exact Date type, returning null for
 * every other requested type.
 */
package org.sg.support;

import java.text.DateFormat;
import java.util.Date;

public class DateTypeAdapterFactory implements JsonAdapterFactory {

    @Override
    public <T> JsonAdapter create(Gson gson, TypeToken<T> fullType) {
        // Comparing with == means subclasses of Date, such as java.sql.Date, get null here.
        if (fullType.getRawType() == Date.class) {
            return new DateTypeAdapter(DateStyle.DATE, DateFormat.DEFAULT, DateFormat.DEFAULT);
        }
        return null;
    }

    @Override
    public String toString() {
        return "DefaultDateTypeAdapter" + '#' + "DEFAULT_STYLE_FACTORY";
    }
}
