/*
 * Lets one Function1 class forward to two static helpers. Id 0 treats the target as a
 * MovableContentStateReference and the argument as NestedMovableContent, while other ids treat the
 * target as a SingleSubscriptionSnapshotFlowManager.
 */
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class NestedContentLambda implements Function1 {
    public final int id;
    public final Object target;

    public NestedContentLambda(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return NestedContentMap.zkhtmruidocr((MovableContentStateReference) this.target, (NestedMovableContent) obj);
            default:
                // The argument is passed on uncast here, so a value of any type reaches the
                // helper.
                return SingleSubscriptionSnapshotFlowManager.dpnnewlorvyg((SingleSubscriptionSnapshotFlowManager) this.target, obj);
        }
    }
}
