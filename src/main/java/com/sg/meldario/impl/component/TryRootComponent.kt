/*
 * Shows a try-out chat page. A scrolling column holds the title bar, the system tip message and
 * the user's messages, and a fixed 76.dp input row sits at the bottom. On first composition the
 * page focuses the text field and asks for the soft keyboard. It calls keyboardShowedCallBack once
 * the keyboard inset has been non-zero and unchanged for 300 ms. The input text is local state:
 * the keyboard's send action and the send button both pass it to sendCallBack and then clear it.
 * On layout, the window bounds of the text field and the rectangle that TrySystemTipComponent
 * reports are passed up through the two Rect callbacks.
 */
package com.sg.meldario.impl.component

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.sg.brisarex.components.TopBar
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.meldario.api.bean.ChatMessage
import com.sg.zalroren.R
import com.sg.beldelix.VestUtils
import kotlinx.coroutines.delay

@Composable
fun tryRootText() {
    Text(
        text = "",
        color = Color(0xFF6855FF),
        fontWeight = FontWeight.SemiBold,
        fontSize = 15.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        lineHeight = 15.sp
    )
}

/**
 * 功能说明：体验
 */
@Composable
internal fun TryRootComponent(
    message: ChatMessage,
    list: List<ChatMessage>? = null,
    copyCallBack: (String) -> Unit,
    toUseClick: () -> Unit,
    keyboardShowedCallBack: () -> Unit,
    copyRectCallBack: (Rect) -> Unit,
    contentEtRectCallBack: (Rect) -> Unit,
    sendCallBack: (String) -> Unit,
    onBackClick: () -> Unit = {},
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }

    // This runs after the first composition, when focusRequester is already attached to the text
    // field below. Requesting focus from a FocusRequester that is not yet attached to any modifier
    // throws, so the field must be composed in the same pass.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        // keyboardController can be null, and then only focus is requested.
        keyboardController?.show()
    }

    // 监听键盘状态
    val density = LocalDensity.current
    // The inset is read during composition, so any change to the keyboard's bottom inset
    // recomposes the page and restarts the effect below.
    val imeBottom = WindowInsets.ime.getBottom(density)
    // Each new imeBottom cancels the previous run. While the keyboard animates in, every
    // intermediate height restarts the 300 ms wait, so the callback fires only after the value
    // settles above 0. Closing the keyboard brings 0 and no callback.
    LaunchedEffect(imeBottom) {
        if (imeBottom > 0) {
            delay(300L)
            keyboardShowedCallBack()
        }
    }

    // ✅ 局部状态输入框内容
    var inputText by remember { mutableStateOf("") }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2F7FF))
            .statusBarsPadding()
    ) {
        // 滚动区
        Column(
            modifier = Modifier
                .padding(bottom = 76.dp) // 给输入框留位置
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            TopBar(
                "体验" + VestUtils.getAppName(),
                onBackClick
            )
            // copyRectCallBack is wrapped in a lambda that passes the Rect on unchanged.
            TrySystemTipComponent(message, copyCallBack, toUseClick, { rect -> copyRectCallBack(rect) })
            Spacer(modifier = Modifier.height(16.dp))
            // A 16.dp spacer goes between user messages but not after the last one. A null list
            // shows no messages.
            list?.forEachIndexed { index, userMessage ->
                TryUserComponent(userMessage)
                if (index != list.size - 1) {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }

        // 底部输入框
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .height(76.dp)
                .background(Color.White)
                .padding(horizontal = 10.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The field reads and writes the remembered inputText, so its contents survive
            // recomposition through remember.
            OutlinedTextField(
                value = inputText,
                onValueChange = { inputText = it },
                modifier = Modifier
                    .weight(1f)
                    .background(
                        Color(0xFFF6F8FB),
                        shape = RoundedCornerShape(6.dp)
                    )
                    .focusRequester(focusRequester)
                    .onGloballyPositioned {
                        // The bounds are reported on every layout pass, not only when they change.
                        contentEtRectCallBack(it.boundsInWindow())
                    },
                textStyle = TextStyle(
                    fontSize = 14.sp,
                    lineHeight = 20.sp // 控制行高，确保垂直居中
                ),
                placeholder = {
                    Text(
                        text = "请输入内容",
                        fontSize = 14.sp
                    )
                },
                shape = RoundedCornerShape(6.dp),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = colorResource(R.color.color_00000000),
                    unfocusedBorderColor = colorResource(R.color.color_00000000),
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(
                    onSend = {
                        sendCallBack(inputText)
                        inputText = ""
                    }
                ),
                singleLine = true
            )

            Spacer(modifier = Modifier.width(8.dp))

            Box(
                modifier = Modifier
                    .width(60.dp)
                    .fillMaxHeight()
                    .antiShakeClickable {
                        // This does the same as the keyboard's send action: the text goes to
                        // sendCallBack as typed, even when empty, and then the field clears.
                        sendCallBack(inputText)
                        inputText = ""
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "发送",
                    color = Color(0xFF212121),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

@Preview
@Composable
internal fun TryRootComponentPreview() {
    // Sample data for the preview: one system message with suggestions.
    val message = ChatMessage(
        id = "1",
        isFromUser = false,
        avatarRes = R.drawable.ic_launcher_ime_setting,
        message = "点击任意对话去粘贴，选择喜欢的方式去使用吧～",
        suggestions = listOf(
            "我有点累了",
            "我去洗澡了",
            "嗯嗯"
        )
    )

    // Three user messages that share the same id and text.
    val list = mutableListOf(
        ChatMessage(
            id = "1",
            isFromUser = true,
            avatarRes = R.drawable.ic_launcher_ime_setting,
            message = "点击任意对话去粘贴，选择喜欢的方式去使用吧～"
        ),
        ChatMessage(
            id = "1",
            isFromUser = true,
            avatarRes = R.drawable.ic_launcher_ime_setting,
            message = "点击任意对话去粘贴，选择喜欢的方式去使用吧～"
        ),
        ChatMessage(
            id = "1",
            isFromUser = true,
            avatarRes = R.drawable.ic_launcher_ime_setting,
            message = "点击任意对话去粘贴，选择喜欢的方式去使用吧～"
        ),
    )

    // Arguments are positional: after message and list, the seven lambdas fill copyCallBack
    // through onBackClick in declaration order.
    TryRootComponent(
        message,
        list,
        {},
        {},
        {},
        {},
        {},
        {},
        {},
    )
}
