/*
 * Serves two unrelated callbacks chosen by which constructor built the instance: one takes a
 * SemanticsPropertyReceiver for a snackbar, the other a GraphicsLayerScope for the modal wide
 * navigation rail. The two Object fields hold different types in each mode, and invoke casts them
 * back according to the mode tag set by the constructor.
 */
package androidx.compose.material3;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class Makrvrcjibvl implements Function1 {
    public final Object bksbjioczhyw;
    public final boolean dpnnewlorvyg;
    /**
     * Mode tag fixed by the constructor: 0 for the snackbar form, 1 for the Animatable form; it
     * decides how both Object fields must be cast.
     */
    public final int zkhtmruidocr;
    public final Object vkhivoihzizh;

    public Makrvrcjibvl(Animatable animatable, RailPredictiveBackState railPredictiveBackState, boolean flag) {
        this.zkhtmruidocr = 1;
        this.bksbjioczhyw = animatable;
        this.vkhivoihzizh = railPredictiveBackState;
        this.dpnnewlorvyg = flag;
    }

    public Makrvrcjibvl(boolean flag, String message, SnackbarData snackbarData) {
        this.zkhtmruidocr = 0;
        this.dpnnewlorvyg = flag;
        this.bksbjioczhyw = message;
        this.vkhivoihzizh = snackbarData;
    }

    @Override
    public final Object invoke(Object object) {
        // Any value other than 0 takes the default branch and casts bksbjioczhyw to Animatable,
        // which holds because the only other constructor sets mode 1.
        switch (this.zkhtmruidocr) {
            case 0: {
                String message = (String) this.bksbjioczhyw;
                SnackbarData data = (SnackbarData) this.vkhivoihzizh;
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) object;
                return SnackbarHostKt$FadeInFadeOutWithScale$1$1.zkhtmruidocr(this.dpnnewlorvyg, message, data, semantics);
            }
            default: {
                return WideNavigationRailKt$ModalWideNavigationRailContent$5.zkhtmruidocr((Animatable) this.bksbjioczhyw, (RailPredictiveBackState) this.vkhivoihzizh, this.dpnnewlorvyg, (GraphicsLayerScope) object);
            }
        }
    }
}
