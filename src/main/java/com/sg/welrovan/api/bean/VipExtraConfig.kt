/*
 * Holds optional extra VIP settings; only the auto-renew tip text is defined.
 */
package com.sg.welrovan.api.bean

data class VipExtraConfig(
    // 自动续费的提示文案
    var autoRenewTip: String? = null
)
