/*
 * InstanceProvider that forwards get to its delegate. The delegate must be a RunnerSourceFactory,
 * or get throws ClassCastException.
 */
package org.sg.support;

public final class ProviderWrapper implements InstanceProvider {
    public final InstanceProvider delegate;

    public ProviderWrapper(InstanceProvider delegate) {
        this.delegate = delegate;
    }

    @Override // org.sg.support.InstanceProvider
    public final Object get() {
        return ((RunnerSourceFactory) this.delegate).get();
    }

    public static ProviderWrapper of(InstanceProvider provider) {
        return new ProviderWrapper(provider);
    }
}
