package org.sg.support;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

/**
 * implement this interface to change field name at runtime.
 */

public interface FieldNameTranslator {
    /**
     * return the name to be used for the given field.
     */
    String translateName(Field field);

    /**
     * @param field the field to analyze
     * @return return a list with alternate names, empty by default
     */
    default List<String> alternateNames(Field field) { return Collections.emptyList();}
}
