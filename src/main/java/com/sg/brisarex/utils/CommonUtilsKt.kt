/*
 * Standalone helpers for a Compose Android app: debounced clicks, annotated text with link ranges
 * and lookup of those ranges by offset, launching or detecting apps through PackageManager, number
 * formatting, phone masking, and drawing modifiers for blur, dashed borders and shadows. The three
 * shadow modifiers share one technique: a round rect covering the component is drawn with a fully
 * transparent paint that carries a framework shadow layer, so only the shadow shows behind the
 * content. appendLink and findAnnotationAt pair up, but lookup only recognises five fixed tags. No
 * state is shared between functions.
 */
package com.sg.brisarex.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * composed gives each use site its own remembered timestamp, so two buttons using this modifier
 * debounce independently.
 */
fun Modifier.antiShakeClickable(
    debounceTime: Long = 500L,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    // 使用Composable函数来管理点击时间状态
    val lastClickTime = remember { mutableLongStateOf(0L) }
    val interactionSource = remember { MutableInteractionSource() }


    clickable(
        interactionSource = interactionSource,
        indication = null, // 移除水波纹效果
        enabled = enabled,
        onClick = remember(debounceTime, onClick) {
            {
                // The comparison is strict and starts from 0, so the first click always passes.
                // With debounceTime 500 and a last accepted click at 1000, a click at 1400 or 1500
                // is dropped and one at 1501 runs. The remembered lambda is rebuilt when onClick
                // changes, but lastClickTime survives that.
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime.longValue > debounceTime) {
                    lastClickTime.longValue = currentTime
                    onClick()
                }
            }
        }
    )
}

fun AnnotatedString.Builder.appendHighlight(text: String, style: SpanStyle) {
    withStyle(style = style) { append(text) }
}

fun AnnotatedString.Builder.appendLink(
    text: String,
    tag: String,
    url: String,
    style: SpanStyle
) {
    withStyle(style = style) {
        // start is read before append, so the annotation covers exactly the text appended next;
        // appending first would shift the range past it.
        addStringAnnotation(
            tag = tag,
            annotation = url,
            start = length,
            end = length + text.length
        )
        append(text)
    }
}

fun launcherApp(
    context: Context?,
    packageName: String,
    extraKey: String? = null,
    extraValue: String? = null,
): Boolean {
    // A null context returns false without touching PackageManager.
    if (context == null) return false
    return try {
        // No installed package or no launcher activity gives a null intent, and the early return
        // makes the whole function return false.
        val launchIntent =
            context.packageManager.getLaunchIntentForPackage(packageName)
                ?: return false
        launchIntent.apply {
            // NEW_TASK is required when the context is not an Activity, such as an application
            // context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // The extra is added only when both key and value are non-null.
            if (extraKey != null && extraValue != null) {
                putExtra(extraKey, extraValue)
            }
        }
        context.startActivity(launchIntent)
        true
    } catch (e: Exception) {
        // Any failure while starting, such as a missing activity or a security error, is logged
        // and reported as false.
        e.printStackTrace()
        false
    }
}

/**
 * Locale.ENGLISH fixes '.' as the separator whatever the device locale. For example, 3.14159f
 * gives "3.14" and 2f gives "2.00".
 */
val Float.toTwoDecimalSrc: String
    get() = String.format(Locale.ENGLISH, "%.2f", this)

/**
 * 格式化为两位小数，去掉无效的 0
 * @param this@goneZero 需要格式化的数值
 */
fun Any.goneZero(): String {

    // Only a string form of exactly "0" takes this shortcut; 0.0 prints "0.0" and goes through
    // formatting.
    if (this.toString() == "0") {
        return 0.toString()
    }

    return try {
        // "#.00" always writes two decimals and no grouping, and needs no integer digit, so 0.5
        // gives ".50", which BigDecimal still parses. For 5 the result is "5.00", then 5. For 50,
        // stripTrailingZeros yields 5E+1, and toPlainString turns it back into "50". 0.001 formats
        // as ".00", has signum 0 and returns "0". A non-number makes format throw, and the catch
        // returns "0".
        val df = DecimalFormat("#.00").apply {
            // Forcing '.' keeps the formatted text parseable by toBigDecimal in locales that use a
            // comma.
            decimalFormatSymbols = DecimalFormatSymbols().apply {
                decimalSeparator = '.'
            }
        }

        df.format(this)
            .toBigDecimal()
            .takeIf { it.signum() != 0 } // 检查是否为0
            ?.stripTrailingZeros()
            ?.toPlainString()
            ?: BigDecimal.ZERO.toPlainString()  // 处理0的情况

    } catch (e: Exception) {
        0.toString()
    }

}

