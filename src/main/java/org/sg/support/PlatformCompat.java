/*
 * Groups static one-line wrappers around Android framework calls: an accessibility timeout query,
 * a blend-mode color filter, an audio capture policy setter, and a set of inspector property
 * mappings. Each PropertyMapper wrapper registers one view property name and returns the integer
 * id the mapper assigns to it. noop does nothing.
 */
package org.sg.support;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.media.AudioAttributes;
import android.view.accessibility.AccessibilityManager;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class PlatformCompat {
    public static void noop() {
    }

    public static int getRecommendedTimeout(AccessibilityManager accessibilityManager) {
        // Passes 10000 ms as the original timeout and 6 as the uiContentFlags argument; the
        // returned value is also in milliseconds.
        return accessibilityManager.getRecommendedTimeoutMillis(10000, 6);
    }

    public static BlendModeColorFilter createBlendColorFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    /**
     * mapObject registers the property as an object-valued attribute; the returned id is what a
     * matching PropertyReader call needs later to report the value.
     */
    public static int mapCheckMarkTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("checkMarkTint", attributeId);
    }

    public static int mapButtonTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("buttonTintMode", attributeId);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int attributeId) {
        // The auto-size properties use mapInt because their values are plain integers rather than
        // objects.
        return propertyMapper.mapInt("autoSizeStepGranularity", attributeId);
    }

    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("checkMarkTintMode", attributeId);
    }

    public static void applyAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static int mapTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("tintMode", attributeId);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("autoSizeMinTextSize", attributeId);
    }

    public static int mapButtonTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("buttonTint", attributeId);
    }

    /**
     * function turns each integer value of the property into a display name, so the inspector can
     * show a label instead of a raw number.
     */
    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int attributeId, IntFunction<String> function) {
        return propertyMapper.mapIntEnum("autoSizeTextType", attributeId, function);
    }

    public static int mapTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("tint", attributeId);
    }
}
