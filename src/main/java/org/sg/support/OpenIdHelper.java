/*
 * Static entry points for reading device identifiers through the OaidProvider singleton. Each
 * context-taking getter switches to the application context and asks the provider for one of its
 * id fields (oaid, vaid, aaid or udid), so all four share the same lookup path. The no-argument
 * getOaid instead finds the current Application by reflection on ActivityThread and asks the
 * provider whether it is supported.
 */
package org.sg.support;

import android.content.Context;

import java.lang.reflect.Method;

public class OpenIdHelper {
    public static final String TAG = "OpenIdHelper";
    /**
     * Cached after the first successful lookup so later calls skip Class.forName and getMethod.
     * The cache is not synchronized.
     */
    public static Method currentApplicationMethod;

    public static String getOaid(Context context) {
        OaidProvider oaidProvider = OaidProvider.getInstance();
        Context applicationContext = context.getApplicationContext();
        // Reads the provider's own oaid field and hands it back to getId together with the
        // application context.
        return oaidProvider.getId(applicationContext, oaidProvider.oaid);
    }

    public static void setLimitTracking(boolean limit) {
        // The singleton is fetched first even though setLimitTracking is static; the returned
        // instance is discarded.
        OaidProvider.getInstance();
        OaidProvider.setLimitTracking(limit);
    }

    /** 通过 ActivityThread 取得当前 Application，再交给 OaidProvider 检查。 */
    public static final boolean getOaid() {
        Context context = null;
        try {
            if (currentApplicationMethod == null) {
                // A null parameter array makes getMethod find the no-argument method. Invoking it
                // with a null receiver works because currentApplication is static.
                currentApplicationMethod = Class.forName("android.app.ActivityThread").getMethod("currentApplication", null);
                currentApplicationMethod.setAccessible(true);
            }
            context = (Context) currentApplicationMethod.invoke(null, null);
        } catch (Exception e) {
            // Any reflection failure leaves context null, so the method returns false instead of
            // throwing.
            e.toString();
        }
        if (context == null) {
            return false;
        }
        return OaidProvider.getInstance().isSupported(context, false);
    }

    public static String getVaid(Context context) {
        OaidProvider oaidProvider = OaidProvider.getInstance();
        Context applicationContext = context.getApplicationContext();
        return oaidProvider.getId(applicationContext, oaidProvider.vaid);
    }

    public static String getAaid(Context context) {
        OaidProvider oaidProvider = OaidProvider.getInstance();
        Context applicationContext = context.getApplicationContext();
        return oaidProvider.getId(applicationContext, oaidProvider.aaid);
    }

    public static String getUdid(Context context) {
        OaidProvider oaidProvider = OaidProvider.getInstance();
        Context applicationContext = context.getApplicationContext();
        return oaidProvider.getId(applicationContext, oaidProvider.udid);
    }
}
