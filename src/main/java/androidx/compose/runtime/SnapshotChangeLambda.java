/*
 * Adapts snapshot apply callbacks to a two-argument Kotlin function. Each call casts its arguments
 * to a Set and a Snapshot and forwards them, with the stored target, to a static helper chosen by
 * id.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class SnapshotChangeLambda implements Function2 {
    public final int id;
    public final Object target;

    public SnapshotChangeLambda(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Id 0 expects a MultiSubscriptionSnapshotFlowManager target and id 1 a Recomposer. Any
        // other value expects a SingleSubscriptionSnapshotFlowManager, and a wrong target type
        // throws ClassCastException.
        switch (this.id) {
            case 0:
                return MultiSubscriptionSnapshotFlowManager.dpnnewlorvyg((MultiSubscriptionSnapshotFlowManager) this.target, (Set) obj, (Snapshot) obj2);
            case 1:
                return Recomposer$recompositionRunner$2.zkhtmruidocr((Recomposer) this.target, (Set) obj, (Snapshot) obj2);
            default:
                return SingleSubscriptionSnapshotFlowManager.zkhtmruidocr((SingleSubscriptionSnapshotFlowManager) this.target, (Set) obj, (Snapshot) obj2);
        }
    }
}
