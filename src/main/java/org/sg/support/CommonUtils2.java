/*
 * Static helpers that callers use in place of inline code: building strings and StringBuilders in
 * fixed argument orders, hash and arithmetic combiners, null-checked accessors, passing Kotlin
 * unsigned-array elements to a function, and a resource closer chosen by type. The members share
 * no state and can be called in any order.
 */
package org.sg.support;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.text.TextStyle;
import androidx.media3.common.util.Log;
import androidx.savedstate.SavedStateReaderKt;

import com.byazt.kly.RecyclerView;
import com.sg.beldelix.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.KotlinNothingValueException;
import kotlin.TuplesKt;
import kotlin.UByte;
import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.UShort;
import kotlin.UShortArray;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public abstract class CommonUtils2 {

    /**
     * Returns the builder rather than a String, so callers can keep appending.
     */
    public static StringBuilder concatStrings(String prefix, String suffix, String extra) {
        return new StringBuilder(prefix).append(suffix).append(extra);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // Because T is erased, the cast is unchecked and a checked exception passes the compiler;
        // the RuntimeException return type lets callers write throw rethrow(th).
        throw (T) th;
    }

    public static StringBuilder concatLong(long value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /**
     * The ints go through append(int), so they are written as decimal digits: c1 = 65 appends
     * "65", not "A".
     */
    public static void appendAll(StringBuilder sb, int c1, String s1, int c2, String s2) {
        sb.append(c1); sb.append(s1); sb.append(c2); sb.append(s2);
    }

    /**
     * The char goes last even though it is the first argument: ('!', "a", "b") gives "ab!";
     * appendStringChar returns the builder's whole text, not just what it appended.
     */
    public static String appendCharSuffix(char c1, String s1, String s2) { return new StringBuilder(s1).append(s2).append(c1).toString(); }
    public static String appendStringChar(char c1, String s1, StringBuilder sb) { sb.append(s1); sb.append(c1); return sb.toString(); }
    public static StringBuilder newBuilder(String s1) { return new StringBuilder().append(s1); }
    /**
     * Chooses the release call by runtime type and passes every failure, checked or not, through
     * rethrow. An executor other than the common pool is shut down and awaited in one-day steps
     * until it terminates. The first interrupt triggers shutdownNow, waiting continues, and the
     * thread's interrupt flag is set again at the end. A null argument matches no branch and
     * raises IllegalArgumentException.
     */
    public static void closeResource(AutoCloseable autoCloseable) { try { if (autoCloseable instanceof AutoCloseable) { ((AutoCloseable) autoCloseable).close(); } else if (autoCloseable instanceof ExecutorService) { ExecutorService executorService = (ExecutorService) autoCloseable; if (executorService != ForkJoinPool.commonPool()) { boolean z = false; boolean isTerminated = executorService.isTerminated(); if (!isTerminated) { executorService.shutdown(); while (!isTerminated) { try { isTerminated = executorService.awaitTermination(1, TimeUnit.DAYS); } catch (InterruptedException unused) { if (!z) { executorService.shutdownNow(); z = true; } } } if (z) { Thread.currentThread().interrupt(); } } } } else if (autoCloseable instanceof TypedArray) { ((TypedArray) autoCloseable).recycle(); } else if (autoCloseable instanceof MediaMetadataRetriever) { ((MediaMetadataRetriever) autoCloseable).release(); } else if (autoCloseable instanceof MediaDrm) { ((MediaDrm) autoCloseable).release(); } else { throw new IllegalArgumentException(); } } catch (Throwable th) { throw rethrow(th); } }
    /**
     * The exception is built after the SavedStateReaderKt call and returned, so a caller can write
     * throw keyOrValueNotFound(key).
     */
    public static KotlinNothingValueException keyOrValueNotFound(String s1) { SavedStateReaderKt.keyOrValueNotFoundError(s1); return new KotlinNothingValueException(); }
    public static String appendBoolChar(StringBuilder sb, boolean b, char c1) { sb.append(b); sb.append(c1); return sb.toString(); }
    /**
     * Sets the view's id as a side effect; the returned params (width c2, height c3) are not
     * attached to the view here.
     */
    public static LinearLayout.LayoutParams createLayoutParams(TextView tv, int id, int c2, int c3) { tv.setId(id); return new LinearLayout.LayoutParams(c2, c3); }
    /**
     * Computes (hash + i) * i2 in int arithmetic, wrapping on overflow: "a" (hash 97), i = 3, i2 =
     * 31 gives 100 * 31 = 3100.
     */
    public static int hashCombineString(int i, int i2, String s1) { return (s1.hashCode() + i) * i2; }
    /**
     * Both arguments are checked, with the given names as labels, before the sequence's iterator
     * is returned.
     */
    public static Iterator sequenceIterator(Sequence sequence, String name, Function1 function, String funcName) { NullChecks.checkNotNullParameter(sequence, name); NullChecks.checkNotNullParameter(function, funcName); return sequence.iterator(); }
    public static String appendViewText(androidx.recyclerview.widget.RecyclerView rv, StringBuilder sb) { sb.append(rv.exceptionLabel()); return sb.toString(); }
    /**
     * Reads the element at index as an unsigned value, boxes it and passes it to the function, so
     * byte -1 arrives as UByte 255; an index outside the array throws.
     */
    public static Object invokeWithUByte(byte[] arr, int index, Function1 function) { return function.invoke(UByte.box_impl(UByteArray.get_w2LRezQ(arr, index))); }
    public static String appendIntChar(StringBuilder sb, int num, char c1) { sb.append(num); sb.append(c1); return sb.toString(); }
    /**
     * Alternates strings and numbers: (1, 2, "x=", ", y=") gives "x=1, y=2".
     */
    public static String concatIntsAndStrings(int num1, int num2, String s1, String s2) { return new StringBuilder(s1).append(num1).append(s2).append(num2).toString(); }
    /**
     * Same (hash + i) * i2 pattern for a TextStyle and a boolean. lengthOf null-checks both
     * arguments like sequenceIterator and returns the length. appendExceptionLabel appends bm()'s
     * result and returns the builder's whole text.
     */
    public static int hashCombineStyle(TextStyle style, int i, int i2) { return (style.hashCode() + i) * i2; } public static int lengthOf(java.lang.CharSequence seq, String name, Function1 function, String funcName) { NullChecks.checkNotNullParameter(seq, name); NullChecks.checkNotNullParameter(function, funcName); return seq.length(); } public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) { sb.append(recyclerView.bm()); return sb.toString(); } public static int hashCombineBool(int i, int i2, boolean z) { return (Boolean.hashCode(z) + i) * i2; }
    /**
     * Computes (f * f2 + f3) * f4: (2, 3, 1, 4) gives (6 + 1) * 4 = 28.
     */
    public static float affineScale(float f, float f2, float f3, float f4) { return (f * f2 + f3) * f4; }
    public static Object invokeWithCharAt(java.lang.CharSequence seq, int index, Function1 function) { return function.invoke(seq.charAt(index)); }
    /**
     * The argument named suffix is written before msg: ("load: ", "timeout") logs "load: timeout";
     * logWarning builds its message the same way under the given tag.
     */
    public static void logError(String suffix, String msg, Logger logger) { logger.error(new StringBuilder(suffix).append(msg).toString()); }
    /**
     * Pairs s with the entry's value; the entry's key is not added.
     */
    public static void addEntryAsPair(Map.Entry entry, String s, ArrayList array) { array.add(TuplesKt.to(s, entry.getValue())); }
    /**
     * Takes value in radians, then scales and shifts the sine, so a value of 0 gives offset.
     */
    public static double sinScaleOffset(double value, double factor, double offset) { return Math.sin(value) * factor + offset; }
    public static void logWarning(String suffix, String msg, String tag) { Log.w(tag, new StringBuilder(suffix).append(msg).toString()); }
    /**
     * Same as invokeWithUByte for int, long and short arrays; an int element of -1 arrives as UInt
     * 4294967295.
     */
    public static Object invokeWithUInt(int[] arr, int index, Function1 function) { return function.invoke(UInt.box_impl(UIntArray.get_pVg5ArA(arr, index))); }
    public static Object invokeWithULong(long[] arr, int index, Function1 function) { return function.invoke(ULong.box_impl(ULongArray.get_s_VKNKU(arr, index))); }
    public static Object invokeWithUShort(short[] arr, int index, Function1 function) { return function.invoke(UShort.box_impl(UShortArray.get_Mh2AYeg(arr, index))); }
    /**
     * The number goes last: (7, "a", "b", "c") gives "abc7".
     */
    public static String concatIntStrings(int num, String s1, String s2, String s3) { return new StringBuilder(s1).append(s2).append(s3).append(num).toString(); }

}
