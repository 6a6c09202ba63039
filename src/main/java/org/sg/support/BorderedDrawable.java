/*
 * Wraps another drawable and paints it first, then strokes a yellow outline over the whole canvas,
 * so the border always sits on top of the wrapped content.
 */
package org.sg.support;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class BorderedDrawable extends DrawableWrapper {
    public final Paint borderPaint;

    public BorderedDrawable(Drawable drawable) {
        super(drawable);
        Paint paint = new Paint();
        paint.setColor(Color.YELLOW);
        paint.setStrokeWidth(8f);
        paint.setStyle(Paint.Style.STROKE);
        this.borderPaint = paint;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        Drawable drawable = this.drawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }
        // The rectangle follows the canvas size rather than the drawable's bounds, and it is drawn
        // even when there is no wrapped drawable. The 8-pixel stroke is centred on these edges, so
        // part of it lies outside the canvas.
        Rect rect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawRect(rect, this.borderPaint);
    }
}
