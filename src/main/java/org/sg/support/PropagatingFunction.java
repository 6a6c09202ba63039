/*
 * Wraps a transform so it runs under a captured trace context. apply swaps that context into the
 * current storage, calls the delegate, and always swaps the previous context back. Throwables go
 * to ThrowableHandler and are then rethrown unchanged.
 */
package org.sg.support;

public final class PropagatingFunction implements Transform {

    public final TraceContext propagatedContext;
    public final Transform delegate;

    public PropagatingFunction(TraceContext fromContext, Transform delegate) {
        this.propagatedContext = fromContext;
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        return "propagating=[" + this.delegate + ']';
    }

    @Override
    public final Object apply(Object input) {
        TraceContext context = propagatedContext;
        // A null captured context fails here, before the current storage is touched.
        Checks.checkNotNull(context);
        ContextStorage data = ContextPropagation.currentStorage();
        TraceContext newContext = ContextPropagation.swap(data, context);
        try {
            return delegate.apply(input);
        } catch (Throwable t) {
            ThrowableHandler.handle(t);
            throw t;
        } finally {
            // Restores the context that the first swap returned, so the caller's context comes
            // back even when the delegate throws.
            ContextPropagation.swap(data, newContext);
        }
    }
}
