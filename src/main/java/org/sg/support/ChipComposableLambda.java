/*
 * Captures the arguments of one composable call so it can be replayed later with a Composer and an
 * int passed to invoke. Two constructors fill the same fields: one with chip arguments and a
 * caller-chosen kind, the other with keyboard VIP arguments and kind set to 2. invoke reads kind
 * and casts the untyped fields back to the types its target expects, so what each field holds
 * depends on which constructor set it.
 */
package org.sg.support;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipBorder;
import androidx.compose.material3.ChipColors;
import androidx.compose.material3.ChipElevation;
import androidx.compose.material3.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.sg.dalsalix.component.KeyboardVipComponentKt;
import com.sg.brinelor.api.bean.VideoAdInfoLimitBean;
import com.sg.synerel.api.bean.PaymentMethod;
import com.sg.synerel.api.bean.VipGoodsBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable restart lambda shared by two chip variants (kind 0 and 1) and the keyboard VIP component (kind 2)
public final class ChipComposableLambda implements Function2<Object, Object, Object> {
	/**
	 * Selects the invoke branch: 0 and 1 go to the two ChipKt functions, and any other value takes
	 * the default keyboard VIP branch.
	 */
	public final int kind;
	public final Modifier modifier;
	/**
	 * Typed as Object so both constructors can share them; for kind 2 these hold the goods,
	 * payment method, ad limit info and checked flag.
	 */
	public final Object content, payload, shape, colors;
	public final boolean enabled;
	public final Function0 onClick;
	/**
	 * For kind 2 these hold the Function1 callback, the dismiss callback and the Function3 content
	 * lambda rather than chip styling.
	 */
	public final Object elevation, border, source;
	public final int flags, changedFlags;
	
	/**
	 * Keyboard VIP variant, which sets kind to 2 so invoke casts the fields back to the VIP types.
	 */
	public ChipComposableLambda(final Modifier modifier, final VipGoodsBean goods, final PaymentMethod paymentMethod, final VideoAdInfoLimitBean adInfoLimit, final Boolean checked, final boolean enabled, final Function0 onClick, final Function1 onModifier, final Function0 onDismiss, final Function3 extraContent, final int flags, final int changedFlags) {
		this.kind = 2;
		this.modifier = modifier;
		this.content = goods;
		this.payload = paymentMethod;
		this.shape = adInfoLimit;
		this.colors = checked;
		this.enabled = enabled;
		this.onClick = onClick;
		this.elevation = onModifier;
		this.border = onDismiss;
		this.source = extraContent;
		this.flags = flags;
		this.changedFlags = changedFlags;
	}
	
	/**
	 * Chip variant, where kind must be 0 or 1 for the chip arguments to reach a ChipKt call,
	 * because any other value falls through to the VIP branch.
	 */
	public ChipComposableLambda(final Function0 onClick, final Function2 label, final Modifier modifier, final boolean enabled, final Function2 icon, final Shape shape, final ChipColors colors, final ChipElevation elevation, final ChipBorder border, final MutableInteractionSource interactionSource, final int flags, final int changedFlags, final int kind) {
		this.kind = kind;
		this.onClick = onClick;
		this.content = label;
		this.modifier = modifier;
		this.enabled = enabled;
		this.payload = icon;
		this.shape = shape;
		this.colors = colors;
		this.elevation = elevation;
		this.border = border;
		this.source = interactionSource;
		this.flags = flags;
		this.changedFlags = changedFlags;
	}
	
	// Dispatches to the chip or keyboard VIP composable selected by the 'kind' field.
	@Override
	public final Object invoke(final Object first, final Object second) {
		// first must be a Composer and second an Integer, because every branch casts second to
		// int.
		switch(this.kind) {
			case 0: {
				return ChipKt.zkhtmruidocr(this.onClick, (Function2)this.content, this.modifier, this.enabled, (Function2)this.payload, (Shape)this.shape, (ChipColors)this.colors, (ChipElevation)this.elevation, (ChipBorder)this.border, (MutableInteractionSource)this.source, this.flags, this.changedFlags, (Composer)first, (int)second);
			}
			case 1: {
				return ChipKt.cpbsrzqgazci(this.onClick, (Function2)this.content, this.modifier, this.enabled, (Function2)this.payload, (Shape)this.shape, (ChipColors)this.colors, (ChipElevation)this.elevation, (ChipBorder)this.border, (MutableInteractionSource)this.source, this.flags, this.changedFlags, (Composer)first, (int)second);
			}
			default: {
				return KeyboardVipComponentKt.updateKeyboardVipComponent(this.modifier, (VipGoodsBean)this.content, (PaymentMethod)this.payload, (VideoAdInfoLimitBean)this.shape, (Boolean)this.colors, this.enabled, this.onClick, (Function1)this.elevation, (Function0)this.border, (Function3)this.source, this.flags, this.changedFlags, (Composer)first, (int)second);
			}
		}
	}
	
}
