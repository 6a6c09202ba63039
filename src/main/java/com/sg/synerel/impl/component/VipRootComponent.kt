/*
 * Renders a membership purchase screen and turns the caller's goods data into selection state.
 * goodsData yields a list of payment methods and, for the selected method, a list of packages. Two
 * remembered integer states hold the selected method index and package index, and several
 * LaunchedEffect blocks keep them valid, scroll the list and derive the description text as inputs
 * change. Account status and payInfo decide the button text and whether a purchase may start.
 * Clicks go through private helpers that update the shared index states or call the caller's
 * callbacks.
 */
package com.sg.synerel.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.datasource.RawResourceDataSource
import com.sg.melberio.api.AccountProviderApi
import com.sg.melberio.api.getAccountProvider
import com.sg.brisarex.components.VideoPlayerComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.zalroren.R
import com.sg.beldelix.DateUtils
import com.sg.beldelix.ToastUtils
import com.sg.beldelix.trimZeroDecimal
import com.sg.synerel.api.bean.DescriptionBean
import com.sg.synerel.api.bean.PayInfoBean
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.VipGoodsBean
import com.sg.synerel.api.bean.VipGoodsDataBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The caller owns isAgreed and the goods data, and every user action is reported back through the
 * callbacks. isAgreed is never changed here; a tap only sends its negation to onAgreementChanged.
 */
