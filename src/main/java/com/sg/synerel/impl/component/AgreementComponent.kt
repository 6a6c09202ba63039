/*
 * Shows a modal purchase-agreement dialog over a dimmed backdrop and reports the user's choice
 * through callbacks. The dialog states nothing of its own except a text layout holder. The caller
 * owns visibility and reacts to onClose, onAgree and linkClick. The goods' is_agreement_type flag
 * picks between subscription wording with an extra auto-pay link and a yellow-on-black button, and
 * one-time wording with a gradient button. Taps on the notice text are mapped to character offsets
 * through the last text layout, so that embedded links can be found and reported.
 */
package com.sg.synerel.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.components.BaseBtnComponent
import com.sg.brisarex.constants.Constants
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brisarex.utils.appendLink
import com.sg.brisarex.utils.findAnnotationAt
import com.sg.zalroren.R
import com.sg.synerel.api.bean.VipGoodsBean

@Composable
fun AgreementComponent(
    visible: Boolean,
    color: Color = Color.Transparent,
    goods: VipGoodsBean?,
    onClose: () -> Unit = {},
    linkClick: (type: String, value: String) -> Unit,
    onAgree: () -> Unit = {}
) {
    // Nothing is emitted while visible is false. The dialog never hides itself, so the caller must
    // set visible to false after onClose or onAgree.
    if (visible) {
        // The full-screen scrim runs an empty click handler, so tapping outside the card does
        // nothing and does not call onClose.
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f))
                .antiShakeClickable { },
            contentAlignment = Alignment.Center
        ) {
            // Intrinsic minimum height lets the card wrap its content even though the inner Column
            // uses fillMaxSize. TopEnd alignment places the close icon, declared after the Column,
            // over the card's top-right corner.
            Box(
                modifier = Modifier.padding(horizontal = 21.dp)
                    .fillMaxWidth().height(IntrinsicSize.Min)
                    .background(color = Color.White, shape = RoundedCornerShape(28.dp)),
                contentAlignment = Alignment.TopEnd
            ) {
                //主界面
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(20.dp))
                    Text(
                        text = "温馨提示",
                        color = Color(0xFF333333),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(11.dp))
                    val tipStyle = SpanStyle(
                        color = colorResource(R.color.color_FF333333),
                        fontWeight = FontWeight.SemiBold,
                    )
                    // The notice is rebuilt on every recomposition. The flag is compared with ==
                    // false or == true, so a null goods (or null flag) fails both tests. In that
                    // case it takes the subscription intro with the auto-pay link here, then the
                    // one-time closing sentence at the end, and the gradient button.
                    val annotatedString = buildAnnotatedString {
                        if (goods?.is_agreement_type == false) {
                            // The four leading spaces indent each paragraph, since plain text has
                            // no first-line indent.
                            append("    购买会员为数字化付费服务，不会自动续费，购买前请先阅读并同意")
                        } else {
                            append("    开通订阅服务前请先阅读并同意")
                        }
                        // Each link carries a name and a URL from Constants and is drawn with
                        // tipStyle. The names used are "vipProtocol" and "autoPayProtocol".
                        appendLink(
                            stringResource(R.string.vip_protocol),
                            "vipProtocol",
                            Constants.vipUrl(),
                            tipStyle
                        )
                        // An explicit one-time purchase shows only the VIP agreement link. Every
                        // other case adds "和" and the auto-pay agreement link.
                        if (goods?.is_agreement_type == false) {

                        } else {
                            append("和")
                            appendLink(
                                stringResource(R.string.auto_pay_protocol),
                                "autoPayProtocol",
                                Constants.vipAutoPayUrl(),
                                tipStyle
                            )
                        }
                        // This sentence is common to all cases. Its trailing newline starts the
                        // second paragraph chosen below.
                        append(
                            "。会员开通后，所有会员特权马上生效，可立即使用，不支" +
                                    "持无理由退款。\n"
                        )
                        if (goods?.is_agreement_type == true) {
                            // The period appears twice: once for the trial length and once for
                            // when the automatic charge starts. For example, period 7, price 1 and
                            // single_amount 15 read as 7 days for 1 yuan, then 15 yuan charged
                            // after 7 days.
                            append(
                                "    订阅服务享受${goods?.period}天${goods?.price}元，${goods?.period}天后若继续使用会员服务则自动扣${goods?.single_amount}元。开通会员订阅后，可在“我的”-“订阅管理”里随" +
                                        "时取消订阅，如有任何问题可联系在线客服处理！"
                            )
                        } else {
                            append("    开通会员后，如有任何问题，可在“我的”页面，联系在线客服处理。")
                        }
                    }
                    // Holds the most recent layout written by onTextLayout. Until the first layout
                    // it is null, and the tap handler ignores taps.
                    val textLayoutResult = remember {
                        mutableStateOf<TextLayoutResult?>(null)
                    }
                    Text(
                        text = annotatedString,
                        modifier = Modifier.padding(horizontal = 35.dp).fillMaxWidth()
                            .pointerInput(annotatedString, linkClick) {
                                // pointerInput is keyed on the string and on linkClick, so the
                                // gesture block restarts when either changes instead of using
                                // stale values. A tap position becomes a character offset through
                                // the layout. Only offsets covered by a link annotation call
                                // linkClick; taps on plain text are dropped.
                                detectTapGestures(onTap = { position ->
                                    val layoutResult = textLayoutResult.value ?: return@detectTapGestures
                                    val offset = layoutResult.getOffsetForPosition(position)
                                    annotatedString.findAnnotationAt(offset)?.let { (type, value) ->
                                        linkClick(type, value)
                                    }
                                })
                            },
                        color = Color(0xFF333333),
                        fontSize = 14.sp,
                        onTextLayout = { result ->
                            textLayoutResult.value = result
                        },
                    )
                    Spacer(modifier = Modifier.height(29.dp))
                    // Subscription goods get BaseBtnComponent with a fixed aspect ratio. Null or
                    // one-time goods get the 51dp black gradient pill. Both call onAgree through
                    // the debounced click.
                    if (goods?.is_agreement_type == true) {
                        BaseBtnComponent(
                            text = "同意并支付",
                            color = Color(0xFFFDE300),
                            backgroundColor = Color.Black,
                            fontSize = 18.sp,
                            modifier = Modifier
                                .padding(horizontal = 30.dp)
                                .fillMaxWidth()
                                .aspectRatio(5.5972223f)
                                .antiShakeClickable {
                                    // onAgree only reports consent. Payment and closing the dialog
                                    // are left to the caller.
                                    onAgree()
                                }
                        )
                    } else {
                        //按钮
                        Box(
                            modifier = Modifier
                                .padding(
                                    horizontal = 56.dp,
                                )
                                .fillMaxWidth()
                                .height(51.dp)
                                .background(
                                    brush = Brush.verticalGradient(
                                        listOf(Color(0xFF000000), Color(0xFF292929))
                                    ),
                                    shape = RoundedCornerShape(32.dp),
                                )
                                .antiShakeClickable { onAgree() },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "同意并支付",
                                color = Color.White,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                    // This bottom spacer is larger than the top one and sets the card's lower
                    // margin below the button.
                    Spacer(modifier = Modifier.height(57.dp))
                }
                //关闭
                Icon(
                    painter = painterResource(R.drawable.ic_close_two),
                    contentDescription = null,
                    modifier = Modifier.padding(12.dp).antiShakeClickable {
                        // This is the only close control. It has no content description, so
                        // accessibility services announce no label for it.
                        onClose()
                    },
                    tint = Color.Black,
                )
            }
        }
    }
}

/**
 * Renders the subscription variant. All other VipGoodsBean fields take their defaults, and link
 * taps are ignored.
 */
@Preview
@Composable
fun AgreementComponentPreview() {
    AgreementComponent(
        visible = true,
        goods = VipGoodsBean(is_agreement_type = true),
        linkClick = { _, _ ->
        },
    )
}
