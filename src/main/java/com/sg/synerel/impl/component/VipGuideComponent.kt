/*
 * Renders a membership purchase screen: a video fills the top, with the package selector and
 * customer-service and back buttons laid over it, and a payment panel sits below. The payment
 * methods offered depend on which goods maps in goodsData are non-empty. The selected payment
 * index then picks the goods list, the selected package and the description text for the panel.
 * LaunchedEffect blocks re-align these indices whenever goodsData or a selection changes. The
 * button text and whether it can be tapped come from the account provider's VIP and merchant
 * flags, payInfo's expiry and any upgrade target, and a tap hands either the upgrade goods or the
 * selected package to onPurchase.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
 * Selection state lives inside this composable, but the agreement flag does not: toggling only
 * calls onAgreementChange with the negated value, so the checkbox changes only after the caller
 * passes a new isAgreementChecked back in.
 */
@Composable
fun VipGuideComponent(
    isVip: Boolean = false, //是否是VIP
    payInfo: PayInfoBean? = null, //支付信息
    isAgreementChecked: Boolean = false, //当前协议是否已勾选
    goodsData: VipGoodsDataBean? = null, //商品数据
    linkClick: (String, String) -> Unit, //点击链接
    closeClickCallBack: () -> Unit, //点击关闭
    onAgreementChange: (Boolean) -> Unit = {}, //协议状态变化回调
    onPurchase: (VipGoodsBean?, PaymentMethod?, String?, String?) -> Unit = { _, _, _, _ -> }, //执行购买
    onServiceClick: () -> Unit = {} // 点击客服回调
) {
    Box(Modifier.fillMaxSize()) {
        // 升级前后的套餐
        val prevGoods = remember(goodsData) {
            // The Alipay previous-package entry wins whenever it is non-null, and the WeChat Pay
            // entry is used only as a fallback; keyed on goodsData, so it is recomputed only when
            // a new data object arrives.
            goodsData?.upgrade_info?.prev_alipay_production
                ?: goodsData?.upgrade_info?.prev_wechatpay_production
        }
        // A non-null result switches both the button text and the purchase action into the upgrade
        // branch, using the same Alipay-first precedence as prevGoods.
        val nextGoods = remember(goodsData) {
            goodsData?.upgrade_info?.next_alipay_production
                ?: goodsData?.upgrade_info?.next_wechatpay_production
        }
        // Resolved here rather than inside remember because stringResource is composable and
        // cannot run inside the remember calculation.
        val alipayTitle = stringResource(R.string.text_pay_alipay)
        val wechatTitle = stringResource(R.string.text_pay_wechat)
        // 付款方式枚举
        // 0 for Alipay
        // 1 for WeChat Pay
        var selectedPaymentIndex by remember { mutableIntStateOf(0) }
        // A position in currentGoodsList, not a key of the goods maps.
        var selectedPackageIndex by remember { mutableIntStateOf(0) }
        val scrollState = rememberScrollState()
        val packageListState = rememberLazyListState()
        // Written only by the description effect below, so it stays null until that effect first
        // runs.
        var descriptionStr by remember { mutableStateOf<String?>(null) }
        // The type codes 0 and 1 are what the when branches below switch on; list position and
        // type differ when only WeChat Pay goods exist, e.g. the list is then [PaymentMethod(1,
        // …)] and index 0 maps to type 1.
        val paymentMethods = remember(goodsData) {
            buildList {
                if (goodsData?.alipay_production_dict?.isNotEmpty() == true) {
                    add(PaymentMethod(0, alipayTitle))
                }
                if (goodsData?.wechatpay_production_dict?.isNotEmpty() == true) {
                    add(PaymentMethod(1, wechatTitle))
                }
            }
        }

        // Resets to the first entry whenever the method list is rebuilt, so an index left over
        // from a two-method list cannot point past a shorter one.
        LaunchedEffect(paymentMethods) {
            selectedPaymentIndex = 0 // 默认选择第一个支付方式
        }

        // 当前支付方式下第一个可用的套餐
        val currentGoodsList = remember(selectedPaymentIndex, goodsData, paymentMethods) {
            // The result holds at most one element: the first map entry with status 1 in the map's
            // iteration order, wrapped in a list. It is null when there are no methods, the index
            // is out of range, or no entry has status 1.
            if (paymentMethods.isNotEmpty()) {
                when (paymentMethods.getOrNull(selectedPaymentIndex)?.type) {
                    0 -> goodsData?.alipay_production_dict?.filter {
                        it.value.status == 1
                    }?.firstNotNullOfOrNull { it.value }?.let { listOf(it) }
                    1 -> goodsData?.wechatpay_production_dict?.filter {
                        it.value.status == 1
                    }?.firstNotNullOfOrNull { it.value }?.let { listOf(it) }
                    else -> null
                }
            } else null
        }

        // 选中的套餐不可用时选择第一个可用的套餐
        LaunchedEffect(selectedPaymentIndex, currentGoodsList) {
            // Because the list has at most one element, any index other than 0 makes getOrNull
            // return null and triggers a reselect; e.g. index 2 gives a null lookup, indexOfFirst
            // gives 0, and 0 is stored. indexOfFirst returns -1 when nothing has status 1, and a
            // null list gives 0, so both cases end at 0.
            if (selectedPackageIndex < 0 ||
                currentGoodsList?.getOrNull(selectedPackageIndex)?.status != 1) {
                val firstSelectableIndex = currentGoodsList?.indexOfFirst { it.status == 1 } ?: 0
                selectedPackageIndex = if (firstSelectableIndex >= 0) firstSelectableIndex else 0
            }
        }

        // 套餐列表变化时滚动到选中的套餐
        LaunchedEffect(currentGoodsList) {
            if (!currentGoodsList.isNullOrEmpty() && selectedPackageIndex in currentGoodsList.indices) {
                packageListState.scrollToItem(selectedPackageIndex)
            }
        }

        // 根据套餐更换描述
        LaunchedEffect(selectedPaymentIndex, selectedPackageIndex, currentGoodsList, paymentMethods) {
            // description is a JSON string carrying one text per payment method; malformed JSON or
            // any other parsing exception is caught and treated as no description.
            val desc = try {
                currentGoodsList?.getOrNull(selectedPackageIndex)?.description?.let {
                    Gson().fromJson<DescriptionBean>(
                        it,
                        object : TypeToken<DescriptionBean>() {}.type
                    )
                }
            } catch (e: Exception) {
                null
            }
            // Type 1 takes the wechatpay text; any other type, or no method at all, falls back to
            // the alipay text.
            descriptionStr = if (paymentMethods.getOrNull(selectedPaymentIndex)?.type == 1) {
                desc?.wechatpay
            } else {
                desc?.alipay
            }
        }

        // 启动时强制滚动到顶部
        LaunchedEffect(Unit) {
            scrollState.scrollTo(0)
        }

        val accountProvider = getAccountProvider()

        //是否是VIP
        var isVip by remember(payInfo) {
            // Re-read from the account provider each time payInfo changes, since remember is keyed
            // on it; a null provider counts as non-VIP, and this value, not the parameter, drives
            // the button logic below.
            mutableStateOf(accountProvider?.isVip() ?: false)
        }


        // 处理当前选中是的套餐,更改相应的UI
        val packageBean = currentGoodsList?.getOrNull(selectedPackageIndex)
        // Null when no payment method exists; in that case a normal purchase passes a null method
        // to onPurchase.
        val selectedPaymentBean = paymentMethods.getOrNull(selectedPaymentIndex)

        // 计算按钮文字
        val (buttonText, isButtonClickable) = if (isVip) {
            // 已经是VIP
            val expireTime = payInfo?.expire_time ?: 0L
            // The order matters: the permanent check (-1) comes before the upgrade check, so a
            // permanent member never sees an upgrade, and a merchant sees the fixed text only when
            // no upgrade target exists.
            if (expireTime == -1L) {
                // 永久有效
                "已是尊贵的永久会员" to false
            } else if (nextGoods != null) {
                // 可以升级
                val priceStr = "支付￥" + (nextGoods.realPrice.trimZeroDecimal())
                "$priceStr" + "升级为${nextGoods.title}" to true
            } else if (accountProvider?.isMerchant() == true){
                // 商户用户只显示文案
                "已是尊贵的订阅会员" to false
            } else {
                // With payInfo null the expiry defaults to 0 and still reaches this branch; an
                // empty formatted date drops the bracketed expiry note, leaving just 立即续费.
                val formattedDate = DateUtils.dateCover((expireTime * 1000), "yyyy年MM月dd日")
                "立即续费${if (formattedDate.isNotEmpty()) "($formattedDate 到期)" else ""}" to true
            }
        } else {
            // 普通用户购买
            stringResource(R.string.text_vip_open_now) to true
        }


        // 计算价格文字
        val priceStr = if (!isVip && packageBean != null) {
                    "￥" + (packageBean.realPrice.trimZeroDecimal()) + "立即开通"
                } else buttonText

        // index is the position tapped in the displayed list. For a package without status 1, the
        // same position is looked up in the other method's goods, built from every entry except
        // key "0" with no status filter. E.g. a tap on index 0 under method index 0 checks element
        // 0 of method 1's list and, if its status is 1, switches both indices, which rebuilds
        // currentGoodsList and reruns the effects above.
        val onPackageClick: (Int, VipGoodsBean) -> Unit = { index, vipPackage ->
            if (vipPackage.status == 1) {
                selectedPackageIndex = index
            } else if (paymentMethods.size > 1) {
                // 当前支付方式下已下架时, 尝试切换到另一个支付方式
                val otherPaymentIndex = if (selectedPaymentIndex == 0) 1 else 0
                val otherGoodsList = when (paymentMethods.getOrNull(otherPaymentIndex)?.type) {
                    0 -> goodsData?.alipay_production_dict?.filter { it.key != "0" }?.values?.toList()
                    1 -> goodsData?.wechatpay_production_dict?.filter { it.key != "0" }?.values?.toList()
                    else -> null
                }
                if (otherGoodsList?.getOrNull(index)?.status == 1) {
                    selectedPackageIndex = index
                    selectedPaymentIndex = otherPaymentIndex
                } else {
                    ToastUtils.toast("该商品已下架")
                }
            } else {
                ToastUtils.toast("该商品已下架")
            }
        }
        // 购买逻辑
        val onPurchaseClick: () -> Unit = {
            if (isButtonClickable) {
                // 可升级时购买升级套餐
                val isUpgrade = nextGoods != null
                // Whenever nextGoods exists, the upgrade goods are bought instead of the package
                // selected in the list.
                val goods = if (isUpgrade) nextGoods else packageBean
                // The method follows which upgrade entry exists, Alipay first, matching
                // nextGoods's precedence, and the method the user selected is ignored.
                val paymentMethod = if (isUpgrade) {
                    if (goodsData?.upgrade_info?.next_alipay_production != null) {
                        PaymentMethod(0, alipayTitle)
                    } else if (goodsData?.upgrade_info?.next_wechatpay_production != null) {
                        PaymentMethod(1, wechatTitle)
                    } else null
                } else selectedPaymentBean
                // The previous product id and previous trade number are sent only for upgrades and
                // are null for ordinary purchases; when the button is not tappable, its text is
                // shown as a toast instead.
                onPurchase(
                    goods,
                    paymentMethod,
                    if (isUpgrade) prevGoods?.product_id else null,
                    if (isUpgrade) goodsData?.upgrade_info?.prev_pay_out_trade_no else null
                )
            } else {
                //toast提示
                ToastUtils.toast(buttonText)
            }
        }

        //展示UI
        Column(
            modifier = Modifier.fillMaxSize().background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //顶部视频画面
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // The source is the raw resource all_course turned into a URI string; the box
                // takes the remaining height (weight 1f) above the payment panel.
                VideoPlayerComponent(
                    RawResourceDataSource.buildRawResourceUri(R.raw.all_course).toString(),
                    true,
                    0,
                    1,
                    Modifier.fillMaxSize().background(Color.Transparent),
                )

                //底部渐变色条 + 套餐选择
                Column(
                    modifier =
                        Modifier.align(Alignment.BottomCenter).fillMaxWidth()
                            .background(
                                Brush.verticalGradient(
                                    0f to Color.Black.copy(alpha = 0.05f),
                                    0.62f to Color.Black.copy(alpha = 0.5f),
                                    1f to Color.Black
                                )
                            )
                            .padding(bottom = 16.dp)
                ) {
                    // A null goods list is shown as an empty selector.
                    VipPackageSelector(
                        currentGoodsList ?: emptyList(),
                        selectedPackageIndex,
                        onPackageClick
                    )
                }

                // 客服按钮（右侧）
                Row(
                    modifier =
                        Modifier.align(Alignment.CenterEnd)
                            .padding(bottom = 30.dp)
                            .background(Color.White.copy(alpha = 0.66f),
                                shape = RoundedCornerShape(topStart = 24.dp,
                                    bottomStart = 24.dp))
                            .antiShakeClickable(onClick = { onServiceClick() })
                            .padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_customer_service),
                        contentDescription = "客服",
                        modifier = Modifier.size(24.dp),
                        tint = Color.Black
                    )
                    Text(
                        text = " 客服",
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }

                // 返回按钮（左上角）
                Box(
                    modifier =
                        Modifier
                            .statusBarsPadding()
                            .padding(start = 20.dp, top = 20.dp)
                            .background(
                                color = Color.Black.copy(alpha = 0.5f),
                                shape = RoundedCornerShape(10)
                            )
                            .padding(5.dp)
                            .antiShakeClickable(onClick = { closeClickCallBack() })
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_left),
                        contentDescription = "返回",
                        modifier = Modifier
                            .statusBarsPadding()
                            .size(30.dp),
                        tint = Color.White
                    )
                }
            }

            // 底部支付面板
            VipPaymentPanel(
                descriptionStr,
                paymentMethods,
                selectedPaymentIndex,
                priceStr,
                isButtonClickable,
                isAgreementChecked,
                !(packageBean?.is_agreement_type == false),
                { index -> if (index >= 0 && index < paymentMethods.size) selectedPaymentIndex = index },
                onPurchaseClick,
                { onAgreementChange(!isAgreementChecked) },
                linkClick
            )
        }
    }
}

/**
 * The mock data gives Alipay four entries and WeChat Pay three, all with status 1, so both methods
 * appear and the first Alipay entry is selected.
 */
@Preview
@Composable
private fun VipGuideComponentPreview() {
    val mockBean = VipGoodsDataBean(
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
        )
    )
    // Callbacks left out take their defaults; the VIP state still comes from getAccountProvider at
    // runtime.
    VipGuideComponent(
        payInfo = null,
        goodsData = mockBean,
        linkClick = { _, _ -> },
        closeClickCallBack = {},
    )
}
