/*
 * Declares an empty abstract base type with no state or behavior.
 */
package org.sg.support;

public abstract class AbstractModelOperation {
}
