/*
 * Draws an animation image layer by choosing a bitmap, scaling it by screen density and painting
 * it under the parent matrix and alpha. The bitmap comes from an image callback if it returns one,
 * then the controller's cache for the layer's ref id, then the asset itself. Callbacks registered
 * through addValueCallback can replace the color filter, the image and, when the layer has a drop
 * shadow effect, the shadow's properties. If a layer effect is active, drawing goes through a
 * lazily created LayerSaver. getBounds sizes the layer by the same density-scaled rules as
 * drawLayer.
 */
package org.sg.support;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LottieImageLayer extends AnimationLayer {

  public final @Nullable ImageAsset imageAsset;
  /**
   * Shared across draws; drawLayer sets its alpha to parentAlpha on each call.
   */
  public final ClampedPaint paint = new ClampedPaint(3);
  /**
   * src always spans the whole bitmap and dst its density-scaled target size; both are rewritten
   * on each draw.
   */
  public final Rect src = new Rect();
  public final Rect dst = new Rect();


  /**
   * dst mapped through parentMatrix, passed to LayerSaver.start as the saved layer's bounds.
   */
  public final RectF layerBounds = new RectF();

  /**
   * Created on the first draw that has a layer effect and reused afterwards, as are the options
   * below.
   */
  public @Nullable LayerSaver layerSaver;
  @Nullable public LayerSaver.LayerAlphaOptions layerPaintOptions;

  /**
   * Set only if the layer model has a drop shadow effect at construction; otherwise shadow
   * callbacks are ignored.
   */
  public @Nullable DropShadowHelper dropShadowHelper;

  /**
   * A null wrapper means no override for that property.
   */
  @Nullable public ValueCallbackWrapper colorFilterCallback;
  @Nullable public ValueCallbackWrapper imageCallback;

  public LottieImageLayer(AnimationController lottieDrawable, LayerModel layerModel) {
    super(lottieDrawable, layerModel);
    // A null asset makes drawLayer draw nothing and getBounds keep the base class bounds.
    imageAsset = lottieDrawable.getLottieImageAssetForId(layerModel.getRefId());
    if (getDropShadowEffect() != null) {
      dropShadowHelper = new DropShadowHelper(this, this, getDropShadowEffect());
    }
  }

  @Override
  public <T> void addValueCallback(
      T property, @Nullable ValueCallback callback) {
    super.addValueCallback(property, callback);

    // Properties are compared by identity. A null callback clears the color filter or image
    // override, while drop shadow properties pass the callback, null included, to the helper.
    if (property == AnimationProperty.COLOR_FILTER) {
      if (callback == null) {
        colorFilterCallback = null;
      } else  {
        colorFilterCallback = new ValueCallbackWrapper(callback);
      }
    } else if (property == AnimationProperty.IMAGE) {
      if (callback == null) {
        imageCallback = null;
      } else {
        imageCallback = new ValueCallbackWrapper(callback);
      }
    } else if (property == AnimationProperty.DROP_SHADOW_COLOR && dropShadowHelper != null) {
      dropShadowHelper.setColorCallback(callback);
    } else if (property == AnimationProperty.DROP_SHADOW_OPACITY && dropShadowHelper != null) {
      dropShadowHelper.setOpacityCallback(callback);
    } else if (property == AnimationProperty.DROP_SHADOW_DIRECTION && dropShadowHelper != null) {
      dropShadowHelper.setDirectionCallback(callback);
    } else if (property == AnimationProperty.DROP_SHADOW_DISTANCE && dropShadowHelper != null) {
      dropShadowHelper.setDistanceCallback(callback);
    } else if (property == AnimationProperty.DROP_SHADOW_RADIUS && dropShadowHelper != null) {
      dropShadowHelper.setRadiusCallback(callback);
    }
  }

  @Override public void drawLayer(
      @NonNull Canvas canvas, Matrix parentMatrix, int parentAlpha, @Nullable LayerEffect layerEffect) {
    Bitmap bitmap = resolveBitmap();
    // Nothing is drawn without an asset, even when a callback supplies a bitmap.
    if (bitmap == null || bitmap.isRecycled() || imageAsset == null) {
      return;
    }
    float density = DisplayUtils.dpScale();
    paint.setAlpha(parentAlpha);
    if (colorFilterCallback != null) {
      paint.setColorFilter((ColorFilter) colorFilterCallback.getValue());
    }

    if (dropShadowHelper != null) {
      // A drop shadow result replaces any layer effect the caller passed in.
      layerEffect = dropShadowHelper.evaluate(parentMatrix, parentAlpha);
    }

    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    src.set(0, 0, width, height);

    // Example: at density 2 with a 100x50 asset and a 400x200 bitmap, dst is 200x100 when original
    // bounds are kept, else 800x400; drawBitmap scales the full bitmap into it.
    boolean maintainOriginalImageBounds = animationController.getMaintainOriginalImageBounds();
    if (maintainOriginalImageBounds) {
      // The int casts truncate, so fractional scaled sizes round down.
      dst.set(0, 0, (int) (imageAsset.getWidth() * density), (int) (imageAsset.getHeight() * density));
    } else {
      dst.set(0, 0, (int) (bitmap.getWidth() * density), (int) (bitmap.getHeight() * density));
    }

    boolean usingLayerEffects = layerEffect != null;
    if (usingLayerEffects) {
      if (layerSaver == null) {
        layerSaver = new LayerSaver();
      }
      if (layerPaintOptions == null) {
        layerPaintOptions = new LayerSaver.LayerAlphaOptions();
      }
      layerPaintOptions.reset();
      layerEffect.applyWithAlpha(parentAlpha, layerPaintOptions);

      layerBounds.set(dst.left, dst.top, dst.right, dst.bottom);
      // dst is in layer-local units, so it is mapped into canvas space before bounding the saved
      // layer.
      parentMatrix.mapRect(layerBounds);

      // The canvas returned by start is used for the rest of this draw.
      canvas = layerSaver.start(canvas, layerBounds, layerPaintOptions);
    }

    // Saving before concat keeps parentMatrix from affecting later drawing once restored.
    canvas.save();
    canvas.concat(parentMatrix);
    canvas.drawBitmap(bitmap, src, dst, paint);
    if (usingLayerEffects) {
      layerSaver.finish();
      // restore is skipped when finishDecrementsCanvasSaveCount returns true; otherwise the save
      // above is balanced here.
      if (layerSaver.finishDecrementsCanvasSaveCount()) {
        return;
      }
    }
    canvas.restore();
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    // Base bounds are filled in first and replaced only when an asset exists.
    super.getBounds(outBounds, parentMatrix, applyParents);
    ImageAsset asset = imageAsset;
    if (asset != null) {
      float density = DisplayUtils.dpScale();
      if (animationController.getMaintainOriginalImageBounds()) {
        outBounds.set(0, 0, asset.getWidth() * density, asset.getHeight() * density);
      } else {
        // A missing bitmap falls back to the asset size here, whereas drawLayer draws nothing in
        // that case.
        Bitmap bitmap = resolveBitmap();
        if (bitmap != null) {
          outBounds.set(0, 0, bitmap.getWidth() * density, bitmap.getHeight() * density);
        } else {
          outBounds.set(0, 0, asset.getWidth() * density, asset.getHeight() * density);
        }
      }
      // The local rectangle is mapped through the base class's boundsMatrix.
      boundsMatrix.mapRect(outBounds);
    }
  }

  /**
   * Returns the first non-null of the callback bitmap, the cached bitmap for the ref id and the
   * asset's bitmap, or null if none exists; a callback returning null does not hide the other
   * sources.
   */
  public final Bitmap resolveBitmap() {
    if (imageCallback != null) {
      Bitmap bitmap = (Bitmap) imageCallback.getValue();
      if (bitmap != null) {
        return bitmap;
      }
    }
    String id = layerModel.getRefId();
    Bitmap bitmapFromCache = animationController.getBitmapForId(id);
    if (bitmapFromCache != null) {
      return bitmapFromCache;
    }
    ImageAsset imageAsset = this.imageAsset;
    if (imageAsset != null) {
      return imageAsset.getBitmap();
    }

    return null;
  }
}
