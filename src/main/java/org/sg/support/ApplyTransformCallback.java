/*
 * Adapts TransformSource.applyTransform to the AsyncTransform interface: the constructor stores
 * the source, target and options, and apply passes them along with its argument.
 */
package org.sg.support;

public final class ApplyTransformCallback implements AsyncTransform {
    public final TransformSource source;
    public final TransformTarget target;
    public final TransformOptions executor;

    public ApplyTransformCallback(TransformSource source, TransformTarget target, boolean b, TransformOptions executor) {
        this.source = source;
        this.target = target;
        this.executor = executor;
    }

    @Override
    public final FutureResult apply(Object object) {
        // The argument is cast to Void, so it must be null, and the flag passed on is always
        // false.
        return TransformSource.applyTransform(source, target, false, executor, (Void)object);
    }
}