/**
 * 统一的文本-标注查询工具
 */
fun AnnotatedString.findAnnotationAt(offset: Int): Pair<String, String>? = try {
    // Tags are tried in list order and the first annotation covering offset wins. The result pairs
    // the annotation item (the url from appendLink) with the annotated text. The range check keeps
    // subSequence within bounds.
    listOf(
        "privateProtocol",
        "userProtocol",
        "authClause",
        "vipProtocol",
        "autoPayProtocol"
    ).firstNotNullOfOrNull { tag ->
        this.getStringAnnotations(tag, offset, offset + 1)
            .firstOrNull()
            ?.takeIf { it.start >= 0 && it.end >= 0 && it.start <= it.end && it.end <= length }
            ?.let { it.item to subSequence(it.start, it.end).toString() }
    }
} catch (e: Exception) {
    // Any failure during lookup is treated as no annotation at the offset.
    null
}

fun Modifier.gaussianBlur(
    radius: Dp = 15.dp,
): Modifier{
    // Modifier.blur only takes effect from Android 12 (API 31), so older devices get the modifier
    // back unchanged and show no blur.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        this.blur(radius)
    } else {
        this
    }
}
/**
 * 给一个 Modifier 添加底部阴影效果
 *
 * @param color 阴影颜色（自动提取 alpha）
 * @param borderRadius 圆角半径
 * @param offsetY 阴影 Y 偏移（向下）
 * @param blurRadius 阴影模糊半径
 *
 * 使用例子：
 * ```
 * Box(modifier = Modifier.bottomShadow())
 * ```
 */
fun Modifier.bottomShadow(
    color: Color = Color.Black.copy(alpha = 0.1f), // 阴影颜色（自动提取 alpha）
    borderRadius: Dp = 0.dp,                       // 圆角半径
    offsetY: Dp = 4.dp,                            // 阴影 Y 偏移（向下）
    blurRadius: Dp = 8.dp                          // 阴影模糊半径
) = drawBehind {
    val shadowColor = color.toArgb()
    // The fill is fully transparent, so the rect itself is invisible and only its shadow layer is
    // painted.
    val transparent = color.copy(alpha = 0f).toArgb()

    drawContext.canvas.let { canvas ->
        val paint = Paint().apply {
            val framework = asFrameworkPaint()
            framework.color = transparent
            // dx is 0 and dy is offsetY, so the blurred shadow extends below the bounds;
            // drawBehind keeps the content on top of it.
            framework.setShadowLayer(
                blurRadius.toPx(),
                0f,
                offsetY.toPx(),
                shadowColor
            )
        }

        canvas.drawRoundRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            radiusX = borderRadius.toPx(),
            radiusY = borderRadius.toPx(),
            paint = paint
        )
    }
}
/**
 * 虚线边框修饰符
 * @param [strokeWidth] 虚线宽度
 * @param [color] 虚线颜色
 * @param [dashWidth] 虚线每段长度
 * @param [gapWidth] 虚线间隔长度
 * @param [shape] 形状默认矩形
 * @return [Modifier]
 */
fun Modifier.dashedBorder(
    strokeWidth: Dp,
    color: Color,
    dashWidth: Dp = 4.dp,
    gapWidth: Dp = 4.dp,
    shape: Shape = RectangleShape
) =
    drawWithContent {
        // Content is drawn first so the dashed outline paints over it.
        drawContent()

        // 绘制虚线边框
        val strokeWidthPx = strokeWidth.toPx()
        // The dash pattern is dash on, gap off. With the defaults at density 2, that is 8px on and
        // 8px off, starting at phase 0.
        val dashWidthPx = dashWidth.toPx()
        val gapWidthPx = gapWidth.toPx()
        // 创建虚线路径效果
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashWidthPx, gapWidthPx), 0f)
        // 获取形状轮廓
        val outline = shape.createOutline(size, layoutDirection, this)
        // 绘制虚线边框
        drawOutline(
            outline = outline,
            color = color,
            style = Stroke(
                width = strokeWidthPx,
                pathEffect = pathEffect
            )
        )
    }

