/*
 * Declares no members; implementing it only adds this type to a class.
 */
package org.sg.support;

public interface Tagged {
}
