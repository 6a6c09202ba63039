/*
 * Builds a Compose login form where the user enters a phone number and an SMS code, agrees to the
 * protocol and logs in. PhoneLoginComponent owns all form state and passes values and callbacks
 * down to the private field composables, which report edits and focus loss back up. Validation
 * runs at three points: when a field loses focus, when get-code is tapped and when login is
 * tapped. Error borders and the error line only appear for a field after it has been checked once.
 * AuthCodeInputComponent runs its own resend countdown in a coroutine that is separate from the
 * parent's state.
 */
package com.sg.melberio.ach.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.melberio.api.bean.AuthCodeBean
import com.sg.brisarex.components.BaseBtnComponent
import com.sg.brisarex.components.BaseProtocolComponent
import com.sg.brisarex.constants.Constants
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brisarex.utils.appendLink
import com.sg.zalroren.R
import com.sg.beldelix.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 手机号登录组件
 *
 * @param authCodeBean 验证码信息
 * @param isAgree 协议是否勾选
 * @param protocolTipCallBack 未勾选协议时的回调
 * @param loginClick 登录回调
 * @param sendCodeClick 获取验证码回调
 * @param linkClick 协议跳转回调
 */
@Composable
fun PhoneLoginComponent(
    authCodeBean: AuthCodeBean? = null,
    isAgree: Boolean = true,
    protocolTipCallBack: () -> Unit,
    loginClick: (phone: String, authCode: String) -> Unit,
    sendCodeClick: (phone: String) -> Unit,
    linkClick: (title: String, url: String) -> Unit
) {
    // Holds only digits and never more than 11 characters, because onPhoneNumberChanged filters
    // every edit before storing it.
    val phoneNumber = remember { mutableStateOf("") }
    val authCode = remember { mutableStateOf("") }
    // Seeded from isAgree only on first composition, since remember has no key; a later change to
    // isAgree is ignored and only the checkbox toggles it.
    val agreedProtocol = remember { mutableStateOf(isAgree) }
    // Both validity flags start true, so no red border or error text shows before the user has
    // touched a field.
    val validPhoneNumber = remember { mutableStateOf(true) }
    val validAuthCode = remember { mutableStateOf(true) }

    // Despite their names, these are set to true once the field has been validated and never go
    // back to false, so they act as "has been checked" gates for showing errors.
    val phoneNumberFocus = remember { mutableStateOf(false) }
    val authCodeFocus = remember { mutableStateOf(false) }

    val scrollable = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollable),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(20.dp))

        // 应用logo与应用名称
        AppLogoHeader()

        // Phone edits drop non-digits before the length check. For example, pasting
        // "138-0013-8000" gives "13800138000" (11 digits), which is stored, while a 12-digit
        // result is rejected and the previous value kept.
        Spacer(Modifier.height(56.dp))

        // 手机号码输入框
        PhoneNumberInputField(
            phoneNumber = phoneNumber.value,
            onPhoneNumberChanged = { phoneNumber.value = it.filter { char -> char.isDigit() }.trim().takeIf { it.length <= 11 }?.trim() ?: phoneNumber.value },
            isValidPhoneNumber = validPhoneNumber.value,
            focusChanged = {
                phoneNumberFocus.value = true
                validPhoneNumber.value = isValidPhoneNumber(phoneNumber.value)
            },
            focusState = phoneNumberFocus.value
        )

        // Code edits longer than 6 characters are rejected and the old value is kept; non-digits
        // are not filtered here, only the Number keyboard discourages them.
        Spacer(Modifier.height(18.dp))

        // 验证码输入组件
        AuthCodeInputComponent(
            ttl = authCodeBean?.ttl,
            phoneNumber = phoneNumber.value,
            authCode = authCode.value,
            onAuthCodeChanged = { authCode.value = if (it.length <= 6) it else authCode.value },
            onGetCode = {
                validPhoneNumber.value = isValidPhoneNumber(phoneNumber.value)
                if (validPhoneNumber.value) {
                    // validPhoneNumber is refreshed from the current text before the code is sent.
                    sendCodeClick(phoneNumber.value)
                } else {
                    // The child only calls onGetCode when the text is exactly 11 characters, so
                    // this toast appears for an 11-digit number that does not start with "1".
                    ToastUtils.toast("请输入正确的手机号码")
                }
            },
            isValidAuthCode = validAuthCode.value,
            focusChanged = {
                authCodeFocus.value = true
                validAuthCode.value = authCode.value.isNotEmpty()
            },
            focusState = authCodeFocus.value
        )

        // 输入错误提示
        when {
            // when takes only the first true branch, so a phone error hides any code error until
            // the phone passes validation.
            !validPhoneNumber.value && phoneNumberFocus.value -> {
                Spacer(Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.text_login_phone_error),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp),
                    color = Color(0xFFFF4142).copy(0.8f),
                    fontSize = 12.sp
                )
            }

            // Shown only when the phone is valid or not yet checked, and the code was empty at its
            // last check.
            !validAuthCode.value && authCodeFocus.value -> {
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "请输入验证码",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 30.dp),
                    color = Color(0xFFFF4142).copy(0.8f),
                    fontSize = 12.sp
                )
            }
        }

        // Keeps at least 100dp between the inputs or error text and the login button.
        Spacer(Modifier.height(100.dp))

        Spacer(Modifier.weight(1f))

        // 登录按钮
        BaseBtnComponent(
            text = "登录",
            backgroundColor = Color(0xFFFCE300),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth()
                .aspectRatio(5.5972223f)
                .antiShakeClickable {
                    // Checks run in order: phone, then code, then agreement, stopping at the first
                    // failure. For example, "23800138000" sets validPhoneNumber false, shows the
                    // phone error and never checks the code.
                    val isValidPhone = isValidPhoneNumber(phoneNumber.value)
                    phoneNumberFocus.value = true
                    validPhoneNumber.value = isValidPhone
                    if (validPhoneNumber.value) {
                        // 手机验证证通过后才验证验证码
                        authCodeFocus.value = true
                        // Only emptiness is checked here; a 1-digit code passes and goes to
                        // loginClick.
                        validAuthCode.value = authCode.value.isNotEmpty()
                        if (validAuthCode.value) {

                            // 验证协议
                            if (agreedProtocol.value) {
                                // Receives the current text values; whether the code matches
                                // authCodeBean is not checked here.
                                loginClick(phoneNumber.value, authCode.value)
                            } else {
                                // Called instead of loginClick when the protocol is unchecked, so
                                // login only happens after agreement.
                                protocolTipCallBack()
                            }
                        }
                    }
                },
            color = Color.Black
        )

        Spacer(Modifier.height(10.dp))

        // 隐私协议
        BaseProtocolComponent(
            checked = agreedProtocol.value,
            modifier = Modifier
                .padding(horizontal = 30.dp)
                .fillMaxWidth(),
            onCheckListener = { agreedProtocol.value = !agreedProtocol.value },
            linkClick = { title, url -> linkClick(title.orEmpty(), url.orEmpty()) },
            annotatedString = {
                // 协议链接的SpanStyle
                val spanStyle = SpanStyle(
                    color = Color.Black,
                    fontWeight = FontWeight.SemiBold
                )
                buildAnnotatedString {
                    // The sentence is the read-agreement text plus the literal "APP", followed by
                    // two links; null title or url from a link click become empty strings before
                    // reaching linkClick.
                    append(stringResource(R.string.text_read_agreement) + "APP")

                    // The tag string separates this link from the privacy link, and the url comes
                    // from Constants at build time.
                    appendLink(
                        text = stringResource(R.string.private_protocol_03),
                        tag = "userProtocol",
                        url = Constants.agreement(),
                        spanStyle
                    )
                    // Joins the two protocol links with the localized "and" text.
                    append(stringResource(R.string.text_and))
                    appendLink(
                        text = stringResource(R.string.private_protocol_05),
                        tag = "privateProtocol",
                        url = Constants.privacy(),
                        spanStyle
                    )
                }
            }
        )

        // Bottom padding so the protocol text does not touch the end of the scroll area.
        Spacer(Modifier.height(30.dp))
    }
}