@Composable
fun VipRootComponent(
    payInfo: PayInfoBean? = null,
    isAgreed: Boolean = false,
    goodsData: VipGoodsDataBean? = null,
    linkClick: (String, String) -> Unit,
    closeClickCallBack: () -> Unit,
    onAgreementChanged: (Boolean) -> Unit = {},
    keFuClick: () -> Unit,
    onPurchase: (VipGoodsBean?, PaymentMethod?, String?, String?) -> Unit = { _, _, _, _ -> },
) {
    // The Alipay upgrade product wins over the WeChat one, and this is only recomputed when
    // goodsData changes. onPurchaseClick picks its payment method in the same order, so the two
    // must stay in step.
    val nextUpgradeProduct = remember(goodsData) {
        goodsData?.upgrade_info?.next_alipay_production ?: goodsData?.upgrade_info?.next_wechatpay_production
    }
    val prevUpgradeProduct = remember(goodsData) {
        goodsData?.upgrade_info?.prev_alipay_production ?: goodsData?.upgrade_info?.prev_wechatpay_production
    }

    // Resolved during composition because the remembered paymentList and the non-composable
    // onPurchaseClick need plain strings.
    val alipayText = stringResource(R.string.text_pay_alipay)
    val wechatText = stringResource(R.string.text_pay_wechat)

    // This is an index into paymentList, not a payment type. If only the WeChat dict is non-empty,
    // index 0 has type 1.
    val selectedPaymentIndex = remember { mutableIntStateOf(0) }
    val selectedPackageIndex = remember { mutableIntStateOf(0) }
    val scrollState = rememberScrollState()
    val listState = rememberLazyListState()
    val description = remember { mutableStateOf<String?>(null) }
    // The list holds zero, one or two entries: type 0 when the Alipay dict is non-empty, then type
    // 1 when the WeChat dict is. A null goodsData gives an empty list.
    val paymentList = remember(goodsData) {
        buildList {
            if (goodsData?.alipay_production_dict?.isNotEmpty() == true) {
                add(PaymentMethod(0, alipayText))
            }
            if (goodsData?.wechatpay_production_dict?.isNotEmpty() == true) {
                add(PaymentMethod(1, wechatText))
            }
        }
    }

    // Resets the selection whenever the list is rebuilt, so a stale index cannot point past a
    // shorter list.
    LaunchedEffect(paymentList) {
        selectedPaymentIndex.intValue = 0
    }
    // Builds the package list for the selected method's type. The entry keyed "0" is dropped and
    // the rest keep the map's iteration order, so the preview's keys "0" to "4" give four
    // packages. An index with no method gives null.
    val currentGoodsMap = remember(selectedPaymentIndex.intValue, goodsData, paymentList) {
        when (paymentList.getOrNull(selectedPaymentIndex.intValue)?.type) {
            0 -> goodsData?.alipay_production_dict?.filterKeys { it != "0" }?.values?.toList()
            1 -> goodsData?.wechatpay_production_dict?.filterKeys { it != "0" }?.values?.toList()
            else -> null
        }
    }

    // 监听支付方式变化，自动选择第一个可用商品
    LaunchedEffect(selectedPaymentIndex.intValue, currentGoodsMap) {
        // The selection is replaced when it is negative, out of range (getOrNull gives null, so
        // status is not 1) or on an item whose status is not 1. For statuses [0, 1, 1] and index
        // 0, the first item with status 1 is at index 1. If none has status 1, the index falls
        // back to 0.
        if (selectedPackageIndex.intValue < 0 || currentGoodsMap?.getOrNull(selectedPackageIndex.intValue)?.status != 1) {
            selectedPackageIndex.intValue =
                currentGoodsMap?.indexOfFirst { it.status == 1 }?.takeIf { it >= 0 } ?: 0
        }
    }
    // 商品列表变化时滚动到当前选中的套餐
    LaunchedEffect(currentGoodsMap) {
        // Skipped for a null or empty list. This can run before the effect above has moved the
        // index, so it scrolls to whatever index is current at that moment.
        if (!currentGoodsMap.isNullOrEmpty()) {
            listState.scrollToItem(selectedPackageIndex.intValue)
        }
    }
    // Reruns on any change to the method, the package or either list, so the panel title always
    // follows the current pair.
    LaunchedEffect(selectedPaymentIndex.intValue, selectedPackageIndex.intValue, currentGoodsMap,paymentList) {
        val jsonString =
            currentGoodsMap?.getOrNull(selectedPackageIndex.intValue)?.description?.let {
                try {
                    Gson().fromJson<DescriptionBean>(it, object : TypeToken<DescriptionBean>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        // Takes the field for the selected type. With no selected method it falls back to the
        // alipay field.
        description.value = when (paymentList.getOrNull(selectedPaymentIndex.intValue)?.type) {
            0 -> jsonString?.alipay
            1 -> jsonString?.wechatpay
            else -> jsonString?.alipay
        }
    }

    // 进入页面时重置滚动位置
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once when the screen enters composition, not on recomposition.
        scrollState.scrollTo(0)
    }

    // The provider is looked up on every recomposition. A null provider counts as not VIP and not
    // a merchant.
    val accountProvider: AccountProviderApi? = getAccountProvider()
    // isVip is only re-read when the payInfo instance changes. Account changes without a new
    // payInfo keep the old value.
    val isVip by remember(payInfo) {
        mutableStateOf(accountProvider?.isVip() ?: false)
    }
    val selectedItem = currentGoodsMap?.getOrNull(selectedPackageIndex.intValue)
    val selectedPayment = paymentList.getOrNull(selectedPaymentIndex.intValue)
    val renewText: String
    // 是否允许发起支付，不允许时点击购买只提示 renewText
    val canPurchase: Boolean

    // The checks run in order and the first match wins. An expire_time of -1 blocks purchase, an
    // upgrade product allows it, a merchant account blocks it, and any other VIP gets the renewal
    // text. Non-VIP users can always purchase.
    if (isVip) {
        if (payInfo?.expire_time == -1L) {
            // 无限期会员
            renewText = "已是尊贵的永久会员"
            canPurchase = false
        } else if (nextUpgradeProduct != null) {
            // Shows the upgrade product's realPrice and title. Tapping the button then orders that
            // product, not the selected package.
            renewText = "支付￥${nextUpgradeProduct.realPrice.trimZeroDecimal()}升级为${nextUpgradeProduct.title}"
            canPurchase = true
        } else if (accountProvider?.isMerchant() == true) {
            renewText = "已是尊贵的订阅会员"
            canPurchase = false
        } else {
            val time = payInfo?.expire_time
            // expire_time is treated as seconds and multiplied by 1000. A null value becomes 0,
            // and the suffix is only appended when the formatted date is non-empty.
            val date = DateUtils.dateCover(time?.times(1000) ?: 0, "yyyy年MM月dd日")
            renewText = "立即续费" + if (date.isNotEmpty()) "($date 到期)" else ""
            canPurchase = true
        }
    } else {
        renewText = stringResource(id = R.string.text_vip_open_now)
        canPurchase = true
    }

    // VIP users always see renewText. Others see the selected package's price, or renewText when
    // nothing is selected.
    val priceText = if (isVip) {
        renewText
    } else {
        if (selectedItem != null) {
            "￥${selectedItem.realPrice.trimZeroDecimal()}立即开通"
        } else {
            renewText
        }
    }


    // The top area fills all height left over by the payment panel (weight 1f). It stacks the
    // video, the package overlay, the keFuClick pill and the back button.
    Box(modifier = Modifier.fillMaxSize()) {

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            Box(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)) {

            // The video fills the top area. The following children are drawn over it in Box order.
            VideoPlayerComponent(
                uri = RawResourceDataSource.buildRawResourceUri(R.raw.all_course).toString(),
                isPlay = true, 0, 1, modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Transparent)
            )
            // A gradient darkens toward the bottom so the package cards stay readable over the
            // video.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(
                        brush = Brush.verticalGradient(
                            0f to Color.Black.copy(alpha = 0.05f),
                            0.62f to Color.Black.copy(alpha = 0.5f),
                            1f to Color.Black
                        )
                    )
                    .padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // A null list is shown as empty. Taps go to onPackageClick with the shared states,
                // because that helper may also change the payment index.
                VipPackageSelector(
                    goods = currentGoodsMap ?: emptyList(),
                    selectedIndex = selectedPackageIndex.intValue,
                ) { index, vipPackage ->
                    onPackageClick(
                        paymentList,
                        goodsData,
                        selectedPaymentIndex,
                        selectedPackageIndex,
                        index,
                        vipPackage
                    )
                }
            }
                // Anchored to the right edge of the top area, vertically centred.
                // antiShakeClickable sits between the two paddings, so the tap area includes the
                // background and the inner padding.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(bottom = 30.dp)
                        .background(
                            Color.White.copy(alpha = 0.66f),
                            RoundedCornerShape(topStart = 24.dp, bottomStart = 24.dp)
                        )
                        .antiShakeClickable {
                            invokeKeFuClick(keFuClick)
                        }
                        .padding(horizontal = 12.dp, vertical = 8.dp)

                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_customer_service),
                        contentDescription = "客服",
                        tint = Color.Black,
                        modifier = Modifier.size(24.dp),
                    )
                    Text(
                        text = " 客服", color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }

                // statusBarsPadding keeps the back button below the status bar.
                Box(
                    modifier = Modifier
                        .statusBarsPadding()
                        .padding(start = 20.dp, top = 20.dp)
                        .background(
                            color = Color.Black.copy(alpha = 0.5f),
                            shape = RoundedCornerShape(10)
                        )
                        .padding(5.dp)
                        .antiShakeClickable {
                            invokeCloseClick(closeClickCallBack)
                        }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_left),
                        contentDescription = "返回",
                        tint = Color.White,
                        modifier = Modifier
                            .statusBarsPadding()
                            .size(30.dp)
                    )
                }
            }

            // isAutoPay receives canPurchase, which is the flag onPurchaseClick checks.
            VipPaymentPanel(
                title = description.value,
                paymentMethods = paymentList,
                selectedIndex = selectedPaymentIndex.intValue,
                buttonText = priceText,
                isAutoPay = canPurchase,
                agreed = isAgreed,
                showAutoPayProtocol = selectedItem?.is_agreement_type != false,

                onPaymentClick = { index ->
                    if (index in paymentList.indices) selectedPaymentIndex.intValue = index
                },
                onPayClick = {
                    onPurchaseClick(
                        canPurchase,
                        selectedItem,
                        nextUpgradeProduct,
                        goodsData,
                        alipayText,
                        wechatText,
                        selectedPayment,
                        onPurchase,
                        prevUpgradeProduct,
                        renewText,
                    )
                },
                onAgreeClick = {
                    invokeAgreementToggle(
                        onAgreementChanged,
                        isAgreed
                    )
                },
                linkClick = linkClick
            )
        }
    }
}

