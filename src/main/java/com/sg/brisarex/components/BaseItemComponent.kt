package com.sg.brisarex.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.utils.antiShakeClickable
import org.sg.support.ComposeHelpers

/**
 * 通用列表项组件
 *
 * 结构：前缀区（图标 / CheckBox） + 标题 + 尾部区（文字 / Switch / 进入箭头）
 *
 * 默认高度 50dp、白色圆角背景、水平内边距 14dp。
 * 使用 [antiShakeClickable] 自动防抖。
 *
 * @param title          列表项标题文本
 * @param fontSize       标题字号，默认 18sp
 * @param fontWeight     标题字重，默认粗体
 * @param modifier       外部 Modifier（尺寸、背景、边框等由调用方决定）
 * @param onClick        点击回调（为 null 时不可点击）
 * @param leading        前缀内容区（图标、CheckBox 等）
 * @param trailing       尾部内容区（文字、Switch、箭头等）
 */
@Composable
fun BaseItemComponent(
    title: String,
    fontSize: TextUnit = 18.sp,
    fontWeight: FontWeight = FontWeight.Bold,
    modifier: Modifier = ComposeHelpers.roundedBackground(8,Modifier
        .fillMaxWidth()
        .height(50.dp)
        .padding(
        horizontal = 14.dp,
        vertical = 0.dp
    ), Color.White)
        .padding(
            horizontal = 14.dp,
            vertical = 0.dp
        ),
    onClick: (() -> Unit)? = null,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null
) {
    // 如果 onClick 不为 null，则在组件内部负责使用 antiShakeClickable
    val clickModifier = if (onClick != null) {
        // Keyed on onClick, so the same wrapper lambda is reused across recompositions until a
        // different onClick is passed.
        Modifier.antiShakeClickable(onClick = remember(onClick) { { onClick() } })
    } else {
        // With no onClick, the empty Modifier adds nothing and the item takes no clicks.
        Modifier
    }

    // 构建最终使用的 Modifier：调用方传入的 modifier + 防抖点击
    val finalModifier = modifier.then(clickModifier)

    // 外层 Box，内容靠左垂直居中
    Box(modifier = finalModifier, contentAlignment = Alignment.CenterStart) {
        // The Row fills the Box width so the weighted Spacer below has room to push trailing to
        // the right edge; the Box's CenterStart alignment centers the Row vertically.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // 前缀图标 / CheckBox
            leading?.invoke()
            // This 10dp gap is added even when leading is null, so the title always starts 10dp
            // inside the padded edge.
            Spacer(modifier = Modifier.width(10.dp))
            // 标题
            Text(
                text = title,
                color = Color(0xFF191919),
                fontSize = fontSize,
                fontWeight = fontWeight
            )
            // 撑满剩余空间，把尾部内容推到右侧
            Spacer(modifier = Modifier.weight(1f))
            // 尾部内容（文字 / Switch / 箭头）
            trailing?.invoke()
        }
    }
}
