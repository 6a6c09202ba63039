package com.sg.synerel.api.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One VIP product as the production query lists it. status 1 marks it on sale; price is what is
 * charged, in yuan; the show_* texts are what the cards display; period is the subscription's
 * length in days; single_amount is what a subscription charges each period after the first;
 * description is a DescriptionBean as JSON, the texts per payment method.
 */
@Parcelize
data class VipGoodsBean(
    var product_id: String? = null,
    var status: Int? = null,
    var title: String? = null,
    var price: String? = null,
    var show_price: String? = null,
    var show_description: String? = null,
    var show_description_price: String? = null,
    var price_description: String? = null,
    var vip_description: String? = null,
    var vip_color1: Int? = null,
    var period: Int? = null,
    var is_agreement_type: Boolean? = null,
    var promotion: Int? = null,
    var promotion_text: String? = null,
    var single_amount: String? = null,
    var description: String? = null,
) : Parcelable {

    /** The charged price as a number, 0 when it is missing or not a number. */
    val realPrice: Float
        get() = price?.toFloatOrNull() ?: 0f

    /** The crossed-out price the cards show, 0 when it is missing or not a number. */
    val showPrice: Float
        get() = show_price?.toFloatOrNull() ?: 0f
}
