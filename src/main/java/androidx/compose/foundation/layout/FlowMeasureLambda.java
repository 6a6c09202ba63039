/*
 * Adapts three two-argument callbacks to Function2: two measure helpers on FlowMeasureLazyPolicy
 * and one BoxWithConstraints helper. The two stored objects have no type and are cast in invoke()
 * according to kind. Their meaning changes between branches: in the default branch, scope holds a
 * Function3 and policy a BoxWithConstraintsScopeImpl.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowMeasureLambda implements Function2 {
    // Selects the lambda body run by invoke().
    public final int kind;
    public final Object policy;
    public final Object scope;

    /**
     * Always sets kind 1, so callers of this constructor get the branch that takes a Boolean and
     * an Integer.
     */
    public FlowMeasureLambda(FlowMeasureLazyPolicy flowMeasureLazyPolicy, SubcomposeMeasureScope subcomposeMeasureScope) {
        this.kind = 1;
        this.policy = flowMeasureLazyPolicy;
        this.scope = subcomposeMeasureScope;
    }

    /**
     * Takes scope before policy, the reverse of the typed constructor. A kind of 0, or any value
     * other than 1, must be paired with objects of the types that branch casts to.
     */
    public FlowMeasureLambda(Object scope, Object policy, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.policy = policy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return FlowMeasureLazyPolicy.measure_3p2s80s$lambda$0(
                        (SubcomposeMeasureScope) this.scope, (FlowMeasureLazyPolicy) this.policy,
                        (Integer) obj, (FlowLineInfo) obj2);
            case 1:
                return FlowMeasureLazyPolicy.measure_3p2s80s$lambda$2$lambda$1(
                        (FlowMeasureLazyPolicy) this.policy, (SubcomposeMeasureScope) this.scope,
                        (Boolean) obj, (Integer) obj2);
            default:
                return BoxWithConstraintsKt.BoxWithConstraints$lambda$5$RealBoxWithConstraints(
                        (Function3) this.scope, (BoxWithConstraintsScopeImpl) this.policy,
                        (Composer) obj, (Integer) obj2);
        }
    }
}
