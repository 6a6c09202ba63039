/*
 * Stroke content whose color comes from a keyframe animation and can be overridden through value
 * callbacks. The constructor hands cap, join, miter limit, opacity, width and dash settings to the
 * base class. It then registers the color animation with the layer and makes this object that
 * animation's update listener. Draw reads the animation's current int color into the shared paint,
 * applies any color filter animation, and leaves the actual stroking to the base class.
 */
package org.sg.support;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.Nullable;

public class AnimatedStrokeContent extends StrokeContentBase {
    public final BaseLayer layer;
    public final String name;
    public final boolean hidden;
    public final KeyframeAnimation colorAnimation;
    /**
     * Null until a color filter callback is set; each new callback replaces the previous wrapper
     * rather than adding another.
     */
    @Nullable
    public ValueCallbackWrapper colorFilterAnimation;

    public AnimatedStrokeContent(AnimationController controller, BaseLayer layer, StrokeShape stroke) {
        super(controller, layer, stroke.getCapType().toPaintCap(), stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(), stroke.getOpacity(), stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());
        this.layer = layer;
        this.name = stroke.getName();
        this.hidden = stroke.isHidden();
        this.colorAnimation = stroke.getColor().createAnimation();
        this.colorAnimation.addUpdateListener(this);
        layer.addAnimation(this.colorAnimation);
    }

    @Override
    public <T> void addValueCallback(T key, @Nullable ValueCallback callback) {
        super.addValueCallback(key, callback);
        Integer strokeColor = PropertyKeys.STROKE_COLOR;
        // Keys are compared by reference, so callers must pass the PropertyKeys constants
        // themselves.
        if (key == strokeColor) {
            this.colorAnimation.setValueCallback(callback);
        } else {
            if (key == PropertyKeys.COLOR_FILTER) {
                // The old wrapper is removed from the layer before a new one is added; a null
                // callback only clears it.
                if (this.colorFilterAnimation != null) {
                    this.layer.removeAnimation(this.colorFilterAnimation);
                }

                if (callback == null) {
                    this.colorFilterAnimation = null;
                } else {
                    this.colorFilterAnimation = new ValueCallbackWrapper(callback);
                    this.colorFilterAnimation.addUpdateListener(this);
                    this.layer.addAnimation(this.colorFilterAnimation);
                }
            }
        }

    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, @Nullable LayerEffect effect) {
        if (!this.hidden) {
            // This cast requires the color animation to be an IntKeyframeAnimation.
            int color = ((IntKeyframeAnimation)this.colorAnimation).getIntValue();
            Paint paint = this.paint;
            paint.setColor(color);
            if (this.colorFilterAnimation != null) {
                paint.setColorFilter((ColorFilter)this.colorFilterAnimation.getValue());
            }

            super.draw(canvas, parentMatrix, parentAlpha, effect);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }
}
