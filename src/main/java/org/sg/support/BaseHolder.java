/*
 * Abstract class with no members, so subclasses inherit nothing beyond Object and cannot create it
 * directly.
 */
package org.sg.support;

public abstract class BaseHolder {
}
