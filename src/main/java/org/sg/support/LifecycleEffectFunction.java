/*
 * Compose lambda object that forwards a Composer and an int to one of two LifecycleEffectKt
 * functions. It adds the lifecycle owner, effect callback and two flag ints captured at
 * construction. variant picks the target: 0 calls cpbsrzqgazci and any other value calls
 * xlkotcafzutb.
 */
package org.sg.support;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectFunction implements Function2 {
    public final int variant;
    public final LifecycleOwner owner;
    public final Function1 effect;
    /**
     * Both flag ints are passed through unchanged on every invocation.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public LifecycleEffectFunction(LifecycleOwner lifecycleOwner, Function1 function1, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.owner = lifecycleOwner;
        this.effect = function1;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj must be a Composer and obj2 an Integer; other types fail the casts with
                // ClassCastException.
                return LifecycleEffectKt.cpbsrzqgazci(this.owner, this.effect, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LifecycleEffectKt.xlkotcafzutb(this.owner, this.effect, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
