/*
 * Empty abstract base type that declares no fields or methods for subclasses.
 */
package org.sg.support;

public abstract class BaseModel {

}
