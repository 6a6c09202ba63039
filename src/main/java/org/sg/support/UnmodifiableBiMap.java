/*
 * Presents a BiMap as read-only: map reads go through Collections.unmodifiableMap of the delegate,
 * and forcePut always throws. inverse lazily wraps the delegate's inverse in another instance that
 * points back to this one, and values lazily caches an unmodifiable view of the delegate's values.
 */
package org.sg.support;

import com.google.j2objc.annotations.RetainedWith;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public final class UnmodifiableBiMap extends ForwardingMapBase implements BiMap, Serializable {

    private static final long serialVersionUID = 0;
    final Map<Object, Object> unmodifiableMap;
    final BiMap delegate;
    @CheckForNull
    @RetainedWith
    BiMap inverse;
    /**
     * Transient, so after deserialization it is rebuilt on the first values call.
     */
    public transient Set unmodifiableValues;

    public UnmodifiableBiMap(BiMap delegate, UnmodifiableBiMap inverse) {
        super(0);
        this.unmodifiableMap = Collections.unmodifiableMap(delegate);
        this.delegate = delegate;
        this.inverse = inverse;
    }

    @Override
    public final Map delegate() {
        return this.unmodifiableMap;
    }

    @Override
    @CheckForNull
    public Object forcePut(Object object, Object object2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BiMap inverse() {
        BiMap biMap = this.inverse;
        if (biMap == null) {
            // Passing this as the new wrapper's inverse makes inverse().inverse() return this same
            // object instead of a third wrapper.
            biMap = new UnmodifiableBiMap(this.delegate.inverse(), this);
            this.inverse = biMap;
        }

        return biMap;
    }

    @Override
    public Set<Object> values() {
        Set set = this.unmodifiableValues;
        if (set == null) {
            // Wraps the delegate's values set itself, so later changes to the delegate show
            // through this view.
            this.unmodifiableValues = Collections.unmodifiableSet(this.delegate.values());
            set = this.unmodifiableValues;
        }

        return set;
    }
}
