/*
 * Stores four Placeables, each with its own x and y offset, and on invoke passes all twelve values
 * plus the PlacementScope to one of two NavigationItemKt methods, picked by kind.
 */
package org.sg.support;

import androidx.compose.material3.NavigationItemKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementAction implements Function1 {
	public final int kind;
	public final Placeable firstPlaceable;
	public final int firstOffsetX;
	public final int firstOffsetY;
	public final Placeable secondPlaceable;
	public final int secondOffsetX;
	public final int secondOffsetY;
	public final Placeable thirdPlaceable;
	public final int thirdOffsetX;
	public final int thirdOffsetY;
	public final Placeable fourthPlaceable;
	public final int fourthOffsetX;
	public final int fourthOffsetY;

	/**
	 * Kind comes last, after the four placeable and offset triples, which are kept in the same
	 * order they are forwarded.
	 */
	public PlacementAction(Placeable firstPlaceable, int firstOffsetX, int firstOffsetY, Placeable secondPlaceable, int secondOffsetX, int secondOffsetY, Placeable thirdPlaceable, int thirdOffsetX, int thirdOffsetY, Placeable fourthPlaceable, int fourthOffsetX, int fourthOffsetY, int kind) {
		this.kind = kind;
		this.firstPlaceable = firstPlaceable;
		this.firstOffsetX = firstOffsetX;
		this.firstOffsetY = firstOffsetY;
		this.secondPlaceable = secondPlaceable;
		this.secondOffsetX = secondOffsetX;
		this.secondOffsetY = secondOffsetY;
		this.thirdPlaceable = thirdPlaceable;
		this.thirdOffsetX = thirdOffsetX;
		this.thirdOffsetY = thirdOffsetY;
		this.fourthPlaceable = fourthPlaceable;
		this.fourthOffsetX = fourthOffsetX;
		this.fourthOffsetY = fourthOffsetY;
	}

	@Override
	public final Object invoke(Object scope) {
		int i = this.kind;
		// The argument must be a Placeable.PlacementScope, otherwise the cast throws before either
		// method is called.
		Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
		switch (i) {
			case 0:
				return NavigationItemKt.bksbjioczhyw(this.firstPlaceable, this.firstOffsetX, this.firstOffsetY, this.secondPlaceable, this.secondOffsetX, this.secondOffsetY, this.thirdPlaceable, this.thirdOffsetX, this.thirdOffsetY, this.fourthPlaceable, this.fourthOffsetX, this.fourthOffsetY, placementScope);
			// Every kind other than 0 goes to nppcrsdjsipe; both targets receive the same
			// arguments in the same order, so only the chosen method differs.
			default:
				return NavigationItemKt.nppcrsdjsipe(this.firstPlaceable, this.firstOffsetX, this.firstOffsetY, this.secondPlaceable, this.secondOffsetX, this.secondOffsetY, this.thirdPlaceable, this.thirdOffsetX, this.thirdOffsetY, this.fourthPlaceable, this.fourthOffsetX, this.fourthOffsetY, placementScope);
		}
	}
}
