/*
 * Serves as either of two graphics-layer callbacks from ImeSettingPageKt, chosen by a fixed id;
 * each receives the captured flag, the state and the layer scope passed to invoke.
 */
package org.sg.support;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.sg.welrovan.impl.component.ImeSettingPageKt;

import kotlin.jvm.functions.Function1;

public final class GraphicsLayerLambda implements Function1 {
    public final int $id;
    public final boolean appliedScale;
    public final State enabled;

    public GraphicsLayerLambda(boolean booleanValue, State state, int i) {
        this.$id = i;
        this.appliedScale = booleanValue;
        this.enabled = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 picks applyScaleIfNotEnabled and every other id picks applyScaleIfEnabled. An
        // argument that is not a GraphicsLayerScope throws ClassCastException.
        switch (this.$id) {
            case 0:
                return ImeSettingPageKt.applyScaleIfNotEnabled(this.appliedScale, this.enabled, (GraphicsLayerScope) obj);
            default:
                return ImeSettingPageKt.applyScaleIfEnabled(this.appliedScale, this.enabled, (GraphicsLayerScope) obj);
        }
    }
}
