/*
 * Adapts a Consumer2 that receives Integer values, forwarding each one to
 * WindowAreaControllerImpl$windowAreaInfos$1.dpnnewlorvyg together with the stored
 * WindowAreaControllerImpl and ProducerScope.
 */
package androidx.window.area;

import androidx.window.reflection.Consumer2;

import kotlinx.coroutines.channels.ProducerScope;

public final class Xiwyalylhylv implements Consumer2 {
    public final WindowAreaControllerImpl zkhtmruidocr;
    public final ProducerScope dpnnewlorvyg;

    public Xiwyalylhylv(WindowAreaControllerImpl windowAreaControllerImpl, ProducerScope producerScope) {
        this.zkhtmruidocr = windowAreaControllerImpl;
        this.dpnnewlorvyg = producerScope;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object obj) {
        // A non-Integer argument fails the cast with ClassCastException before the forward
        // happens.
        WindowAreaControllerImpl$windowAreaInfos$1.dpnnewlorvyg(this.zkhtmruidocr, this.dpnnewlorvyg, (Integer) obj);
    }
}
