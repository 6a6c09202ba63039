/*
 * Wraps the one-key-login SDK singleton. getSyPreInfo initializes it and pre-fetches phone info
 * only when init reports 1022, then reports a single result: 1001 for a failed init, 1002 for a
 * failed pre-fetch. getSyLoginToken later forwards the login auth code and message unchanged.
 */
package com.sg.fenronia.sy

import android.app.Application

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener
import com.chuanglan.shanyan_sdk.listener.InitListener
import com.chuanglan.shanyan_sdk.listener.LoginAuthListener
import com.sg.beldelix.Logger

object SYManager {


  /**
   * Any exception from the pre-fetch call is reported to the listener as code 1002.
   */
  private fun getPhoneInfo(getPhoneInfoListener: GetPhoneInfoListener) {
    runCatching {
        OneKeyLoginManager.getInstance().getPhoneInfo(getPhoneInfoListener)
      }.onFailure { getPhoneInfoListener.getPhoneInfoStatus(1002, it.toString()) }
    }


    private fun init(application: Application, appId: String, initListener: InitListener) {
        OneKeyLoginManager.getInstance().setActivityLifecycleCallbacksEnable(false)
        OneKeyLoginManager.getInstance()
            .init(application.applicationContext, appId, initListener)
    }

    fun getLoginAuth(loginAuthListener: LoginAuthListener) {
      // An exception thrown by loginAuth is discarded here, so the listener receives no callback
      // in that case.
      runCatching {
        OneKeyLoginManager.getInstance().loginAuth(loginAuthListener)
      }
    }

  fun getSyLoginToken(callBack: (resultCode: Int, result: String) -> Unit) {
    getLoginAuth { code, message ->
      callBack(code, message)
    }
  }

  fun getSyPreInfo(
        application: Application,
        appId: String,
        callBack: (resultCode: Int, result: String) -> Unit
    ) {
        init(application, appId) { initCode, initResult ->
            Logger.error("初始化结果：" + initCode)
            if (initCode == 1022) {
                //预取号
                getPhoneInfo { code, result ->
                    Logger.error("预获取手机号结果：" + code + "——" + result)
                    // A successful pre-fetch also reports 1022 and is passed through as is. Any
                    // other code is replaced by 1002 with a fixed message.
                    if (code == 1022)
                        callBack(code, result)
                    else
                        callBack(1002, "预获取手机号失败")
                }
            } else
                callBack(1001, "初始化失败")
        }
    }
}
