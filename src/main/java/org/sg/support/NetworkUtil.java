/*
 * Classifies the device's active connection as a string code: "0" for unknown or none, "1" for
 * mobile, "2" for Wi-Fi, and "3" for Wi-Fi with a SIM present and mobile data enabled.
 * getNetworkType reads these codes from NetworkType and probes the mobile-data state only on the
 * Wi-Fi path.
 */
package org.sg.support;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

public class NetworkUtil {
  public static class NetworkType {
    public static String UNKNOWN;
    public static String MOBILE;
    public static String WIFI;
    public static String MOBILE_DATA_ON;
    
    static {
      UNKNOWN = "0";
      MOBILE = "1";
      WIFI = "2";
      MOBILE_DATA_ON = "3";
    }
  }


  public static String getNetworkType(Context context) {
    // Stays "0" for a null context, for no active network, or for any type other than mobile or
    // Wi-Fi, such as Ethernet.
    String networkClass = NetworkType.UNKNOWN;
    if(context == null) {
      return networkClass;
    }
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    NetworkInfo info =  connectivityManager.getActiveNetworkInfo();
    if(info != null) {
      int type = info.getType();
      if (type == ConnectivityManager.TYPE_MOBILE) {
        // Returns at once; the SIM and data probe runs only for Wi-Fi.
        return NetworkType.MOBILE;
      } else if(type == ConnectivityManager.TYPE_WIFI) {
        networkClass = NetworkType.WIFI;
        // On Wi-Fi, report mobile data as on when a SIM is present and mobile data is enabled.
        try {
          TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
          boolean simPresent = TelephonyManager.SIM_STATE_ABSENT != telephonyManager.getSimState();
          boolean hasPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CHANGE_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
          // getMobileDataEnabled is reached by reflection. All three checks are evaluated before
          // the test, and any failure among them, such as a missing method or a null
          // TelephonyManager, is caught so the result stays "2".
          Method getMobileDataEnabledMethod = ConnectivityManager.class.getDeclaredMethod("getMobileDataEnabled");
          getMobileDataEnabledMethod.setAccessible(true);
          boolean isDataEnabled = (boolean)getMobileDataEnabledMethod.invoke(connectivityManager);
          if (simPresent && hasPermission && isDataEnabled) {
            networkClass = NetworkType.MOBILE_DATA_ON;
          }
        } catch(Throwable th) {
          ErrorReporter.report(th);
        }
      }
    }

    return networkClass;
  }
}
