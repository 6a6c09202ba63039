package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Part of the plain stand-in for the Aliyun NUI speech-recognition SDK, which is not served and
 * recognises speech on Aliyun's servers: the workspace helpers. The app names its work folder, and
 * the SDK's runtime files (here plain ones of the stand-in's own) are written into it.
 */
public final class CommonUtils {
    private static String targetDataDir;

    private CommonUtils() {}

    public static boolean setTargetDataDir(String dir) {
        if (dir == null || dir.isEmpty()) return false;
        targetDataDir = dir;
        return true;
    }

    /** Writes nui.json and cei.json into the folder that setTargetDataDir named, under the app's files. */
    public static boolean copyAssetsData(Context context) {
        if (targetDataDir == null) return false;
        File dir = new File(context.getFilesDir(), targetDataDir);
        if (!dir.isDirectory() && !dir.mkdirs()) return false;
        try {
            write(new File(dir, "nui.json"), "{\"service_type\":4,\"sample_rate\":16000}");
            write(new File(dir, "cei.json"), "{\"vad\":\"p2t\"}");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void write(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
