/*
 * An empty abstract base type with no fields or methods of its own.
 */
package org.sg.support;

public abstract class AbstractSpec {
}
