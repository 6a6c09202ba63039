/*
 * Turns a captured source object into a one-argument Function whose apply forwards to a static
 * color helper chosen by kind. Kinds 0 and 1 take a DynamicScheme argument, with a captured
 * TonalPalette or Hct.
 */
package org.sg.support;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class ColorSchemeMapper implements Function {
    public final int kind;
    public final Object source;

    public ColorSchemeMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return DynamicColor.dpnnewlorvyg((TonalPalette) this.source, (DynamicScheme) obj);
            case 1:
                return DynamicColor.zkhtmruidocr((Hct) this.source, (DynamicScheme) obj);
            // Every kind other than 0 and 1 lands here, negatives included. The source must then
            // be a TemperatureCache and the argument an Hct, or the casts throw.
            default:
                return TemperatureCache.zkhtmruidocr((TemperatureCache) this.source, (Hct) obj);
        }
    }
}
