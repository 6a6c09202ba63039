/*
 * Ad kinds; adName is a plain constructor parameter, not a readable property.
 */
package com.sg.meldario.api.bean

enum class AdTypeEnum(adName: String) {
    AD_SPLASH("开屏"),
    AD_HOT_SPLASH("开屏热启动"),
    AD_FULL_SCREEN("插屏");
}
