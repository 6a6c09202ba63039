/*
 * Compose screens for a text-recognition flow: a camera page, a crop-preview page, a scanning page
 * with an optional error dialog, and a result page. Each page draws only from its parameters and
 * reports user actions through callbacks, so the caller owns navigation, torch state, the crop
 * area and the processing flag. The crop and scanning pages share OcrImageViewport, which sizes a
 * box to the image's aspect ratio, so the stretched image and the overlays drawn on it use one
 * coordinate space. CropOverlay keeps the crop as fractions of that box and sends each drag update
 * back through onCropChanged; it moves only when the caller passes the new area back in.
 */
package com.sg.brinelor.impl.ocr

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.gestures.detectDragGestures
import coil3.compose.AsyncImage
import com.sg.brisarex.components.VoicePlayComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brinelor.impl.vm.OcrUiState
import com.sg.zalroren.R
import kotlin.math.roundToInt

/**
 * Stacks the camera preview, a dark top gradient, the back button and a bottom action bar in one
 * Box. Later children draw above earlier ones, so the preview must stay first or it would cover
 * the controls.
 */
@Composable
fun OcrCameraPage(
  cameraController: OcrCameraController,
  isTorchOn: Boolean,
  onCameraReady: () -> Unit,
  onCameraError: (String) -> Unit,
  onBack: () -> Unit,
  onGallery: () -> Unit,
  onCapture: () -> Unit,
  onToggleTorch: () -> Unit,
) {
  Box(Modifier.fillMaxSize().background(Color.Black)) {
    // Readiness and error reports from the preview go straight to the caller's callbacks.
    OcrCameraPreview(cameraController, modifier = Modifier, onCameraReady, onCameraError)
    Box(
      Modifier
        .fillMaxWidth()
        .height(150.dp)
        .background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.7f), Color.Transparent))),
    )
    SimpleBackButton(Modifier.statusBarsPadding().padding(18.dp), onClick = onBack)
    Row(
      Modifier
        .align(Alignment.BottomCenter)
        .fillMaxWidth()
        .background(Color.Black.copy(alpha = 0.12f))
        .navigationBarsPadding()
        .padding(horizontal = 34.dp, vertical = 20.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.SpaceBetween,
    ) {
      CameraBottomAction(
        "\u9009\u56fe\u7247",
        { Icon(painter = painterResource(R.drawable.ic_image), contentDescription = null, tint = Color.Unspecified) },
        onGallery,
      )
      // The capture button uses antiShakeClickable from the shared utils, while the two side
      // actions use plain clickable.
      Box(
        Modifier
          .size(96.dp)
          .clip(CircleShape)
          .background(Color(0xFFFFE600))
          .antiShakeClickable { onCapture() },
        contentAlignment = Alignment.Center,
      ) {
        Icon(painter = painterResource(R.drawable.ic_camera), contentDescription = "Capture", tint = Color.Unspecified)
      }
      // Only the label follows isTorchOn; the icon is the same in both states.
      CameraBottomAction(
        if (isTorchOn) "\u5df2\u5f00\u542f" else "\u95ea\u5149\u706f",
        { Icon(painter = painterResource(R.drawable.ic_torch), contentDescription = null, tint = Color.Unspecified) },
        onToggleTorch,
      )
    }
  }
}

/**
 * The fixed 90dp width gives both side actions equal width, which keeps the capture button centred
 * under SpaceBetween.
 */
