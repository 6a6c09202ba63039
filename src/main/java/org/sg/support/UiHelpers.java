/*
 * Groups unrelated static one-liners: string joins in fixed orders, Compose path builders, float
 * arithmetic, map and list access, canvas restores bracketed by FinallyMarker calls, and Compose
 * node updates. The class has only static members and is abstract, so it holds no state and is
 * used through its name alone.
 */
package org.sg.support;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.unit.Dp;

import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;

/**
 * Small shared helpers for strings, paths, drawing and Compose code.
 */
public abstract class UiHelpers {
    /**
     * Solves a*v1 + c*b = v2 for b: a=2, v1=3, v2=10, c=4 gives (10-6)/4 = 1.5, and a zero c gives
     * Infinity or NaN rather than an exception.
     */
    public static float solveB(float a, float v1, float v2, float c) {
        return (v2 - a * v1) / c;
    }

    /**
     * A null a throws NullPointerException from the StringBuilder constructor, while a null later
     * argument is appended as the text null.
     */
    public static String concatFourEx(String a, String b, String c, String d) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static String concatFive(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    @NonNull
    public static StringBuilder concatFiveBuilder(String a, String b, String c, String d, String e) {
        // Returns the builder rather than a string, so callers can keep appending.
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static RequestPermissionEventEntry createPermissionEntry(int scenesType, List permissions) {
        RequestPermissionEventEntry entry = new RequestPermissionEventEntry();
        entry.setScenesType(scenesType);
        entry.setPermissionList(permissions);
        return entry;
    }

    /**
     * k counts back from the end, with 1 meaning the last element: for size 5, k=1 reads index 4
     * and k=5 reads index 0, while k of 0 or above the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int k, List<?> list) {
        return list.get(list.size() - k);
    }

    public static String concatThreeEx(String a, String b, String c) {
        // Uses + concatenation, so unlike the builder-seeded helpers a null a becomes the text
        // null instead of throwing.
        return a + b + c;
    }

    /**
     * Returns info's properties, not the sequence it just wrote to.
     */
    public static ValueElementSequence addBooleanProperty(boolean value, ValueElementSequence sequence, String name, InspectorInfo info) {
        sequence.set(name, value);
        return info.getProperties();
    }

    @NonNull
    public static PathBuilder startPathAt(float x, float y) {
        PathBuilder b = new PathBuilder();
        b.moveTo(x, y);
        return b;
    }

    public static void withBackgroundFromColor(@NonNull View v) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised color string, and
        // the background is then left unchanged.
        String bgColor = com.qiyukf.unicorn.l.a_2.a().b().s().a();
        v.setBackgroundColor(Color.parseColor(bgColor));
    }

    /**
     * a=5, start=3, value=2, offset=1 gives (5-3)*2+1 = 5.
     */
    public static float lerp(float a, float start, float value, float offset) {
        return (a - start) * value + offset;
    }

    public static PathBuilder diagonalPath(float a, float b, float c, float d) {
        PathBuilder pb = new PathBuilder();
        pb.moveTo(a, b);
        pb.lineTo(c, d);
        return pb;
    }

    @NonNull
    public static StringBuilder createAndAppend(CharSequence sequence, String sequenceName, Function1 function, String functionName, CharSequence charSequence) {
        NullChecks.checkNotNullParameter(sequence, sequenceName);
        NullChecks.checkNotNullParameter(function, functionName);
        return new StringBuilder().append(charSequence);
    }

    @NonNull
    public static StringBuilder checkedBuilderOf(CharSequence first, String firstName, CharSequence second, String secondName, CharSequence charSequence) {
        NullChecks.checkNotNullParameter(first, firstName);
        NullChecks.checkNotNullParameter(second, secondName);
        return new StringBuilder().append(charSequence);
    }

    public static String appendNextCount(AtomicInteger counter, StringBuilder builder) {
        // incrementAndGet gives each call a fresh value even across threads: a counter at 4
        // appends 5 and stays at 5, and the builder is also changed in place.
        builder.append(counter.incrementAndGet());
        return builder.toString();
    }

    /**
     * Mutates receiver, so the result includes whatever it held before these appends.
     */
    public static String appendAcac(StringBuilder receiver, String str, String str1, String str2) {
        receiver.append(str);
        receiver.append(str1);
        receiver.append(str2);
        return receiver.toString();
    }

    public static void putABCD(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        // firstKey is put first, so when the two keys are equal the second value wins.
        map.put(firstKey, Integer.valueOf(firstValue));
        map.put(secondKey, Integer.valueOf(secondValue));
    }

    public static int primaryColor() {
        // Uses the same call chain as withBackgroundFromColor but ends in b(), and parse failures
        // propagate to the caller.
        String colorStr = com.qiyukf.unicorn.l.a_2.a().b().s().b();
        return Color.parseColor(colorStr);
    }

    public static void finallyEnd2(Canvas canvas, int startState, int saveCount, int endState) {
        // restoreToCount throws IllegalArgumentException when saveCount is below 1, so it must
        // come from an earlier save on this canvas.
        FinallyMarker.finallyStart(startState);
        canvas.restoreToCount(saveCount);
        FinallyMarker.finallyEnd(endState);
    }

    public static void restoreDrawContext(int startState, DrawContext drawContext, long sceneSize, int previousState) {
        // Restores the canvas first and then the size sceneSize, so each call needs a matching
        // earlier save on that canvas.
        FinallyMarker.finallyStart(startState);
        drawContext.getCanvas().restore();
        drawContext.setSize_uvyYCjk(sceneSize);
        FinallyMarker.finallyEnd(previousState);
    }

    public static String keyOf(int a, int b, String p, String q, String r) {
        // Interleaves strings and ints as p a q b r: keyOf(3, 7, "row", ":", "]") gives "row3:7]".
        return new StringBuilder(p).append(a).append(q).append(b).append(r).toString();
    }

    @NonNull
    public static StringBuilder keyBuilderOf(int a, int b, String p, String q, String r) {
        return new StringBuilder(p).append(a).append(q).append(b).append(r);
    }

    public static Iterator iteratorChecked(Iterable iterable, String iterableName, Function1 function, String functionName) {
        // Both arguments are checked, but only iterable is used, and the function is never
        // applied.
        NullChecks.checkNotNullParameter(iterable, iterableName);
        NullChecks.checkNotNullParameter(function, functionName);
        return iterable.iterator();
    }

    public static String concatTwo(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static int hashCombine(int seed, int multiplier, Function1 function) {
        // Overflow wraps silently; a hashCode of 10 with seed 2 and multiplier 31 gives 372.
        return (function.hashCode() + seed) * multiplier;
    }

    public static String substringTrim(int a, int b, String text) {
        // Drops b characters from the front and a from the back: substringTrim(1, 2, "abcdef")
        // gives "cde", and substring throws when a + b exceeds the length.
        return text.substring(b, text.length() - a);
    }

    @NonNull
    public static KotlinNothingValueException composeError(@NonNull String msg) {
        // composeRuntimeError always throws, so callers can write throw composeError(msg) where a
        // throwing expression is needed.
        ComposerKt.composeRuntimeError(msg);
        return new KotlinNothingValueException();
    }

    @NonNull
    public static StringBuilder buildWithInt(int value, String prefix, String suffix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        sb.append(suffix);
        return sb;
    }

    public static void appendDp(StringBuilder builder, String suffix, float value) {
        // The value goes through Dp's own text form before the suffix is added.
        builder.append(Dp.toString_impl(value));
        builder.append(suffix);
    }

    public static void applyComposeNode(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy initV, Composer updV, CompositionLocalMap times) {
        // The measure policy goes to composer and the composition locals go to updV, each with the
        // matching ComposeUiNode setter.
        Updater.set_impl_2(composer, initV, companion.getSetMeasurePolicy());
        Updater.set_impl_2(updV, times, companion.getSetResolvedCompositionLocals());
    }
}
