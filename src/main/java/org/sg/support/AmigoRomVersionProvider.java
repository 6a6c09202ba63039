/*
 * Returns "amigo/" plus the ap.a value for "ro.gn.gnromvernumber", a slash, then the ap.a value
 * for "ro.build.display.id".
 */
package org.sg.support;

import com.tencent.bugly.proguard.ap;

public final class AmigoRomVersionProvider extends RomVersionSource {
    @Override
    public final String getRomVersion() {
        String name = ap.a("ro.gn.gnromvernumber");
        // Null when ap.b accepts that first value or it reads "fail", and in that case the second
        // key is never read.
        if (ap.b(name) || name.equals("fail")) {
            return null;
        }
        return CommonUtils2.concatStrings("amigo/", name, "/").append(ap.a("ro.build.display.id")).toString();
    }
}
