/*
 * Turns one State into a graphics-layer block for a text-field decoration box. Invoke casts its
 * argument to GraphicsLayerScope and hands it, with the state, to the placeholder, prefix or
 * suffix helper picked by id.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class TextFieldDecorationLayerLambda implements Function1 {
    public final int id;
    public final State state;

    public TextFieldDecorationLayerLambda(State state, int i) {
        this.id = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 and 1 select placeholder and prefix. Id 2 and every other value fall through to
        // the suffix helper.
        switch (this.id) {
            case 0:
                return TextFieldImplKt$CommonDecorationBox$3$decoratedPlaceholder$1.zkhtmruidocr(this.state, (GraphicsLayerScope) obj);
            case 1:
                return TextFieldImplKt$CommonDecorationBox$3$decoratedPrefix$1.zkhtmruidocr(this.state, (GraphicsLayerScope) obj);
            default:
                return TextFieldImplKt$CommonDecorationBox$3$decoratedSuffix$1.zkhtmruidocr(this.state, (GraphicsLayerScope) obj);
        }
    }
}
