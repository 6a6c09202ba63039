/*
 * Static wrappers around newer Android platform calls: view-inspection property mapping, trace
 * counters, opting a view out of force dark, BlendMode ordinals and a BlendMode-based
 * ComposeShader. Each method makes exactly one platform call and adds no logic, so other classes
 * reach these APIs only through this class. Being abstract with only static members, it is never
 * instantiated.
 */
package org.sg.support;

import android.graphics.ComposeShader;
import android.graphics.Shader;
import android.view.View;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

public abstract class ApiCompatHelper {

    /**
     * PropertyMapper registers the attribute under the given property name and returns an integer
     * id; the inspection companion later uses that id when writing the property's value, so each
     * id must be kept by the caller.
     */
    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", attributeId);
    }

    /**
     * The tint and tint-mode properties are registered with mapObject rather than mapInt, so their
     * values must later be written as objects under the returned ids.
     */
    public static int mapBackgroundTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("backgroundTint", attributeId);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("backgroundTintMode", attributeId);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("drawableTint", attributeId);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("drawableTintMode", attributeId);
    }

    /**
     * The exception is returned rather than thrown, so the caller throws it where the companion
     * finds its property map uninitialized.
     */
    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    /**
     * Parameters are in value-then-name order, the reverse of Trace.setCounter, which is why the
     * arguments are swapped on the call.
     */
    public static void setTraceCounter(long counterValue, String counterName) {
        android.os.Trace.setCounter(counterName, counterValue);
    }

    /**
     * Keeps the platform's automatic force-dark recoloring from being applied to this view.
     */
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * Each ordinal method returns a BlendMode constant's position in its enum, letting callers
     * store or compare modes as ints; the numbers follow the platform enum's declaration order.
     */
    public static int srcInBlendModeOrdinal() {
        return android.graphics.BlendMode.SRC_IN.ordinal();
    }

    public static int plusBlendModeOrdinal() {
        return android.graphics.BlendMode.PLUS.ordinal();
    }

    public static int saturationBlendModeOrdinal() {
        return android.graphics.BlendMode.SATURATION.ordinal();
    }

    public static int srcAtopBlendModeOrdinal() {
        return android.graphics.BlendMode.SRC_ATOP.ordinal();
    }

    public static int srcOutBlendModeOrdinal() {
        return android.graphics.BlendMode.SRC_OUT.ordinal();
    }

    public static int srcOverBlendModeOrdinal() {
        return android.graphics.BlendMode.SRC_OVER.ordinal();
    }

    public static int xorBlendModeOrdinal() {
        return android.graphics.BlendMode.XOR.ordinal();
    }

    /**
     * The first shader is the destination and the second the source that the blend mode composites
     * over it.
     */
    public static ComposeShader createComposeShader(Shader shader, Shader shader2, android.graphics.BlendMode blendMode) {
        return new ComposeShader(shader, shader2, blendMode);
    }

    public static int dstBlendModeOrdinal() {
        return android.graphics.BlendMode.DST.ordinal();
    }

    public static int dstInBlendModeOrdinal() {
        return android.graphics.BlendMode.DST_IN.ordinal();
    }

    public static int dstOutBlendModeOrdinal() {
        return android.graphics.BlendMode.DST_OUT.ordinal();
    }

    public static int dstAtopBlendModeOrdinal() {
        return android.graphics.BlendMode.DST_ATOP.ordinal();
    }

    public static int luminosityBlendModeOrdinal() {
        return android.graphics.BlendMode.LUMINOSITY.ordinal();
    }

    public static int colorBlendModeOrdinal() {
        return android.graphics.BlendMode.COLOR.ordinal();
    }

}
