/*
 * Carries one login outcome and, when run, initialises login support and calls execute on the
 * AuthReporter singleton. It then hands the code and config id to each LoginAuthListener in the
 * given reporter's listener collection, reporting each delivery to LoginReporter. The collection
 * is cleared afterwards, and any exception is caught, printed and logged instead of escaping run.
 */
package org.sg.support;

import com.chuanglan.shanyan_sdk.listener.LoginAuthListener;

import java.util.Iterator;

public final class LoginResultNotifier implements Runnable {

    public final AuthReporter mLoginListener;
    public final int nLoginSdkCode;
    public final String mConfigId;
    public final String mPhoneNumber;
    public final int nLoginModel;
    public final String mOperatorType;
    public final int nPreLoginFlag;
    public final int nLoginResult;
    public final long nStartRequestStartTime;
    public final long nStartRequestEndTime;
    public final long nSpentTime;

    public LoginResultNotifier(int loginSdkCode, int loginModel, int preLoginFlag,
                               int loginResult, long startTime, long endTime, long spentTime,
                               String configId, String phone, String token,
                               AuthReporter loginListener) {
        this.mLoginListener = loginListener;
        this.nLoginSdkCode = loginSdkCode;
        this.mConfigId = configId;
        this.mPhoneNumber = phone;
        this.nLoginModel = loginModel;
        // Filled from the constructor's token argument and passed to LoginReporter right after the
        // config id.
        this.mOperatorType = token;
        this.nPreLoginFlag = preLoginFlag;
        this.nLoginResult = loginResult;
        this.nStartRequestStartTime = startTime;
        this.nStartRequestEndTime = endTime;
        this.nSpentTime = spentTime;
    }

    @Override
    public void run() {
        try {
            LoginInitializer.initialize();
            AuthReporter.getInstance().execute();
            // Becomes true on the first listener when more than one is registered and then stays
            // true. So with one listener every report says false, and with three every report says
            // true.
            boolean isCallBackSuccess = false;
            Iterator it = this.mLoginListener.listeners.iterator();
            while (it.hasNext()) {
                LoginAuthListener loginListener = (LoginAuthListener) it.next();
                AppLogger.logInfo("ProcessFenroNiaLogger", "getLoginTokenCallBack code", this.nLoginSdkCode, "processName", "result", this.mConfigId, "operator", this.mPhoneNumber);

                loginListener.getLoginTokenStatus(this.nLoginSdkCode, this.mConfigId);
                if (this.mLoginListener.listeners.size() > 1) {
                    isCallBackSuccess = true;
                }
                LoginReporter.getInstance().report(this.nLoginSdkCode, this.nLoginModel, this.mConfigId, this.mOperatorType, this.mPhoneNumber, 4, this.nPreLoginFlag, this.nLoginResult, this.nStartRequestStartTime, this.nStartRequestEndTime, this.nSpentTime, isCallBackSuccess, this.mLoginListener.listeners.size());
            }
            // Clearing after the loop means each listener receives this result once. If a listener
            // throws, the loop stops and the clear is skipped, leaving the listeners registered.
            this.mLoginListener.listeners.clear();
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logError("ExceptionFenroNiaLogger", "getLoginTokenCallBack Exception", e);
        }
    }
}
