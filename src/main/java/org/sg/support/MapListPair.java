/*
 * Holds a map and a list in final fields; EMPTY uses the shared empty map and list from
 * Collections, which reject modification.
 */
package org.sg.support;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MapListPair {
    public static final MapListPair EMPTY = new MapListPair(Collections.EMPTY_MAP, Collections.EMPTY_LIST);
    public final List list;
    public final Map map;

    public MapListPair(Map map, List list) {
        this.map = map;
        this.list = list;
    }
}
