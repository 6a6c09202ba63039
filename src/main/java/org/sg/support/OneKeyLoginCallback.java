/*
 * Login result callback that, on either outcome, records the result in the shared AuthState.state
 * and then reports it with two elapsed times measured on the uptime clock.
 */
package org.sg.support;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.listener.AuthCallbacks;

public class OneKeyLoginCallback implements AuthCallbacks {

    @Override
    public void authFailed(int resultCode, int resultCode1, String resultCode2, String resultCode3, int resultCode4, String resultCode5, long resultCode6, long resultCode7, long resultCode8) {
        // Formats using resultCode1, then resultCode3, then resultCode2, which differs from their
        // parameter order.
        String authErrorCodeMsg = AuthErrorFormatter.format(resultCode1, resultCode3, resultCode2);
        // Each duration is now minus a passed uptime timestamp, e.g. uptime 5000 and resultCode8
        // 4200 give 800 ms; the timestamps must come from SystemClock.uptimeMillis for this to
        // hold.
        long rangechck = SystemClock.uptimeMillis() - resultCode8;
        long octeonDuration = SystemClock.uptimeMillis() - resultCode7;
        AuthState.state.set(AuthState.stateFailed);
        AuthReporter.getInstance().report(resultCode, resultCode1, authErrorCodeMsg, resultCode3, resultCode5, 11, AuthState.stateFailed, resultCode6, octeonDuration, rangechck);
    }

    @Override
    public void authSuccessed(int resultCode, int resultCode1, String obj, String resultCode2, int resultCode3, String resultCode4, long resultCode5, long resultCode6, long resultCode7) {
        long rangechck = SystemClock.uptimeMillis() - resultCode7;
        long octeonDuration = SystemClock.uptimeMillis() - resultCode6;
        AuthState.state.set(AuthState.stateSucceeded);
        AuthReporter.getInstance().report(resultCode, resultCode1, obj, resultCode2, resultCode4, 11, AuthState.stateSucceeded, resultCode5, octeonDuration, rangechck);
    }
}
