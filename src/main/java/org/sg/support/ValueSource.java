/*
 * Declares a count together with a list of names and a list of numbers.
 */
package org.sg.support;

import java.util.List;

public interface ValueSource {
    int count();

    List<String> names();

    List<Number> values();
}
