/*
 * Chains two Converter2 instances into one. Forward conversion runs first and then second, and
 * backward conversion runs second's backward step before first's. Equality, hashing and toString
 * all depend on both parts in their order.
 */
package org.sg.support;

import java.io.Serializable;

import javax.annotation.CheckForNull;

public final class ComposedTransformer extends Converter2 implements Serializable {

    final Converter2 first;
    final Converter2 second;
    private static final long serialVersionUID = 0;

    public ComposedTransformer(Converter2 transformer, Converter2 transformer2) {
        this.first = transformer;
        this.second = transformer2;
    }

    @Override
    public final Object doForward(Object obj) {
        return this.second.doForward(this.first.doForward(obj));
    }

    @Override
    public boolean equals(@CheckForNull Object obj) {
        if (!(obj instanceof ComposedTransformer)) {
            return false;
        }
        ComposedTransformer CompositeTransformer = (ComposedTransformer) obj;
        if (this.first.equals(CompositeTransformer.first) && this.second.equals(CompositeTransformer.second)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Order matters here: with hash codes 2 and 3 this gives 2*31+3 = 65, while the swapped
        // pair gives 3*31+2 = 95.
        return (this.first.hashCode() * 31) + this.second.hashCode();
    }

    @Override
    public String toString() {
        return this.first + ".andThen(" + this.second + ")";
    }

    @Override
    public final Object rejectInput(Object obj) {
        throw new AssertionError();
    }

    @Override
    public final Object rejectOutput(Object obj) {
        throw new AssertionError();
    }

    @Override
    public final Object doBackward(Object obj) {
        // The order is reversed relative to doForward, so if each part's backward step inverts its
        // forward step, the composite inverts its own forward conversion.
        return this.first.doBackward(this.second.doBackward(obj));
    }
}
