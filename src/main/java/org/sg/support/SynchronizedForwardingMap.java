/*
 * Implements Map by taking the inherited mutex lock around every operation and forwarding it to
 * the inherited delegate, cast to a Map. The entry, key and value views are created lazily under
 * the same lock, cached, and wrapped with that mutex, so operations on a view lock the same object
 * as the map. Concrete subclasses supply the constructor arguments that go to SynchronizedObject.
 */
package org.sg.support;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class SynchronizedForwardingMap extends SynchronizedObject implements Map {

    private static final long serialVersionUID = 0;
    /**
     * Created on first request and reused afterwards; transient, so after deserialization each
     * view is rebuilt on its first call.
     */
    public transient SynchronizedSet entrySetView;
    public transient SynchronizedCollection valuesView;
    public transient SynchronizedSet keySetView;

    @Override
    public void clear() {
        synchronized (this.mutex) {
            this.delegateMap().clear();
        }
    }

    @Override
    public boolean containsKey(@CheckForNull Object obj) {
        synchronized (this.mutex) {
            return this.delegateMap().containsKey(obj);
        }
    }

    @Override
    public boolean containsValue(@CheckForNull Object obj) {
        synchronized (this.mutex) {
            return this.delegateMap().containsValue(obj);
        }
    }

    @Override
    public Set<Entry<Object, Object>> entrySet() {
        SynchronizedSet entrySet;
        synchronized (this.mutex) {
            if (this.entrySetView == null) {
                // Handing over the map's own mutex makes the view share one lock with the map
                // rather than using its own.
                this.entrySetView = new SynchronizedSet(this.delegateMap().entrySet(), this.mutex);
            }
            entrySet = this.entrySetView;
        }
        return entrySet;
    }

    @Override
    public boolean equals(@CheckForNull Object obj) {
        // Comparing with itself returns true without locking; otherwise equality is decided by the
        // delegate, so any map with the same contents compares equal.
        if (obj == this) {
            return true;
        } else {
            synchronized (this.mutex) {
                return this.delegateMap().equals(obj);
            }
        }
    }

    @Override
    @CheckForNull
    public Object get(@CheckForNull Object obj) {
        synchronized (this.mutex) {
            return this.delegateMap().get(obj);
        }
    }

    @Override
    public int hashCode() {
        synchronized (this.mutex) {
            return this.delegateMap().hashCode();
        }
    }

    @Override
    public boolean isEmpty() {
        synchronized (this.mutex) {
            return this.delegateMap().isEmpty();
        }
    }

    @Override
    public Set<Object> keySet() {
        SynchronizedSet keySet;
        synchronized (this.mutex) {
            if (this.keySetView == null) {
                this.keySetView = new SynchronizedSet(this.delegateMap().keySet(), this.mutex);
            }
            keySet = this.keySetView;
        }
        return keySet;
    }

    @Override
    @CheckForNull
    public Object put(Object object, Object object2) {
        synchronized (this.mutex) {
            return this.delegateMap().put(object, object2);
        }
    }

    @Override
    public void putAll(Map map) {
        synchronized (this.mutex) {
            this.delegateMap().putAll(map);
        }
    }

    @Override
    @CheckForNull
    public Object remove(@CheckForNull Object obj) {
        synchronized (this.mutex) {
            return this.delegateMap().remove(obj);
        }
    }

    @Override
    public int size() {
        synchronized (this.mutex) {
            return this.delegateMap().size();
        }
    }

    @Override
    public Collection<Object> values() {
        SynchronizedCollection values;
        synchronized (this.mutex) {
            if (this.valuesView == null) {
                this.valuesView = new SynchronizedCollection(this.delegateMap().values(), this.mutex);
            }
            values = this.valuesView;
        }
        return values;
    }

    /**
     * Unchecked cast: if delegate is not a Map, every method here throws ClassCastException.
     */
    public Map delegateMap() {
        return (Map)this.delegate;
    }

    /**
     * Both arguments go straight to SynchronizedObject, whose delegate and mutex fields the
     * methods here read.
     */
    public SynchronizedForwardingMap(Object object, Object object2) {
        super(object, object2);
    }
}
