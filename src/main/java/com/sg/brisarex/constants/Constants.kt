package com.sg.brisarex.constants

import com.sg.beldelix.VestUtils

object Constants {
    /** The app server; the system property app.baseUrl points it elsewhere, e.g. at a local one. */
    val BASE_URL = System.getProperty("app.baseUrl") ?: "https://api.example/"

    //是否为主包
    const val isFirstPackage = false

    /**
     * Evaluated on every call, so the four page URLs below switch host whenever VestUtils.isHt()
     * changes, with no restart needed. The system property app.pageUrl replaces both hosts.
     */
    private fun getDir(): String {
        System.getProperty("app.pageUrl")?.let { return it }
        return if (VestUtils.isHt()) "https://privacy-hd.example/" else "https://privacy.example/"
    }

    /**
     * 隐私政策
     */
    fun privacy(): String {
        return getDir() + "privacy.html"
    }

    /**
     * 富文本链接 -- 协议
     */
    fun agreement(): String {
        return getDir() + "usert.html"
    }

    /**
     * 富文本链接 -- 开通会员
     */
    fun vipUrl(): String {
        return getDir() + "VIP.html"
    }

    /**
     * 自动续订
     */
    fun vipAutoPayUrl(): String {
        return getDir() + "xufei.html"
    }


    /**
     * 用户协议
     */
    const val BASE_PROTROL_URL_PROMOTION = "https://privacy.example/"

    const val HD_BASE_PROTROL_URL = "https://privacy-hd.example/"

    /**
     * 阿里云OSS域名
     */
    const val OSS_URL = "https://oss.example/"
}
