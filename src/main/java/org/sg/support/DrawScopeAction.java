/*
 * Function1 over a DrawScope that forwards a stored long offset and a stored state object to one
 * of three drawing helpers, picked by kind.
 */
package org.sg.support;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawScopeAction implements Function1 {
	public final int kind;
	public final long offset;
	/**
	 * Typed Object so one field can hold a State for kinds 0 and 1 and a Function0 for any other
	 * kind; invoke casts it to match.
	 */
	public final Object state;

	public DrawScopeAction(long offset, Object state, int kind) {
		this.kind = kind;
		this.offset = offset;
		this.state = state;
	}

	@Override
	public final Object invoke(Object scope) {
		int i = this.kind;
		DrawScope drawScope = (DrawScope) scope;
		switch (i) {
			case 0:
				return ModalBottomSheetKt.xlkotcafzutb(this.offset, (State) this.state, drawScope);
			case 1:
				return WideNavigationRailKt.fgexffjkcraa(this.offset, (State) this.state, drawScope);
			default:
				return NavigationDrawerKt.ynlbxncdqpcq(this.offset, (Function0) this.state, drawScope);
		}
	}
}
