package org.sg.support;

import android.content.Context;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Helper of the channel-reader stand-ins (LocalChannelReader, OtherChannelReader), which replace
 * packaging libraries that are not served: reads one ID-value pair from the APK Signing Block of
 * the installed APK, where channel-packaging tools write the channel.
 */
final class ApkSigningBlock {

    private ApkSigningBlock() {}

    /** The value stored under id as UTF-8 text, or null when the APK has no such pair. */
    static String read(Context context, int id) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            // End of central directory: 22 bytes plus a comment of up to 65535 bytes.
            long length = apk.length();
            int tail = (int) Math.min(length, 22 + 0xffff);
            ByteBuffer end = ByteBuffer.allocate(tail).order(ByteOrder.LITTLE_ENDIAN);
            apk.seek(length - tail);
            apk.readFully(end.array());
            int eocd = -1;
            for (int i = tail - 22; i >= 0; i--) {
                if (end.getInt(i) == 0x06054b50) { eocd = i; break; }
            }
            if (eocd < 0) return null;
            long centralDirectory = end.getInt(eocd + 16) & 0xffffffffL;
            // The block ends right before the central directory with its size and the magic.
            ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
            apk.seek(centralDirectory - 24);
            apk.readFully(footer.array());
            if (!"APK Sig Block 42".equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII))) return null;
            long size = footer.getLong(0);
            ByteBuffer pairs = ByteBuffer.allocate((int) (size - 24)).order(ByteOrder.LITTLE_ENDIAN);
            apk.seek(centralDirectory - size);
            apk.readFully(pairs.array());
            while (pairs.remaining() >= 12) {
                long pairLength = pairs.getLong();
                int pairId = pairs.getInt();
                int valueLength = (int) pairLength - 4;
                if (pairId == id) {
                    return new String(pairs.array(), pairs.position(), valueLength, StandardCharsets.UTF_8);
                }
                pairs.position(pairs.position() + valueLength);
            }
        } catch (Exception ignored) {
            // No readable APK, no signing block: no channel.
        }
        return null;
    }
}
