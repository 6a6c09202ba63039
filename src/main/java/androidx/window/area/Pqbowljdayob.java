/*
 * Bridges a Consumer2 callback into WindowAreaControllerImpl$windowAreaInfos$1.zkhtmruidocr,
 * passing along the stored controller and ProducerScope. The producer side can then emit window
 * area status updates into its channel.
 */
package androidx.window.area;

import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.reflection.Consumer2;

import kotlinx.coroutines.channels.ProducerScope;

public final class Pqbowljdayob implements Consumer2 {
    public final WindowAreaControllerImpl zkhtmruidocr;
    public final ProducerScope dpnnewlorvyg;

    public Pqbowljdayob(WindowAreaControllerImpl windowAreaControllerImpl, ProducerScope producerScope) {
        this.zkhtmruidocr = windowAreaControllerImpl;
        this.dpnnewlorvyg = producerScope;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object obj) {
        // A value that is not an ExtensionWindowAreaStatus fails this cast with ClassCastException
        // before anything is forwarded.
        WindowAreaControllerImpl$windowAreaInfos$1.zkhtmruidocr(this.zkhtmruidocr, this.dpnnewlorvyg, (ExtensionWindowAreaStatus) obj);
    }
}
