/*
 * Captures every argument of a flow-layout call so it can later run as a Function2 of Composer and
 * change flags; the constructor used fixes kind, and invoke picks the matching FlowLayoutKt
 * method.
 */
package org.sg.support;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowLayoutComposable implements Function2 {
	public final int kind;
	/**
	 * Typed Object so it can hold either an Alignment.Vertical or an Alignment.Horizontal,
	 * depending on which constructor set it.
	 */
	public final Object alignment;
	public final Function3 content;
	public final int changedFlags;
	public final int defaultFlags;
	public final Arrangement.Horizontal horizontalArrangement;
	public final int maxItemSpacing;
	public final int maxLineSpacing;
	public final Modifier modifier;
	public final Arrangement.Vertical verticalArrangement;

	/**
	 * Takes the horizontal arrangement first with a vertical alignment and sets kind 1.
	 */
	public FlowLayoutComposable(Modifier modifier, Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Vertical alignment, int maxLineSpacing, int maxItemSpacing, Function3 content, int changedFlags, int defaultFlags) {
		this.kind = 1;
		this.modifier = modifier;
		this.horizontalArrangement = horizontalArrangement;
		this.verticalArrangement = verticalArrangement;
		this.alignment = alignment;
		this.maxLineSpacing = maxLineSpacing;
		this.maxItemSpacing = maxItemSpacing;
		this.content = content;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	/**
	 * Takes the vertical arrangement first with a horizontal alignment and sets kind 0; the two
	 * signatures differ in parameter types, so overload resolution picks between them.
	 */
	public FlowLayoutComposable(Modifier modifier, Arrangement.Vertical verticalArrangement, Arrangement.Horizontal horizontalArrangement, Alignment.Horizontal alignment, int maxLineSpacing, int maxItemSpacing, Function3 content, int changedFlags, int defaultFlags) {
		this.kind = 0;
		this.modifier = modifier;
		this.verticalArrangement = verticalArrangement;
		this.horizontalArrangement = horizontalArrangement;
		this.alignment = alignment;
		this.maxLineSpacing = maxLineSpacing;
		this.maxItemSpacing = maxItemSpacing;
		this.content = content;
		this.changedFlags = changedFlags;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		int i = this.kind;
		// Each branch casts alignment to the type its constructor accepted, so the cast holds for
		// any object built through these constructors; the composer and Integer change flags come
		// from the caller, and the nine stored values pass in the order the constructor took them.
		return i != 0 ? FlowLayoutKt.cpbsrzqgazci(this.modifier, this.horizontalArrangement, this.verticalArrangement, (Alignment.Vertical) this.alignment, this.maxLineSpacing, this.maxItemSpacing, this.content, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue()) : FlowLayoutKt.ynlbxncdqpcq(this.modifier, this.verticalArrangement, this.horizontalArrangement, (Alignment.Horizontal) this.alignment, this.maxLineSpacing, this.maxItemSpacing, this.content, this.changedFlags, this.defaultFlags, (Composer) composer, ((Integer) changed).intValue());
	}
}
