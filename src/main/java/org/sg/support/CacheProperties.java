/*
 * Holds two Property handles for LocalCache's "map" and "size", built once by PropertyFactory when
 * this class initialises.
 */
package org.sg.support;

public abstract class CacheProperties {

    public static final Property MAP;
    public static final Property SIZE;

    static {
        MAP = org.sg.support.PropertyFactory.property(LocalCache.class, "map");
        SIZE = org.sg.support.PropertyFactory.property(LocalCache.class, "size");
    }
}
