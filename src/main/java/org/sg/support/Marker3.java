/*
 * Empty marker interface; it declares no methods, so implementing it only tags a type.
 */
package org.sg.support;

public interface Marker3 {
}
