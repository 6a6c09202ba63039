/*
 * Builds a result from a cause through a stored reflective Constructor: invoke hands the
 * constructor and its argument to one of four ExceptionsConstructorKt helpers, and kind, fixed per
 * instance, picks which one.
 */
package org.sg.support;

import java.lang.reflect.Constructor;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class ExceptionFactory
        implements Function1 {
    public final int kind;
    public final Constructor constructor;

    public ExceptionFactory(Constructor ctor, int kind) {
        this.kind = kind;
        this.constructor = ctor;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument is cast to Throwable, so anything else throws ClassCastException; kinds 0
        // to 2 map one to one, and 3 or any other value takes the last helper.
        switch (kind) {
            case 0:
                return ExceptionsConstructorKt.xlkotcafzutb(constructor, (Throwable) arg);
            case 1:
                return ExceptionsConstructorKt.vkhivoihzizh(constructor, (Throwable) arg);
            case 2:
                return ExceptionsConstructorKt.bksbjioczhyw(constructor, (Throwable) arg);
            default:
                return ExceptionsConstructorKt.zkhtmruidocr(constructor, (Throwable) arg);
        }
    }
}
