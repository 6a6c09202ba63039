/*
 * Names attribution events as plain strings, each prefixed "grown_attribution_event_". They cover
 * standard steps such as register, authorization, add to cart, order and purchase, plus custom
 * events such as two-day retention, key behaviour, ad purchase, download, deeplink, activation and
 * form submit. Values are compared as written, so a constant's value, not its name, is what gets
 * reported.
 */
package com.sg.brisarex.constants

/**
 * Being plain strings, these values fit the eventName parameter of AppLogUtils.stat directly.
 */
object GrownEventType {

    /**
     * 注册
     */
    const val REGISTER = "grown_attribution_event_register"

    /**
     * 授权
     */
    const val AUTHORIZATION = "grown_attribution_event_authorization"

    /**
     * 加入购物车
     */
    const val ADD_TO_CART = "grown_attribution_event_add_to_cart"

    /**
     * 下单
     */
    const val ORDER = "grown_attribution_event_order"

    /**
     * 购买
     */
    const val PURCHASE = "grown_attribution_event_purchase"

    /**
     * 回访用户
     */
    const val APP_RE_ACTIVE_WAKE_UP = "grown_attribution_event_app_re_active_wake_up"

    /**
     * 2日留存自定义事件
     */
    const val RETENTION_2D = "grown_attribution_event_retention_2d"

    /**
     * 关键行为自定义事件
     */
    const val KEY_BEHAVIOR = "grown_attribution_event_key_behavior"

    /**
     * 广告付费自定义事件
     */
    const val AD_PURCHASE = "grown_attribution_event_ad_purchase"

    /**
     * 下载自定义事件
     */
    const val DOWNLOAD = "grown_attribution_event_download"

    /**
     * deeplink自定义事件
     */
    const val DEEPLINK = "grown_attribution_event_deelink"

    /**
     * 激活自定义事件
     */
    const val CUSTOM_ACTIVITION = "grown_attribution_event_custom_activition"

    /**
     * 表单提交自定义事件
     */
    const val FORM_SUBMIT = "grown_attribution_event_form_submit"

    /**
     * 注册自定义事件
     */
    const val CUSTOM_REGISTER = "grown_attribution_event_custom_register"
}
