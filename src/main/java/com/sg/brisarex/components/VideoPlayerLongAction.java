/*
 * Forwards a single Long argument to onFrame and returns its result; a non-Long argument fails the
 * cast.
 */
package com.sg.brisarex.components;

import kotlin.jvm.functions.Function1;

public final class VideoPlayerLongAction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return VideoPlayerComponentKt$VideoPlayerComponent$1$1.onFrame((Long) obj);
    }
}
