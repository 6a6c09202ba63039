/*
 * Detects the vendor ROM name and version from system properties read with the getprop command,
 * falling back to DeviceInfo. isRom fills both static caches on its first call, and getRomVersion
 * runs that detection when needed before returning the cached version.
 */
package org.sg.support;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class RomUtils {


    /**
     * Null means detection has not run yet; romVersion holds the value of whichever property
     * matched.
     */
    public static String romVersion,  romName;


    public static String getRomVersion() {
        // The empty argument only triggers detection, and the boolean result is ignored.
        if (romVersion == null) {
            isRom("");
        }
        // An empty detected version is replaced by the display version, which is then cached.
        if (StringChecker.isEmpty(romVersion)) {
            return romVersion = DeviceInfo.getInstance().getDisplayVersion();
        }
        return romVersion;
    }

    public static boolean isRom(String romName) {
        // ROM 名称只检测一次，之后直接比较缓存的结果
        if (RomUtils.romName == null) {
            // Properties are tried in order and each attempt overwrites romVersion, so it keeps
            // the first non-empty value, for example the MIUI version name on a MIUI device.
            if (!(TextUtils.isEmpty(romVersion = getSystemProperty("ro.miui.ui.version.name")))) {
                RomUtils.romName = "MIUI";
            } else if (!(TextUtils.isEmpty(romVersion = getSystemProperty("ro.build.version.emui")))) {
                RomUtils.romName = "EMUI";
            } else if (!(TextUtils.isEmpty(romVersion = getSystemProperty("ro.build.version.opporom")))) {
                RomUtils.romName = "OPPO";
            } else if (!(TextUtils.isEmpty(romVersion = getSystemProperty("ro.vivo.os.version")))) {
                RomUtils.romName = "VIVO";
            } else if (!(TextUtils.isEmpty(romVersion = getSystemProperty("ro.smartisan.version")))) {
                RomUtils.romName = "SMARTISAN";
            } else {
                // No vendor property matched: a display version containing FLYME in any letter
                // case means Flyme, otherwise the brand is used as the name.
                romVersion = DeviceInfo.getInstance().getDisplayVersion();
                if (romVersion.toUpperCase().contains("FLYME")) {
                    RomUtils.romName = "FLYME";
                } else {
                    RomUtils.romName = DeviceInfo.getInstance().getBrand();
                }
            }
        }
        // The comparison is case-sensitive, so isRom("miui") is false on MIUI.
        return RomUtils.romName.equals(romName);
    }


    /**
     * Returns the first line getprop prints, or null when starting the process or reading throws,
     * because those errors are swallowed.
     */
    public static String getSystemProperty(String name) {
        String value = null;
        BufferedReader bufferedReader = null;
        InputStreamReader inputStreamReader = null;
        InputStream inputStream = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("getprop " + name);
            inputStream = process.getInputStream();
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader, 1024);
            value = bufferedReader.readLine();
        } catch (Throwable e) {
        } finally {
            // Each close has its own try, so one failure does not skip the others.
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
        return value;

    }
}
