/*
 * Adapts a one-argument callback by casting its argument to GlobalAdvConfig and returning whatever
 * configureHotSplash returns.
 */
package com.sg.tallafen;

import com.sg.selrevan.GlobalAdvConfig;

import kotlin.jvm.functions.Function1;

public final class AdSplashInitFunction1 implements Function1 {

    @Override
    public final Object invoke(Object object) {
        return LoveApplication$adSplashInit$1.configureHotSplash((GlobalAdvConfig) object);
    }
}
