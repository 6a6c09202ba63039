/*
 * Paint subclass that clamps alpha to 0–255 before applying it and ignores text-locale changes;
 * the mode constructors also install a PorterDuff transfer mode.
 */
package org.sg.support;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public class ClampedPaint extends Paint {
    public ClampedPaint() {
    }

    public ClampedPaint(int flags) {
        super(flags);
    }

    public ClampedPaint(PorterDuff.Mode mode) {
        setXfermode(new PorterDuffXfermode(mode));
    }

    public ClampedPaint(int flags, PorterDuff.Mode mode) {
        super(flags);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override // android.graphics.Paint
    public void setAlpha(int alpha) {
        // Below API 30 the clamped alpha replaces the colour's top byte and the low 24 RGB bits
        // are kept, e.g. alpha 300 clamps to 255 and colour 0x80112233 becomes 0xFF112233.
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            setColor((NumberUtils.clamp(alpha, 0, 255) << 24) | (color & 16777215));
            return;
        }
        super.setAlpha(NumberUtils.clamp(alpha, 0, 255));
    }

    /**
     * The superclass setter is never reached, so the paint keeps its existing text locales.
     */
    @Override // android.graphics.Paint
    public void setTextLocales(@NonNull LocaleList locales) {
    }
}
