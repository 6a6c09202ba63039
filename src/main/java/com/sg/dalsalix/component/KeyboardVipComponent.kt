/*
 * Renders a keyboard VIP upsell panel with a title, a close icon, a row of selectable offers, a
 * scrolling benefits strip and one action button. A single remembered int state holds the selected
 * offer: 0 is the recommended paid goods, 1 is the rewarded-video free option, and 2 is neither.
 * Offer cards write their index into that state when tapped. The highlight, the button label, the
 * button icon and which callback the button fires all read the same index. On first composition it
 * logs a show event and asks the caller for recommended goods through a callback.
 */
package com.sg.dalsalix.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.components.BaseBtnComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.quanemex.R.mipmap
import com.sg.brinelor.api.bean.VideoAdInfoLimitBean
import com.sg.zalroren.R
import com.sg.um.StatConstants
import com.sg.um.UmManager
import com.sg.beldelix.trimZeroDecimal
import com.sg.beldelix.Logger
import com.sg.beldelix.VestUtils
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.VipGoodsBean

/**
 * Every action is handed back through callbacks, and the caller owns the payment and ad logic;
 * `bean`, `method` and `videoAdInfoLimitBean` only shape what is shown and selected.
 */
@Composable
fun KeyboardVipComponent(
    modifier: Modifier,
    bean: VipGoodsBean? = null,
    method: PaymentMethod? = null,
    videoAdInfoLimitBean: VideoAdInfoLimitBean? = null,
    basicSwitch: Boolean?,
    isOpenIndividualBasicSwitch: Boolean,
    getRecommendGoodsBeanCallBack: () -> Unit,
    closeCallBack: (v: Int) -> Unit,
    freeVipCallBack: () -> Unit,
    openVipCallBack: (Int, vipGood: VipGoodsBean?, method: PaymentMethod?) -> Unit
) {

    // Each pair is a drawable and a label, and each becomes one item in the marquee strip below;
    // the list is rebuilt on every recomposition.
    val keyboardVipBenefitsPic = listOf(
        Pair(R.drawable.ic_vip_benefits_item2, "键盘不限次使用"),
        Pair(R.drawable.ic_vip_benefits_item3, "解锁全部聊天人设"),
        Pair(R.drawable.ic_vip_benefits_item8, "键盘皮肤解锁")
    )
    // 0：选中推荐商品，1：选中激励视频免费领取，2：都未选中
    val pagerState: MutableIntState = remember(
        bean, videoAdInfoLimitBean
    ) {
        // The initial selection is keyed on `bean` and `videoAdInfoLimitBean`, so a new bean or ad
        // info resets it, but a change to the two switches alone does not. For example, with no
        // bean, a limit count of 3, a reward time of 30, `basicSwitch` false and the individual
        // switch true, the start value is 1. A bean always gives 0, and a zero count or reward
        // time gives 2.
        val initialPage = when {
            bean != null -> 0
            videoAdInfoLimitBean != null && (videoAdInfoLimitBean?.videoAdLimitCount ?: 0) > 0 -> {
                if ((videoAdInfoLimitBean?.rewardTime ?: 0) > 0) {
                    if (basicSwitch != true && isOpenIndividualBasicSwitch) {
                        1
                    } else {
                        2
                    }
                } else {
                    2
                }
            }

            else -> 2
        }
        mutableIntStateOf(initialPage)
    }

    // The Unit key makes this run once when the panel enters composition, not again when `bean`
    // later arrives.
    LaunchedEffect(key1 = Unit) {
        UmManager.stat(StatConstants.keyboard_VIP_Guide_Show)
        getRecommendGoodsBeanCallBack()
    }
    Column(
        modifier = modifier
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = "成为会员，解锁全部功能", color = Color(0xFF212121), fontSize = 20.sp,
                modifier = Modifier.align(Alignment.Center),
                fontWeight = FontWeight.Bold
            )

            Image(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .align(Alignment.TopEnd)
                    .antiShakeClickable {
                        // The close icon passes 2 to the caller.
                        closeCallBack.invoke(2)
                    }, painter = painterResource(id = mipmap.ic_keyboard_close_vip), contentDescription = null
            )
        }
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = "成功帮助98%用户找到真爱", color = Color(0xFF212121).copy(alpha = 0.6f), fontSize = 14.sp,
            modifier = Modifier.Companion.align(Alignment.CenterHorizontally),
        )
        // `weight(1f)` gives the offer row whatever height the Column has left, so the panel's
        // modifier must bound the height, as the preview does.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 30.dp, end = 30.dp, top = 10.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping a card sets the shared index, which in turn changes both the highlight and
            // what the button does.
            if (bean != null) {
                RecommondGood(
                    vipPackage = bean, isSelect = pagerState.intValue == 0, onClick = { pagerState.intValue = 0 })
            }
            Logger.error("激励视频111：审核模式：${basicSwitch}——————个性化开关：${isOpenIndividualBasicSwitch}")
            if (videoAdInfoLimitBean != null) {
                val adCount = videoAdInfoLimitBean?.videoAdLimitCount ?: 0
                if (adCount > 0) {
                    if ((videoAdInfoLimitBean?.rewardTime ?: 0) > 0) {
                        // The free card appears only when the count and reward time are both
                        // positive, `basicSwitch` is exactly false, and the individual switch is
                        // on.
                        if (basicSwitch == false && isOpenIndividualBasicSwitch) {
                            FreeAd(
                                highlighted = pagerState.intValue == 1, onClick = { pagerState.intValue = 1 }
                            )
                        }
                    }
                }
            }
        }


        // Unlimited iterations with no repeat delay and zero marquee spacing keep the strip
        // scrolling without pause.
        Row(
            modifier = Modifier.fillMaxWidth().basicMarquee(
                iterations = Int.MAX_VALUE,
                repeatDelayMillis = 0,
                spacing = MarqueeSpacing.fractionOfContainer(0f)
            ),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            keyboardVipBenefitsPic.forEach {
                VipQuanYiComponent(it.first, it.second)
            }
            // This trailing spacer adds a 10dp gap between the last benefit and the first one when
            // the marquee loops.
            Spacer(
                modifier = Modifier.width(10.dp)
            )
        }

        Spacer(modifier = Modifier.height(10.dp))
        // Indices 1 and 2 both show the free label; only 0 shows the bean's `realPrice` after
        // `trimZeroDecimal`.
        val content = if (pagerState.intValue == 0) {
            "¥${bean?.let { it.realPrice.trimZeroDecimal() }}立即开通"
        } else {
            "免费领取"
        }

        // The fixed aspect ratio makes the button's height follow its width after the horizontal
        // padding.
        BaseBtnComponent(
            content, Color.Black,
            modifier = Modifier
                .padding(horizontal = 14.dp)
                .fillMaxWidth()
                .aspectRatio(5.5972223f)
                .antiShakeClickable {
                    // This mirrors the label choice: index 0 logs a click and opens the paid flow
                    // with source 2, and every other index goes to the free callback.
                    if (pagerState.intValue == 0) {
                        UmManager.stat(StatConstants.keyboard_VIP_Open_Click)
                        openVipCallBack.invoke(2, bean, method)
                    } else {
                        freeVipCallBack.invoke()
                    }
                },
            iconRes = if (pagerState.intValue == 0) null else R.drawable.ic_video_ad_play,
            backgroundColor = if (VestUtils.isHt()) Color(0xFF212121) else Color(0xFFFCE300)
        )

        Spacer(modifier = Modifier.height(10.dp))
    }
}

@Preview
@Composable
fun KeyboardVipComponentPreview() {
    // The fixed height of 283 + 10 + 24 dp bounds the weighted row; with no ad info, only the
    // recommended card shows and the selection starts at 0.
    KeyboardVipComponent(
        modifier = Modifier.fillMaxWidth().height((283 + 10 + 24).dp).background(Color.White).antiShakeClickable { },
        bean = VipGoodsBean(
            title = "VIP会员",
            price = "0.01",
            show_price = "¥0.01",
            show_description = "会员优惠",
            show_description_price = "0.01"
        ),
        videoAdInfoLimitBean = null,
        basicSwitch = false,
        isOpenIndividualBasicSwitch = true,
        getRecommendGoodsBeanCallBack = {},
        closeCallBack = {},
        freeVipCallBack = {},
        openVipCallBack = { _, _, _ -> })
}

/**
 * Draws one benefit as a 30dp image, a 5dp gap and a 12sp label, laid out in a Row.
 */
@Composable
fun VipQuanYiComponent(resId: Int, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(id = resId), null, contentScale = ContentScale.FillBounds, modifier = Modifier.size(30.dp))
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = text,
            color = Color(0xFF212121),
            fontSize = 12.sp,
        )
    }
}
