/*
 * Forwards one value, together with a MultiSubscriptionSnapshotFlowManager and a second object, to
 * one of two static helpers. The constructor used fixes both the id and what the target field
 * holds.
 */
package androidx.compose.runtime;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.SendChannel;

public final class SnapshotSendLambda implements Function1 {
    public final int id;
    public final MultiSubscriptionSnapshotFlowManager manager;
    public final Object target;

    /**
     * Sets id 0, so target holds a SendChannel and invoke passes the manager, then the channel,
     * then the argument.
     */
    public SnapshotSendLambda(MultiSubscriptionSnapshotFlowManager multiSubscriptionSnapshotFlowManager, SendChannel sendChannel) {
        this.id = 0;
        this.manager = multiSubscriptionSnapshotFlowManager;
        this.target = sendChannel;
    }

    /**
     * Sets id 1 with target as a Set. The helper then receives the set before the manager, the
     * reverse of the other constructor's order.
     */
    public SnapshotSendLambda(Set set, MultiSubscriptionSnapshotFlowManager multiSubscriptionSnapshotFlowManager) {
        this.id = 1;
        this.target = set;
        this.manager = multiSubscriptionSnapshotFlowManager;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return MultiSubscriptionSnapshotFlowManager.zkhtmruidocr(this.manager, (SendChannel) this.target, obj);
            default:
                return MultiSubscriptionSnapshotFlowManager.bksbjioczhyw((Set) this.target, this.manager, obj);
        }
    }
}