/**
 * Draws the left-aligned launcher icon, bold title and faded description, using the same 30dp side
 * inset as the input fields.
 */
@Composable
private fun AppLogoHeader() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A size of 84dp with 16dp padding leaves a 52dp drawing area, and ContentScale.Inside
        // only scales the image down, never up.
        Image(
            painter = painterResource(id = R.drawable.ic_launcher_ime_setting),
            contentDescription = "",
            modifier = Modifier
                .size(84.dp)
                .padding(16.dp),
            contentScale = ContentScale.Inside
        )
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = stringResource(id = R.string.text_login_phone_title),
            color = colorResource(id = R.color.color_FF212121),
            fontSize = 35.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(5.dp))
        // The same text color as the title at 34% alpha, so the description reads as secondary.
        Text(
            text = stringResource(id = R.string.text_login_phone_desc),
            color = colorResource(id = R.color.color_FF212121).copy(0.34f),
            fontSize = 14.sp,
        )
    }
}

/**
 * Stateless apart from a local focus tracker. The text field's own outline is made transparent, so
 * the border drawn by the modifier is the visible one. It turns red only when the number is
 * invalid and has been checked.
 */
@Composable
private fun PhoneNumberInputField(
    phoneNumber: String,
    onPhoneNumberChanged: (String) -> Unit,
    isValidPhoneNumber: Boolean,
    focusChanged: () -> Unit,
    focusState: Boolean
) {
    // Stores the previous focus value so onPhoneFocusChanged can tell a focus loss from other
    // focus events.
    val isFocused = remember { mutableStateOf(false) }

    OutlinedTextField(
        value = phoneNumber,
        onValueChange = onPhoneNumberChanged,
        modifier = Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth()
            .height(56.dp)
            .background(color = colorResource(R.color.color_FFFFFFFF), shape = RoundedCornerShape(8.dp))
            .border(1.dp, if (!isValidPhoneNumber && focusState) Color(0xFFFF4141) else colorResource(R.color.color_FF212121).copy(0.25f), RoundedCornerShape(8.dp))
            .onFocusChanged { onPhoneFocusChanged(focusChanged, isFocused, it) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
        textStyle = TextStyle(fontSize = 15.sp),
        placeholder = {
            Text(
                text = "手机号",
            )
        },
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = colorResource(R.color.color_00000000),  // 通过颜色透明来隐藏焦点边框
            unfocusedBorderColor = colorResource(R.color.color_00000000)
        ),
    )
}

