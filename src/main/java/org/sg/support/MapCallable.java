/*
 * Callable whose call passes the map given at construction to the static MapFactory.createMap and
 * returns that result.
 */
package org.sg.support;

import java.util.Map;
import java.util.concurrent.Callable;

public final class MapCallable implements Callable {
    public final Map map;

    public MapCallable(MapFactory mapFactory, Map map) {
        this.map = map;
    }

    public Map<String, Object> buildMap() {
        return MapFactory.createMap(this.map);
    }

    @Override
    public Object call() {
        return buildMap();
    }
}
