package org.sg.support;

import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

import javax.annotation.Nullable;

public abstract class StreamUtils {
    /**
     * Convert an {@link InputStream} to a byte array. The stream is not closed.
     */
    @Deprecated
    @NonNull
    public static byte[] toByteArray(@NonNull InputStream stream) throws IOException {
        // Reads in 4096-byte chunks and returns everything read. The stream is left open for the
        // caller.
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        Checks.checkNotNull(stream);
        Checks.checkNotNull(data);
        final byte[] bytes = new byte[4096];

        int read;
        // Only -1 ends the loop; a read returning 0 just writes nothing and reads again.
        while ((read = stream.read(bytes)) != -1) {
            data.write(bytes, 0, read);
        }

        return data.toByteArray();
    }

    /**
     * Convert an {@link InputStream} to a byte array and close it.
     */
    @Deprecated
    @NonNull
    public static byte[] readInputStreamFully(@NonNull InputStream is) throws IOException {
        return readInputStreamFully(is, true);
    }

    /**
     * Convert an {@link InputStream} to a byte array.
     */
    @Deprecated
    @NonNull
    public static byte[] readInputStreamFully(@NonNull InputStream is, boolean closeStream) throws IOException {
        // Uses a 1024-byte buffer. With closeStream true the input is closed even when reading
        // throws.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        copyStream(is, baos, closeStream, 1024);
        return baos.toByteArray();
    }

    /**
     * Closes the stream without caring about any exceptions that occur during close.
     */
    public static void closeQuietly(@Nullable Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Closes the stream without caring about any exceptions that occur during close.
     */
    public static void closeQuietly(@Nullable ParcelFileDescriptor parcelFileDescriptor) {
        try {
            if (parcelFileDescriptor != null) parcelFileDescriptor.close();
        } catch (IOException ignored) {
        }
    }

    public static boolean isGzipByteBuffer(@NonNull byte[] bytes) {
        // Reads the first two bytes little-endian, so 0x1f then 0x8b equals GZIP_MAGIC. Arrays
        // shorter than two bytes return false.
        return bytes.length > 1 && ((bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8)) == GZIPInputStream.GZIP_MAGIC;
    }

    /**
     * Copies all bytes from the input to the output without closing them.
     */
    @Deprecated
    @ResultIgnorabilityUnspecified
    public static long copyStream(
            @NonNull InputStream inputStream, @NonNull OutputStream outputStream) throws IOException {
        return copyStream(inputStream, outputStream, false, 1024);
    }

    /**
     * Copies all bytes from the input to the output and returns the number of bytes copied.
     */
    @Deprecated
    @ResultIgnorabilityUnspecified
    public static long copyStream(@NonNull InputStream inputStream, @NonNull OutputStream outputStream, boolean closeStream, int bufferSize) throws IOException {
        long read = 0;
        int length;

        // bufferSize sets both the array length and the most bytes taken per read.
        byte[] array = new byte[bufferSize];

        try {
            while ((length = inputStream.read(array, 0, bufferSize)) != -1) {
                read += length;
                outputStream.write(array, 0, length);
            }
        } finally {
            // Runs in finally, so streams close after a failed copy too. closeQuietly drops close
            // errors, so the copy's own exception is the one thrown.
            if (closeStream) {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }

        // Total bytes written, kept as long so counts past 2 GB do not overflow.
        return read;
    }
}
