package com.sg.beldelix

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Shows a short toast on the main thread; does nothing before init or for an empty message.
     */
    fun toast(msg: String?) {
        val context = context ?: return
        if (msg.isNullOrEmpty()) return
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() }
    }
}
