/*
 * Produces a float on demand by calling a single-row or two-row top app bar helper with the stored
 * scope.
 */
package org.sg.support;

import androidx.compose.material3.DefaultSingleRowTopAppBarOverride;
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride;
import androidx.compose.material3.SingleRowTopAppBarOverrideScope;
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope;
import androidx.compose.material3.internal.FloatProducer;

public final class TopAppBarHeightProducer implements FloatProducer {
	public final int kind;
	public final Object scope;

	public TopAppBarHeightProducer(Object scope, int kind) {
		this.kind = kind;
		this.scope = scope;
	}

	@Override
	public final float invoke() {
		// Kind 0 needs a SingleRowTopAppBarOverrideScope; any other kind needs a
		// TwoRowsTopAppBarOverrideScope, else the cast fails.
		switch (this.kind) {
			case 0:
				return DefaultSingleRowTopAppBarOverride.ajkncjadkmkb((SingleRowTopAppBarOverrideScope) this.scope);
			default:
				return DefaultTwoRowsTopAppBarOverride.ynlbxncdqpcq((TwoRowsTopAppBarOverrideScope) this.scope);
		}
	}
}
