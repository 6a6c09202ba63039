/*
 * Draws a white bottom payment panel for a membership purchase: a row of payment-method choices,
 * an optional title line, a black pay button and an agreement checkbox with protocol links. The
 * panel keeps no state of its own. The caller passes the selected index and the agreed flag, and
 * receives clicks through callbacks, so selection and agreement change on screen only when the
 * caller recomposes with new values. Each choice is drawn by PaymentOption, which reports its list
 * index back through onPaymentClick.
 */
package com.sg.synerel.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.components.BaseProtocolComponent
import com.sg.brisarex.constants.Constants
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brisarex.utils.appendLink
import com.sg.synerel.api.bean.PaymentMethod

/**
 * selectedIndex is compared with each list index, so a value outside the list, such as -1, leaves
 * every option unselected. If a link in the agreement text arrives with a null key or link, it
 * reaches linkClick as an empty string.
 */
@Composable
fun VipPaymentPanel(
    title: String? = null,
    paymentMethods: List<PaymentMethod>,
    selectedIndex: Int,
    buttonText: String,
    isAutoPay: Boolean,
    agreed: Boolean,
    showAutoPayProtocol: Boolean,
    onPaymentClick: (Int) -> Unit,
    onPayClick: () -> Unit,
    onAgreeClick: () -> Unit,
    linkClick: (key: String, link: String) -> Unit,
) {
    // navigationBarsPadding comes before padding, so the 26dp sides and 14dp bottom are added on
    // top of the system navigation bar inset, which keeps the agreement row clear of it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .navigationBarsPadding()
            .padding(start = 26.dp, top = 26.dp, end = 26.dp, bottom = 14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(20.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Every option gets weight 1f, so the row splits evenly. With two methods on a 300dp
            // row, the 20dp gap leaves 140dp for each. An empty list draws an empty row.
            paymentMethods.forEachIndexed { index, method ->
                PaymentOption(
                    method = method,
                    selected = index == selectedIndex,
                    modifier = Modifier.weight(1f),
                    onClick = { onPaymentClick(index) },
                )
            }
        }

        // A null, empty or whitespace-only title skips both this spacer and the text, so the
        // button then sits only 10dp below the options.
        title.takeUnless { it.isNullOrBlank() }?.let {
            Spacer(Modifier.fillMaxWidth().height(10.dp))
            Text(
                text = it,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.Black,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }

        Spacer(Modifier.fillMaxWidth().height(10.dp))
        // clip comes before background, so the black fill follows the rounded shape. A 32dp radius
        // on a 62dp height is more than half the height, so the button ends are fully round.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(62.dp)
                .clip(RoundedCornerShape(32.dp))
                .background(Color.Black)
                .antiShakeClickable(onClick = onPayClick),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = buttonText,
                color = Color(0xffFFE500),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
            )
        }

        Spacer(Modifier.fillMaxWidth().height(10.dp))
        // The checkbox only mirrors the caller's agreed flag, and onAgreeClick carries no new
        // value, so the caller must flip agreed itself for the check to change.
        BaseProtocolComponent(
            checked = agreed,
            modifier = Modifier.fillMaxWidth(),
            onCheckListener = onAgreeClick,
            linkClick = { key, link -> linkClick(key.orEmpty(), link.orEmpty()) },
            annotatedString = {
                buildAnnotatedString {
                    val linkStyle = SpanStyle(
                        color = Color.Black,
                        fontWeight = FontWeight.SemiBold
                    )
                    append("我已阅读并同意APP")
                    appendLink("《会员服务协议》", "vipProtocol", Constants.vipUrl(), linkStyle)
                    // The auto-renew agreement link, keyed autoPayProtocol, is added only when
                    // showAutoPayProtocol is true. The vipProtocol link above is always present.
                    if (showAutoPayProtocol) {
                        append("和")
                        appendLink("《自动续费协议》", "autoPayProtocol", Constants.vipAutoPayUrl(), linkStyle)
                    }
                }
            }
        )
    }
}

@Composable
private fun PaymentOption(
    method: PaymentMethod,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // A selected option gets a white fill with a light grey border. An unselected one gets a grey
    // fill with a transparent border, so the 1dp border takes the same space in both states and
    // the content does not shift.
    val backgroundColor = if (selected) Color.White else Color(0xffF7F7F7)
    val borderColor = if (selected) Color(0xffE5E5E5) else Color.Transparent
    // padding comes after the click modifier, so the whole 54dp box reacts to taps, including the
    // 14dp side margins.
    Row(
        modifier = modifier
            .height(54.dp)
            .clip(RoundedCornerShape(6.dp))
            .background(backgroundColor)
            .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(6.dp))
            .antiShakeClickable(onClick = onClick)
            .padding(horizontal = 14.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Type 0 picks the ic_alipay_icon drawable. Every other type value, not just one specific
        // code, falls back to ic_wechat_icon.
        Image(
            painter = painterResource(
                if (method.type == 0) com.sg.zalroren.R.drawable.ic_alipay_icon else com.sg.zalroren.R.drawable.ic_wechat_icon
            ),
            contentDescription = null,
            modifier = Modifier.size(28.dp)
        )
        Spacer(Modifier.width(10.dp))
        Text(
            text = method.name,
            color = if (selected) Color.Black else Color(0xff888888),
            fontSize = 17.sp,
            maxLines = 1,
        )
        // This weighted spacer pushes the check mark to the right edge. When the option is not
        // selected, it just fills the leftover width.
        Spacer(Modifier.weight(1f))
        if (selected) {
            Box(
                modifier = Modifier
                    .size(22.dp)
                    .background(Color.Black, CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "✓",
                    color = Color(0xffFFE500),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Black,
                )
            }
        }
    }
}
