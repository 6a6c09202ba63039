/*
 * Wraps ImeUpdater.currentValue in a Callable, so the value is read only when call runs, for
 * example on an executor.
 */
package org.sg.support;

import java.util.concurrent.Callable;

/**
 * 调用时返回 ImeUpdater 提供的整数值。
 */
public final class IntegerCallable2 implements Callable {
    public final ImeUpdater provider;

    public IntegerCallable2(ImeUpdater provider) {
        this.provider = provider;
    }

    public Integer getValue() {
        return this.provider.currentValue();
    }

    @Override
    public Object call() {
        return getValue();
    }
}
