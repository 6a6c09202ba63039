/*
 * Renders a one-key login screen as one column: an image, a title, an operator line, a login
 * button, an agreement row and an alternate-login text. A single remembered Boolean holds whether
 * the agreement is accepted. The agreement row flips it, and the login button reads it on each
 * tap: loginClick runs when it is true and protocolTipCallBack when it is false. Link taps in the
 * agreement text go to linkClick. The preview shows the component inside BaseLoginPage with null
 * texts and empty callbacks.
 */
package com.sg.melberio.ach.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.brisarex.components.BaseBtnComponent
import com.sg.brisarex.components.BaseProtocolComponent
import com.sg.brisarex.constants.Constants
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brisarex.utils.appendHighlight
import com.sg.brisarex.utils.appendLink
import com.sg.zalroren.R
import com.sg.beldelix.VestUtils

/**
 * 一键登录
 * operatorName 运营商 展示一句话
 */
@Composable
fun OneKeyLoginComponent(
    title: String?,
    userProtocolName: String?,
    privacyProtocolName: String?,
    operatorName: String?,
    initialChecked: Boolean = true,
    protocolTipCallBack: () -> Unit, // 协议 tip
    loginClick: () -> Unit, // 一键登录
    otherLoginClick: () -> Unit, // 其他登录
    linkClick: (String?, String?) -> Unit, // 点击协议
) {
    // Remembered without keys, so initialChecked only seeds the first composition; a different
    // value passed on a later recomposition does not reset the checkbox.
    val protocolChecked = remember { mutableStateOf(initialChecked) }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(76.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_launcher_ime_setting),
            contentDescription = "",
            modifier = Modifier
                .size(154.dp)
                .align(Alignment.CenterHorizontally)
                .clip(RoundedCornerShape(32.dp)),
            contentScale = ContentScale.FillBounds
        )
        // The weighted spacer takes all leftover height, so the image stays 76dp from the top and
        // the title and everything below it are pushed toward the bottom.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = title ?: "",
            color = colorResource(id = R.color.color_FFFFFFFF),
            fontSize = 30.sp,
            fontWeight = FontWeight.SemiBold
        )
        Spacer(Modifier.height(9.dp))
        // The operator name is joined to the service text with no separator, and a null name
        // leaves only the service text.
        Text(
            text = "${operatorName ?: ""}${stringResource(R.string.text_sy_operator_service)}",
            color = colorResource(id = R.color.color_FFFFFFFF),
            fontSize = 16.sp
        )
        Spacer(modifier = Modifier.height(47.dp))
        // The aspect ratio sets the height from the width: a 360dp-wide screen minus 16dp padding
        // on each side gives a width of 328dp and a height of about 58.6dp.
        BaseBtnComponent(
            text = stringResource(R.string.text_onekey_login),
            backgroundColor = Color(0xFFFCE300),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .aspectRatio(5.5972223f).antiShakeClickable(
                    onClick = remember(loginClick, protocolTipCallBack) {
                        {
                            // The state is read when the tap happens rather than captured, so this
                            // lambda, keyed only on the two callbacks, still sees the latest
                            // checkbox value.
                            if (protocolChecked.value) loginClick.invoke() else protocolTipCallBack.invoke()
                        }
                    }),
            color = Color.Black,
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The checked flag mirrors the shared state, and the unkeyed toggle lambda flips it. The
        // link lambda is re-created only when linkClick changes.
        BaseProtocolComponent(
            checked = protocolChecked.value,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            selectedIcon = R.drawable.ic_selected,
            unselectedIcon = R.drawable.ic_unselected,
            onCheckListener = remember {
                { protocolChecked.value = !protocolChecked.value }
            },
            linkClick = remember(linkClick) { { tag, url -> linkClick.invoke(tag, url) } },
            annotatedString = {
                val linkStyle = SpanStyle(color = Color.Black)
                val textStyle = SpanStyle(color = Color(0xFF666666))
                buildAnnotatedString {
                    // The text is built in this order: lead-in, user agreement link tagged
                    // "userProtocol", a joining word, privacy link tagged "privateProtocol", the
                    // optional clause, and the closing sentence.
                    appendHighlight(stringResource(R.string.text_read_agreement), textStyle)
                    appendLink(
                        stringResource(R.string.private_protocol_03),
                        "userProtocol",
                        Constants.agreement(),
                        linkStyle
                    )
                    appendHighlight(stringResource(R.string.text_and), textStyle)
                    appendLink(
                        stringResource(R.string.private_protocol_05),
                        "privateProtocol",
                        Constants.privacy(),
                        linkStyle
                    )
                    // 可选的授权条款
                    if (userProtocolName != null) {
                        // The extra clause appears only when userProtocolName is non-null. Its
                        // name becomes the link text under the tag "authClause", and
                        // privacyProtocolName, or an empty string if null, is passed as the link
                        // target.
                        appendHighlight(stringResource(R.string.text_and_as), textStyle)
                        appendLink(userProtocolName, "authClause", privacyProtocolName ?: "", linkStyle)
                    }
                    // The app name from VestUtils is substituted into the closing resource string
                    // through String.format.
                    appendHighlight(
                        stringResource(R.string.text_login_protocol_end).format(VestUtils.getAppName()),
                        textStyle
                    )
                }
            }
        )
        Spacer(modifier = Modifier.height(40.dp))
        // Alternate login goes straight to otherLoginClick, whatever the agreement state.
        Text(
            text = stringResource(R.string.text_other_login),
            modifier = Modifier.antiShakeClickable(
                onClick = remember(otherLoginClick) {
                    { otherLoginClick.invoke() }
                }),
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold
        )
        // Fixed bottom gap below the last text.
        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * With every text null, the title is empty, the operator line shows only the service text, and no
 * extra clause link is added. initialChecked keeps its default of true.
 */
@Preview
@Composable
private fun OneKeyLoginComponentPreview() {
    BaseLoginPage(1, {}) {
        OneKeyLoginComponent(
            title = null,
            userProtocolName = null,
            privacyProtocolName = null,
            operatorName = null,
            protocolTipCallBack = {},
            loginClick = {},
            otherLoginClick = {},
            linkClick = { _, _ -> }
        )
    }
}
