/*
 * Holds settings shared by every ad request: a weakly held activity, image and template sizes, and
 * an ad count that subclasses inherit.
 */
package com.sg.selrevan.config

import android.app.Activity
import com.sg.beldelix.getRealScreenHeightDp
import com.sg.beldelix.getRealScreenHeightPx
import com.sg.beldelix.getScreenWidthDp
import com.sg.beldelix.getScreenWidthPx
import java.lang.ref.WeakReference

/**
 * 所有广告的基础配置
 */
open class BaseAdvConfig {

    /**
     * 用户传递进来的上下文activity
     */
    var activity: WeakReference<Activity>? = null

    /**
     * 预取图片真实宽高
     */
    var imageViewWidth = getScreenWidthPx()
    /**
     * Size defaults are computed per instance at construction, so later screen changes leave an
     * existing config unchanged.
     */
    var imageViewHeight = getRealScreenHeightPx()


    /**
     * 模板渲染真实宽高
     */
    var expressViewWidth = getScreenWidthDp()
    var expressViewHeight = getRealScreenHeightDp()

    /**
     * 请求广告的数量
     */
    var adCount = 1
}