/**
 * Fires focusChanged only on a focused-to-unfocused change. The first unfocused event after
 * composition and any gain of focus do nothing, so validation runs only when the user leaves the
 * field.
 */
private fun onPhoneFocusChanged(focusChanged: () -> Unit, focused: MutableState<Boolean>, focusState: FocusState) {
    val isFocused = focused.value
    focused.value = focusState.isFocused
    if (isFocused && !focusState.isFocused) {
        focusChanged()
    }
}

/**
 * Draws the code field, a divider and the get-code label in one bordered row. Tapping the label
 * runs a local countdown and asks the parent to send a code.
 */
@Composable
private fun AuthCodeInputComponent(
    ttl: Long?,
    phoneNumber: String,
    authCode: String,
    onAuthCodeChanged: (String) -> Unit,
    onGetCode: () -> Unit,
    isValidAuthCode: Boolean,
    focusChanged: () -> Unit,
    focusState: Boolean
) {
    // 获取验证码
    val isCountingDown = remember { mutableStateOf(false) }
    // Seeded from ttl only on first composition, since remember has no key, and reset to 60 after
    // each run. For example, with ttl = 120 the first countdown lasts 120 seconds and later ones
    // last 60.
    val countdown = remember { mutableLongStateOf(ttl ?: 60) }
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    val isFocused = remember { mutableStateOf(false) }
    // Red only when the code is empty at its last check and the field has been checked, matching
    // the phone field's rule.
    val borderColor =
        if (!isValidAuthCode && focusState) Color(0xFFFF4141) else colorResource(R.color.color_FF212121).copy(0.25f)


    // The row draws the shared background and border, while the inner field's outlines are
    // transparent, so the field and label look like one box.
    Row(
        modifier = Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth()
            .height(52.dp)
            .background(color = colorResource(R.color.color_FFFFFFFF), shape = RoundedCornerShape(8.dp))
            .border(1.dp, borderColor, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        OutlinedTextField(
            value = authCode,
            onValueChange = onAuthCodeChanged,
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .onFocusChanged { onAuthCodeFocusChanged(focusChanged, isFocused, it) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            textStyle = TextStyle(fontSize = 14.sp),
            placeholder = {
                Text(
                    text = "验证码",
                )
            },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Transparent,  // 通过颜色透明来隐藏焦点边框
                unfocusedBorderColor = Color.Transparent
            ),
        )

        // A 1dp-wide, 20dp-tall divider between the code text and the get-code label.
        Spacer(
            modifier = Modifier
                .width(1.dp)
                .height(20.dp)
                .background(color = colorResource(R.color.color_FF999999))
        )

        // Shows the remaining seconds while counting, for example "42秒", and the localized
        // get-code text otherwise.
        val code = if (isCountingDown.value) "${countdown.longValue}秒" else stringResource(R.string.text_get_code)

        // The label is dark only when tapping can do something, meaning it is not counting and the
        // text has 11 characters; otherwise it is drawn at half alpha.
        Text(
            text = code,
            modifier = Modifier
                .width(120.dp)
                .antiShakeClickable {
                    // The 11-character check here uses the live text, and the countdown starts
                    // only when the live text is a valid phone number.
                    if (!isCountingDown.value && phoneNumber.length == 11) {
                        // The countdown starts only for a valid number. onGetCode below still runs
                        // for any 11-character number, so the parent can show its toast for a
                        // number that does not start with "1".
                        if (isValidPhoneNumber(phoneNumber)) {
                            isCountingDown.value = true
                            // 更新UI
                            coroutineScope.launch {
                                // Decrements once per second. From 60 the label shows "60秒" down
                                // to "1秒"; the step that reaches 0 ends the loop and clears
                                // isCountingDown with no suspension between, so "0秒" never
                                // appears.
                                while (countdown.longValue > 0) {
                                    delay(1000)
                                    countdown.longValue = countdown.longValue - 1
                                }
                                isCountingDown.value = false
                                countdown.longValue = 60
                            }
                        }
                        // Runs on the same tap after the countdown is launched, so the countdown
                        // and the parent's send check both happen together.
                        onGetCode()
                    }
                },
            color = if (!isCountingDown.value && phoneNumber.length == 11) colorResource(R.color.color_FF212121) else colorResource(R.color.color_FF212121).copy(0.5f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Same transition rule as onPhoneFocusChanged: focusChanged runs only when focus moves from true
 * to false.
 */
private fun onAuthCodeFocusChanged(focusChanged: () -> Unit, focused: MutableState<Boolean>, focusState: FocusState) {
    val isFocused = focused.value
    focused.value = focusState.isFocused
    if (isFocused && !focusState.isFocused) {
        focusChanged()
    }
}

/**
 * Valid means exactly 11 characters with a leading "1". For example, "13800138000" is valid, while
 * "23800138000" and "1380013800" are not; other characters are not checked here.
 */
private fun isValidPhoneNumber(phone: String): Boolean {
    return phone.length == 11 && phone.startsWith("1")
}

/**
 * A preview with default arguments, so authCodeBean is null, the countdown starts from 60 and the
 * protocol starts checked.
 */
@Composable
@Preview
private fun PhoneLoginComponentPreview() {
    BaseLoginPage(2, {}) {
        PhoneLoginComponent(
            protocolTipCallBack = {},
            loginClick = { _, _ -> },
            sendCodeClick = {},
            linkClick = { _, _ -> }
        )
    }
}