@Composable
@Preview
private fun VipRootComponentPreview() {
    // Both dicts are non-empty, so the preview shows two payment methods. The "0" entries are
    // filtered out, leaving four packages for each.
    val bean = VipGoodsDataBean(
        alipay_production_dict = mutableMapOf(
            "0" to VipGoodsBean(
                product_id = "", status = 1, title = "会员优惠券", vip_description = "会员优惠券",
                is_agreement_type = false, period = 30, price = "9.9", show_price = "199.9"
            ),
            "1" to VipGoodsBean(
                product_id = "", status = 1, title = "会员优惠券", vip_description = "会员优惠券",
                is_agreement_type = false, period = 30, price = "9.9", show_price = "199.9"
            ),
            "2" to VipGoodsBean(
                product_id = "", status = 1, title = "会员优惠券", vip_description = "会员优惠券",
                is_agreement_type = false, period = 30, price = "9.9", show_price = "199.9"
            ),
            "3" to VipGoodsBean(
                product_id = "", status = 1, title = "会员优惠券", vip_description = "会员优惠券",
                is_agreement_type = false, period = 30, price = "9.9", show_price = "199.9"
            ),
            "4" to VipGoodsBean(
                product_id = "", status = 1, title = "会员优惠券", vip_description = "会员优惠券",
                is_agreement_type = false, period = 30, price = "9.9", show_price = "199.9"
            )
        ),
        wechatpay_production_dict = mutableMapOf(
            "0" to VipGoodsBean(
                product_id = "", status = 1, title = "会员优惠券", vip_description = "会员优惠券",
                is_agreement_type = false, period = 30, price = "9.9", show_price = "199.9"
            ),
            "1" to VipGoodsBean(
                product_id = "", status = 1, title = "会员优惠券", vip_description = "会员优惠券",
                is_agreement_type = false, period = 30, price = "9.9", show_price = "199.9"
            ),
            "2" to VipGoodsBean(
                product_id = "", status = 1, title = "会员优惠券", vip_description = "会员优惠券",
                is_agreement_type = false, period = 30, price = "9.9", show_price = "199.9"
            ),
            "3" to VipGoodsBean(
                product_id = "", status = 1, title = "会员优惠券", vip_description = "会员优惠券",
                is_agreement_type = false, period = 30, price = "9.9", show_price = "199.9"
            ),
            "4" to VipGoodsBean(
                product_id = "", status = 1, title = "会员优惠券", vip_description = "会员优惠券",
                is_agreement_type = false, period = 30, price = "9.9", show_price = "199.9"
            )
        )
    )
    VipRootComponent(
        payInfo = null,
        goodsData = bean,
        linkClick = { url, title ->

        },
        closeClickCallBack = {

        },
        keFuClick = {

        },
    )
}