@Composable
private fun CameraBottomAction(
  label: String,
  icon: @Composable () -> Unit,
  onClick: () -> Unit,
) {
  Column(
    Modifier
      .width(90.dp)
      .clickable(onClick = onClick)
      .padding(vertical = 4.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    icon()
    Spacer(Modifier.height(8.dp))
    Text(label, color = Color.White, fontSize = 18.sp)
  }
}

/**
 * The image viewport takes the height left over by the hint text and the action row. While
 * isProcessing is true, all three actions ignore taps.
 */
@Composable
fun OcrCropPreviewPage(
  imageUri: String,
  aspectRatio: Float,
  cropArea: CropArea,
  isProcessing: Boolean,
  onCropChanged: (CropArea) -> Unit,
  onRetake: () -> Unit,
  onRotate: () -> Unit,
  onRecognize: () -> Unit,
) {
  Column(
    Modifier.fillMaxSize().background(Color.Black).statusBarsPadding().navigationBarsPadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // weight(1f) hands the viewport every bit of height the text and row do not use; the viewport
    // then shrinks inside that space to match the ratio.
    OcrImageViewport(aspectRatio = aspectRatio, modifier = Modifier.weight(1f)) {
      // FillBounds stretches the image to the viewport exactly. Because the viewport already has
      // the given ratio, crop fractions map straight onto image fractions, as long as aspectRatio
      // matches the image.
      AsyncImage(
        model = imageUri,
        contentDescription = "\u5f85\u88c1\u526a\u56fe\u7247",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds,
      )
      CropOverlay(cropArea, onCropChanged)
    }
    Text(
      "\u62d6\u62fd\u8fb9\u6846\u53ef\u88c1\u526a\u591a\u4f59\u90e8\u5206\uff0c\u8bc6\u522b\u66f4\u7cbe\u51c6",
      modifier = Modifier.padding(0.dp, 4.dp, 0.dp, 18.dp),
      color = Color(0xFFA8A8A8),
      fontSize = 17.sp,
    )
    Row(
      Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 16.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.SpaceBetween,
    ) {
      // One flag gates retake, recognize and rotate, so no edit or second request can start while
      // one is running.
      val enabled = !isProcessing
      PreviewAction(
        "\u91cd\u62cd",
        enabled,
        onRetake,
        { Icon(painter = painterResource(R.drawable.ic_retake), contentDescription = null, tint = Color.Unspecified) },
      )
      // weight(1f) lets the recognize button fill the space between the two 70dp side actions. It
      // shows dark grey while processing and is layered with the highlight colour through then
      // otherwise.
      Box(
        Modifier
          .weight(1f)
          .height(64.dp)
          .clip(RoundedCornerShape(34.dp))
          .background(if (isProcessing) Color.DarkGray else Color.Transparent)
          .then(if (!isProcessing) Modifier.background(Color(0xFFFFE600)) else Modifier)
          .clickable(enabled = enabled, onClick = onRecognize),
        contentAlignment = Alignment.Center,
      ) {
        Text(if (isProcessing) "\u5904\u7406\u4e2d" else "\u8bc6\u522b", color = Color.White, fontSize = 26.sp)
      }
      PreviewAction(
        "\u65cb\u8f6c",
        enabled,
        onRotate,
        { Icon(painter = painterResource(R.drawable.ic_rotate), contentDescription = null, tint = Color.Unspecified) },
      )
    }
  }
}

/**
 * Places the label under the icon; taps are ignored when enabled is false.
 */
@Composable
private fun PreviewAction(
  label: String,
  enabled: Boolean = true,
  onClick: () -> Unit,
  icon: @Composable () -> Unit,
) {
  Column(
    Modifier.width(70.dp).clickable(enabled = enabled, onClick = onClick),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    icon()
    Spacer(Modifier.height(5.dp))
    Text(label, color = Color.White, fontSize = 19.sp)
  }
}

/**
 * Shows the image with corner marks and a moving glow while recognition runs. A non-null
 * errorMessage stops the glow, dims the status text and lays a dialog and a round close button
 * over the page.
 */
@Composable
fun OcrScanningPage(
  imageUri: String,
  aspectRatio: Float = 1f,
  errorMessage: String? = null,
  onChooseAgain: () -> Unit,
  onCancel: () -> Unit,
) {
  Box(Modifier.fillMaxSize().background(Color.Black).statusBarsPadding().navigationBarsPadding()) {
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
      OcrImageViewport(aspectRatio = aspectRatio, modifier = Modifier.weight(1f)) {
        AsyncImage(
          model = imageUri,
          contentDescription = "\u8bc6\u522b\u4e2d\u7684\u56fe\u7247",
          modifier = Modifier.fillMaxSize(),
          contentScale = ContentScale.FillBounds,
        )
        ScanCorners()
        // The glow animation runs only while there is no error.
        if (errorMessage == null) ScanGlow()
      }
      Spacer(Modifier.height(139.dp))
      Text(
        "\u6587\u5b57\u8bc6\u522b\u4e2d",
        modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 32.dp),
        color = if (errorMessage == null) Color.White else Color(0xFF555555),
        fontSize = 22.sp,
      )
    }
    // The dialog is a later child of the outer Box than the Column, so it draws over the image and
    // status text.
    if (errorMessage != null) {
      Column(
        Modifier
          .align(Alignment.Center)
          .fillMaxWidth()
          .padding(horizontal = 40.dp)
          .clip(RoundedCornerShape(7.dp))
          .background(Color.White)
          .padding(horizontal = 30.dp, vertical = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        Text("\u8bc6\u522b\u5931\u8d25", color = Color(0xFF222222), fontSize = 27.sp)
        Spacer(Modifier.height(18.dp))
        Text(
          "\u8bc6\u522b\u5931\u8d25\u6216\u672a\u8bc6\u522b\u5230\u6587\u5b57",
          color = Color(0xFF999999),
          fontSize = 18.sp,
          textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(24.dp))
        Box(
          Modifier
            .fillMaxWidth()
            .height(58.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFFFFE600))
            .clickable(onClick = onChooseAgain),
          contentAlignment = Alignment.Center,
        ) {
          Text("\u91cd\u65b0\u9009\u62e9", color = Color.White, fontSize = 23.sp)
        }
      }
      // The close button sits 220dp below the Box centre, a fixed distance that does not follow
      // the dialog's height.
      Box(
        Modifier
          .align(Alignment.Center)
          .offset(y = 220.dp)
          .size(48.dp)
          .border(2.dp, Color.White, CircleShape)
          .clickable(onClick = onCancel),
        contentAlignment = Alignment.Center,
      ) {
        Text("×", color = Color.White, fontSize = 35.sp, fontWeight = FontWeight.Light)
      }
    }
  }
}

