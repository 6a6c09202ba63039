/*
 * Abstract base that gives every subclass Serializable without adding members.
 */
package org.sg.support;

import java.io.Serializable;

public abstract class BaseSerializable implements Serializable {}