/**
 * 选择套餐：当前支付方式下商品已下架时，尝试切换到另一种支付方式的同位置商品。
 */
private fun onPackageClick(
    paymentMethods: List<PaymentMethod>,
    goodsData: VipGoodsDataBean?,
    selectedPaymentIndex: MutableIntState,
    selectedPackageIndex: MutableIntState,
    index: Int,
    vipPackage: VipGoodsBean
) {
    // Only status 1 counts as selectable. Any other value goes to the fallback below.
    if (vipPackage.status == 1) {
        // 商品上架，正常选择
        selectedPackageIndex.intValue = index
    } else {
        // 商品下架，尝试在另一个支付方式中查找新索引
        if (paymentMethods.size > 1) {
            // Flips between list indices 0 and 1. Any index other than 0 maps to 0.
            val newPaymentIndex = if (selectedPaymentIndex.intValue == 0) 1 else 0
            // This must filter and order exactly as currentGoodsMap does; otherwise the same index
            // would point at a different package in the other list.
            val newDataList = when (paymentMethods.getOrNull(newPaymentIndex)?.type) {
                0 -> goodsData?.alipay_production_dict?.filterKeys { it != "0" }?.values?.toList()
                1 -> goodsData?.wechatpay_production_dict?.filterKeys { it != "0" }?.values?.toList()
                else -> null
            }
            // Only the same position in the other method's list is checked. When that item has
            // status 1, both indices change together, and the validation effect in
            // VipRootComponent then keeps the index, since its status is 1.
            if (newDataList?.getOrNull(index)?.status == 1) {
                // 新支付方式商品上架，切换过去
                selectedPackageIndex.intValue = index
                selectedPaymentIndex.intValue = newPaymentIndex
            } else {
                // Shown when the same position is also missing or unavailable under the other
                // method.
                ToastUtils.toast("该商品已下架")
            }
        } else {
            // With one payment method there is nothing to switch to, so the tap only shows the
            // toast.
            ToastUtils.toast("该商品已下架")
        }
    }
}

