package org.sg.support;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the channel reader of a second packaging library that is not served: its
 * APK Signing Block entry is a JSON object whose "channel" field is the channel.
 */
public final class OtherChannelReader {

    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    private OtherChannelReader() {}

    /** The channel, or "" when the APK carries none. */
    public static String getChannel(Context context) {
        String json = ApkSigningBlock.read(context, CHANNEL_BLOCK_ID);
        if (json == null) return "";
        try {
            return new JSONObject(json).optString("channel", "");
        } catch (Exception e) {
            return "";
        }
    }
}