/**
 * 右下阴影修饰符
 * @param [color] 阴影颜色
 * @param [borderRadius] 边框半径
 * @param [offsetX] X 轴阴影偏移
 * @param [offsetY] Y 轴阴影偏移
 * @param [blurRadius] 模糊
 * @return [Modifier]
 */
fun Modifier.bottomEndShadow(
    color: Color = Color.Black.copy(alpha = 0.1f),
    borderRadius: Dp = 0.dp,     // 圆角半径（支持动态调整）
    offsetX: Dp = 4.dp,          // 阴影X轴偏移（支持动态调整）
    offsetY: Dp = 4.dp,          // 阴影Y轴偏移
    blurRadius: Dp = 8.dp        // 阴影模糊半径
) = drawBehind {
    // 解构颜色值
    val shadowColor = color.toArgb()
    val transparentColor = color.copy(alpha = 0f).toArgb()
    // 获取绘图画布
    val canvas = drawContext.canvas
    // nativeCanvas is the same Compose Canvas under another name; the drawing below goes through
    // it.
    val nativeCanvas = canvas
    // 创建底层阴影画笔（透明填充+阴影层）
    val shadowPaint = Paint().apply {
        this.asFrameworkPaint().apply {
            // The shadow here is offset on both axes, and positive offsets push it toward the
            // bottom-right corner.
            this.color = transparentColor // 画笔本身不绘制，仅提供阴影
            setShadowLayer(
                blurRadius.toPx(),  // 模糊半径（像素）
                offsetX.toPx(),     // X轴偏移量（像素，正值向右）
                offsetY.toPx(),     // Y轴偏移量（像素，正值向下）
                shadowColor         // 阴影颜色
            )
        }
    }

    // 绘制阴影圆角矩形（作为底层）
    nativeCanvas.drawRoundRect(
        left = 0f,
        top = 0f,
        right = size.width,   // 使用当前组件宽度
        bottom = size.height, // 使用当前组件高度
        radiusX = borderRadius.toPx(),
        radiusY = borderRadius.toPx(),
        paint = shadowPaint
    )
}

/**
 * 顶部阴影
 * @param [color] 阴影颜色
 * @param [borderRadius] 边框半径
 * @param [offsetY] 偏移
 * @param [blurRadius] 模糊
 * @return [Modifier]
 */
fun Modifier.topShadow(
    color: Color = Color.Black.copy(alpha = 0.1f),
    borderRadius: Dp = 0.dp,
    offsetY: Dp = 4.dp,
    blurRadius: Dp = 8.dp
) = drawBehind {

    val shadowColor = color.toArgb()
    val transparentColor = color.copy(alpha = 0f).toArgb()

    drawContext.canvas.let { canvas ->
        val paint = Paint().apply {
            val fwPaint = asFrameworkPaint()
            fwPaint.color = transparentColor
            // Negating offsetY lifts the shadow above the component; 4dp at density 3 gives dy =
            // -12px.
            fwPaint.setShadowLayer(
                blurRadius.toPx(),
                0f,
                -offsetY.toPx(),      // 负值 = 向上
                shadowColor
            )
        }
        canvas.drawRoundRect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
            radiusX = borderRadius.toPx(),
            radiusY = borderRadius.toPx(),
            paint = paint
        )
    }
}
fun isInstalledAlipay(context: Context):Boolean{
    return try {
        // getPackageInfo throws when the package is absent, and every exception maps to false. On
        // Android 11 and later the result also depends on whether that package is visible to this
        // app.
        context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
        true
    } catch (e: Exception) {
        false
    }
}
/**
 * 判断是否安装了微信
 * @return Boolean 是否安装了微信
 */
fun isInstalledWechat(context: Context): Boolean {
    return try {
        // This uses the same check as the Alipay one, with the same exception-to-false mapping.
        context.packageManager.getPackageInfo("com.tencent.mm", 0)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * 关于手机号掩码
 * @return String 手机号隐藏中间四位
 */
fun maskPhoneNumber(phone: String?): String? {
    try {
        return phone?.let {
            // Only strings of exactly 11 characters are masked, keeping characters 0–2 and 7–10,
            // so "13812345678" becomes "138****5678". Other lengths come back unchanged, null
            // stays null, and digits are not checked.
            if (it.length == 11) {
                it.take(3) + "****" + it.substring(7)
            } else {
                phone
            }
        }
    } catch (e: Exception) {
        return phone
    }
}