/**
 * 发起购买：存在升级商品时按升级流程下单，否则使用当前选中的套餐和支付方式；
 * 不允许购买时提示 renewText。
 */
private fun onPurchaseClick(
    canPurchase: Boolean,
    selectedItem: VipGoodsBean?,
    nextUpgradeProduct: VipGoodsBean?,
    goodsData: VipGoodsDataBean?,
    alipayText: String,
    wechatText: String,
    selectedPayment: PaymentMethod?,
    onPurchase: (VipGoodsBean?, PaymentMethod?, String?, String?) -> Unit,
    prevUpgradeProduct: VipGoodsBean?,
    renewText: String,
) {
    // The flag comes from the same ladder that set renewText, so a blocked purchase shows that
    // text as a toast.
    if (canPurchase) {
        // While an upgrade product exists it always replaces the selected package, whatever the
        // user picked.
        val isUpgrading = nextUpgradeProduct != null
        val finalItem = nextUpgradeProduct ?: selectedItem
        val finalPaymentMethod = if (isUpgrading) {
            when {
                // Checked in the same order as nextUpgradeProduct, so the method's type matches
                // the store that supplied the product. If neither exists, the method is null.
                goodsData?.upgrade_info?.next_alipay_production != null -> PaymentMethod(
                    0,
                    alipayText
                )

                goodsData?.upgrade_info?.next_wechatpay_production != null -> PaymentMethod(
                    1,
                    wechatText
                )

                else -> null
            }
        } else {
            // The non-upgrade path uses the method the user selected, which may be null when
            // paymentList is empty.
            selectedPayment
        }
        // The previous product id and trade number are only sent when upgrading. A plain purchase
        // passes null for both.
        val prevProductId = if (isUpgrading) prevUpgradeProduct?.product_id else null
        val prevOutTradeNo =
            if (isUpgrading) goodsData?.upgrade_info?.prev_pay_out_trade_no else null
        onPurchase(finalItem, finalPaymentMethod, prevProductId, prevOutTradeNo)
    } else {
        ToastUtils.toast(renewText)
    }
}

private fun invokeCloseClick(closeClickCallBack: () -> Unit) {
    closeClickCallBack()
}

private fun invokeKeFuClick(keFuClick: () -> Unit) {
    keFuClick()
}

/**
 * The new value is computed from the caller's isAgreed; the caller must store it and pass it back
 * for the checkbox to change.
 */
private fun invokeAgreementToggle(onAgreementChanged: (Boolean) -> Unit, isAgreed: Boolean) {
    onAgreementChanged(!isAgreed)
}