/**
 * The same formattedText string is displayed, passed to onRead and passed to onCopy.
 */
@Composable
fun OcrResultPage(
  state: OcrUiState.Success,
  isPlaying: Boolean,
  onBack: () -> Unit,
  onClose: () -> Unit,
  onRead: (String) -> Unit,
  onCopy: (String) -> Unit,
) {
  val formattedText = state.formattedText
  Column(
    Modifier.fillMaxSize().background(Color.White).statusBarsPadding().navigationBarsPadding(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    Box(Modifier.fillMaxWidth().height(62.dp), contentAlignment = Alignment.TopStart) {
      SimpleBackButton(Modifier.align(Alignment.CenterStart).padding(start = 18.dp), color = Color.Black, onClick = onBack)
      Text("\u8bc6\u522b\u7ed3\u679c", modifier = Modifier.align(Alignment.Center), color = Color.Black, fontSize = 25.sp)
      Text(
        "\u5173\u95ed",
        modifier = Modifier.align(Alignment.CenterEnd).clickable(onClick = onClose).padding(18.dp),
        color = Color.Black,
        fontSize = 20.sp,
      )
    }
    // weight(1f) gives the text the height between the header and the action row, and
    // verticalScroll lets longer text scroll there. Padding placed after verticalScroll sits
    // inside the scrolled content.
    Text(
      text = formattedText,
      modifier = Modifier
        .weight(1f)
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
        .padding(horizontal = 18.dp, vertical = 10.dp),
      color = Color(0xFF222222),
      fontSize = 20.sp,
      lineHeight = 30.sp,
    )
    Spacer(Modifier.fillMaxWidth().height(1.dp).background(Color(0xFFF0F0F0)))
    Row(
      Modifier.fillMaxWidth().padding(vertical = 15.dp),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
      // onRead is wired both into VoicePlayComponent's own callback and into the surrounding
      // column's click, each time with the same text. isPlaying is only handed to that component.
      ResultAction("\u6717\u8bfb\u6587\u5b57", {
        VoicePlayComponent(Modifier.size(35.dp), isPlaying) { onRead(formattedText) }
      }) { onRead(formattedText) }
      ResultAction("\u590d\u5236\u6587\u5b57", { CopyIcon() }) { onCopy(formattedText) }
    }
  }
}

/**
 * A 105dp column with the icon above the label; the whole column takes the click through
 * antiShakeClickable.
 */
@Composable
private fun ResultAction(
  label: String,
  icon: @Composable () -> Unit,
  onClick: () -> Unit,
) {
  Column(
    Modifier.width(105.dp).antiShakeClickable { onClick() },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    icon()
    Spacer(Modifier.height(7.dp))
    Text(label, color = Color.Black, fontSize = 17.sp)
  }
}

/**
 * Centres the largest box with the given width-to-height ratio that fits the padded space. For
 * example, 300x400dp of space with ratio 1.5 gives 300x200; with ratio 0.5 it gives 200x400.
 */
@Composable
private fun OcrImageViewport(
  aspectRatio: Float,
  modifier: Modifier = Modifier,
  content: @Composable BoxScope.() -> Unit,
) {
  BoxWithConstraints(
    modifier.fillMaxWidth().padding(horizontal = 28.dp, vertical = 14.dp),
    contentAlignment = Alignment.Center,
  ) {
    // Fall back to a square viewport when the ratio is not a usable positive number.
    val safeRatio = aspectRatio.takeIf { it.isFinite() && it > 0f } ?: 1f
    // When the space is proportionally wider than the image, height is the limit and the width
    // comes from it; otherwise the width fills and the height follows. With 300x400 and ratio 0.5,
    // 0.75 > 0.5, so the width is 400 × 0.5 = 200.
    val fitWidth = maxWidth / maxHeight > safeRatio
    val width = if (fitWidth) maxHeight * safeRatio else maxWidth
    val height = width / safeRatio
    Box(
      Modifier.width(width).height(height),
      contentAlignment = Alignment.TopStart,
    ) {
      // Content is aligned TopStart inside the sized box, so overlays share its origin with the
      // image.
      content()
    }
  }
}

/**
 * The area holds fractions from 0 to 1 of the container. The canvas dims everything outside it and
 * draws a frame with corner brackets, and four 44dp boxes act as drag handles at its corners.
 */
@Composable
private fun CropOverlay(
  area: CropArea,
  onCropChanged: (CropArea) -> Unit,
) {
  // Measured in pixels; it stays zero until the first layout pass, which the drag handler checks
  // for.
  var containerSize by remember { mutableStateOf(IntSize.Zero) }
  // pointerInput is keyed only on the handle and the container size, so the gesture does not
  // restart on each area change. These states let it read the latest area and callback; otherwise
  // each drag step would add to the area from when the gesture began.
  val currentCropArea by rememberUpdatedState(area)
  val currentOnCropChanged by rememberUpdatedState(onCropChanged)
  Box(Modifier.fillMaxSize().onSizeChanged { containerSize = it }) {
    Canvas(Modifier.fillMaxSize()) {
      // Converts fractions to pixels, e.g. left 0.1 on a 500px-wide canvas is 50px.
      val left = area.left * size.width; val top = area.top * size.height
      val right = area.right * size.width; val bottom = area.bottom * size.height
      val mask = Color.Black.copy(alpha = 0.48f)
      // Four rects cover the band above, the band below, and the left and right strips between top
      // and bottom. This leaves the crop rect clear without painting any pixel twice.
      drawRect(mask, size = Size(size.width, top)); drawRect(mask, Offset(0f, bottom), Size(size.width, size.height - bottom))
      drawRect(mask, Offset(0f, top), Size(left, bottom - top)); drawRect(mask, Offset(right, top), Size(size.width - right, bottom - top))
      drawRect(Color.White.copy(alpha = 0.6f), Offset(left, top), Size(right - left, bottom - top), style = Stroke(1.dp.toPx()))
      val w = 34.dp.toPx(); val t = 5.dp.toPx()
      // Draws two lines from (x, y); the signs of dx and dy point each bracket inward from its
      // corner.
      fun corner(x: Float, y: Float, dx: Float, dy: Float) { drawLine(Color.White, Offset(x, y), Offset(x + dx * w, y), t, StrokeCap.Square); drawLine(Color.White, Offset(x, y), Offset(x, y + dy * w), t, StrokeCap.Square) }
      corner(left, top, 1f, 1f); corner(right, top, -1f, 1f); corner(left, bottom, 1f, -1f); corner(right, bottom, -1f, -1f)
    }
    // Each handle takes its centre from the left or right edge and the top or bottom edge that its
    // corner names.
    CropHandle.entries.forEach { handle ->
      val left = if (handle == CropHandle.TOP_LEFT || handle == CropHandle.BOTTOM_LEFT) area.left else area.right
      val top = if (handle == CropHandle.TOP_LEFT || handle == CropHandle.TOP_RIGHT) area.top else area.bottom
      Box(
        Modifier
          .offset {
            val centerX = containerSize.width * left
            val centerY = containerSize.height * top
            // The offset lambda runs at placement time, so the handle follows area changes without
            // extra layout work. Subtracting half of the 44dp size centres it on the corner.
            IntOffset((centerX - 22.dp.toPx()).roundToInt(), (centerY - 22.dp.toPx()).roundToInt())
          }
          .size(44.dp)
          .pointerInput(handle, containerSize) {
            detectDragGestures { change, drag ->
              change.consume()
              // Without this check, the divisions below would divide by zero before the first
              // layout.
              if (containerSize.width == 0 || containerSize.height == 0) return@detectDragGestures
              // Converts the pixel drag into a fraction, e.g. 50px on a 500px-wide container is
              // 0.1.
              val dx = drag.x / containerSize.width
              val dy = drag.y / containerSize.height
              val a = currentCropArea
              // Opposite edges always stay at least 12% of the image apart.
              val updated = when (handle) {
                // With left 0.1 and right 0.3, a dx of -0.2 clamps left to 0, and a dx of +0.2
                // clamps it to 0.18. coerceIn throws on an empty range, so the incoming area must
                // already keep its edges that far apart and inside 0..1.
                CropHandle.TOP_LEFT -> a.copy(left = (a.left + dx).coerceIn(0f, a.right - .12f), top = (a.top + dy).coerceIn(0f, a.bottom - .12f))
                CropHandle.TOP_RIGHT -> a.copy(right = (a.right + dx).coerceIn(a.left + .12f, 1f), top = (a.top + dy).coerceIn(0f, a.bottom - .12f))
                CropHandle.BOTTOM_LEFT -> a.copy(left = (a.left + dx).coerceIn(0f, a.right - .12f), bottom = (a.bottom + dy).coerceIn(a.top + .12f, 1f))
                CropHandle.BOTTOM_RIGHT -> a.copy(right = (a.right + dx).coerceIn(a.left + .12f, 1f), bottom = (a.bottom + dy).coerceIn(a.top + .12f, 1f))
              }
              // The overlay redraws only when the caller passes the updated area back as area.
              currentOnCropChanged(updated)
            }
          },
      )
    }
  }
}


/**
 * The padding comes after clickable, so the padded space around the glyph also takes taps.
 */
@Composable
private fun SimpleBackButton(
  modifier: Modifier,
  color: Color = Color.White,
  onClick: () -> Unit,
) {
  Text(
    "‹",
    modifier = modifier.clickable(onClick = onClick).padding(horizontal = 8.dp),
    color = color,
    fontSize = 48.sp,
    fontWeight = FontWeight.Light,
  )
}

@Composable
internal fun CopyIcon() {
  Text("\u25a3", fontSize = 28.sp)
}

/**
 * Draws corner brackets at the four edges of the viewport, pointing inward.
 */
@Composable
private fun ScanCorners() {
  Canvas(Modifier.fillMaxSize()) {
    val cornerSize = 28.dp.toPx(); val stroke = 5.dp.toPx()
    fun corner(x: Float, y: Float, dx: Float, dy: Float) {
      drawLine(Color.White, Offset(x, y), Offset(x + dx * cornerSize, y), stroke)
      drawLine(Color.White, Offset(x, y), Offset(x, y + dy * cornerSize), stroke)
    }
    corner(0f, 0f, 1f, 1f); corner(size.width, 0f, -1f, 1f)
    corner(0f, size.height, 1f, -1f); corner(size.width, size.height, -1f, -1f)
  }
}

/**
 * progress moves linearly from 0 to 1 over 1700ms, then back, and repeats without end.
 */
@Composable
private fun ScanGlow() {
  val transition = rememberInfiniteTransition("ocrScan")
  val progress by transition.animateFloat(
    initialValue = 0f,
    targetValue = 1f,
    animationSpec = infiniteRepeatable(tween(1_700, easing = LinearEasing), RepeatMode.Reverse),
    label = "scanProgress",
  )
  Canvas(Modifier.fillMaxSize()) {
    val glowHeight = 80.dp.toPx()
    // y travels from glowHeight to height minus glowHeight, so the band stays inside the image.
    // For a height of 1000px and a glowHeight of 200px, y runs from 200 to 800. If the height is
    // below twice glowHeight, the travel clamps to 0 and y stays at glowHeight.
    val y = glowHeight + (size.height - glowHeight * 2).coerceAtLeast(0f) * progress
    drawRect(
      Brush.verticalGradient(listOf(Color.Transparent, Color(0x553EDDD0), Color(0xAA9FFFEF), Color.Transparent), startY = y - glowHeight, endY = y + glowHeight),
      topLeft = Offset(0f, y - glowHeight),
      size = Size(size.width, glowHeight * 2),
    )
  }
}

/**
 * Renders the result page with a sample Success state, playback off and no-op callbacks.
 */
@Preview
@Composable
fun OcrScanningPagePreview() = OcrResultPage(
  OcrUiState.Success("https://picsum.photos/200/300", "This is a sample text for preview."),
  false,
  {},
  {},
  {},
  {},
)
