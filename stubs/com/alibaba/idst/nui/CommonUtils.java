package com.alibaba.idst.nui;

import android.content.Context;

/**
 * Part of the plain stand-in for the Aliyun NUI speech-recognition SDK, which is not served and
 * recognises speech on Aliyun's servers: the workspace helpers.
 */

public final class CommonUtils {
    private CommonUtils() {}

    public static boolean setTargetDataDir(String dir) {
        return dir != null && !dir.isEmpty();
    }

    /** The SDK's runtime assets are not part of this build, so there is nothing to copy. */
    public static boolean copyAssetsData(Context context) {
        return false;
    }
}
