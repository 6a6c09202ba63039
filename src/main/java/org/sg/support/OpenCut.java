/*
 * Range bound sitting just above its endpoint. As a lower bound it excludes the endpoint, written
 * "(5". As an upper bound it includes it, written "5]". normalize uses a StepDomain to turn it
 * into a bound at the next value.
 */
package org.sg.support;

public final class OpenCut extends Bound {
    private static final long serialVersionUID = 0L;

    public OpenCut(Comparable c) {
        super(c);
    }

    @Override
    public final BoundKind lowerBoundKind() {
        return BoundKind.OPEN;
    }

    @Override
    public final BoundKind upperBoundKind() {
        return BoundKind.CLOSED;
    }

    @Override
    public final void describeAsLowerBound(StringBuilder sb) {
        sb.append('(');
        sb.append((Object) this.endpoint);
    }

    @Override
    public final void describeAsUpperBound(StringBuilder sb) {
        sb.append((Object) this.endpoint);
        sb.append(']');
    }

    // Moves the bound to the next value of the domain, or to the top bound when there is none.
    @Override
    public final Bound normalize(StepDomain domain) {
        // For a domain where next(5) is 6, the cut above 5 becomes Bound.boundAt(6). A null next
        // means no value follows the endpoint.
        Comparable c = domain.next(this.endpoint);
        return c != null ? Bound.boundAt(c) : TopBound.INSTANCE;
    }

    @Override
    public final boolean isBelow(Comparable c) {
        NaturalOrder order = NaturalOrder.INSTANCE;
        // True only when c is strictly greater than the endpoint, so for c equal to the endpoint
        // it returns false.
        return this.endpoint.compareTo(c) < 0;
    }

    @Override
    public int hashCode() {
        // Complements the endpoint's hash, so an endpoint hash of 5 gives -6.
        return ~this.endpoint.hashCode();
    }

    @Override
    public String toString() {
        return "/" + ((Object) this.endpoint) + "\\";
    }
}
