package com.sg.meldario.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sg.brisarex.utils.toPx
import com.sg.zalroren.R

import org.sg.support.StepCallbacks

@Composable
fun GuideOverlayComponent(
    currentStep : Int,
    step1Rect: Rect? = null,
    step2Rect: Rect? = null,
    step3Rect: Rect? = null,
    step4Rect: Rect? = null,
    step4Rect2: Rect? = null,
    step5Rect: Rect? = null,
    rectClickCallBack : ()->Unit,
    onNextStep : (Int)->Unit
) {
    // Steps outside 1..5 (including 6) give a null rect, so taps never count as hitting a
    // highlight. In step 4 only step4Rect is tested; step4Rect2 is only passed on for drawing.
    val rect = when (currentStep) {
        1 -> step1Rect
        2 -> step2Rect
        3 -> step3Rect
        4 -> step4Rect
        5 -> step5Rect
        else -> null
    }
    // 遮罩层左上角在窗口坐标下的位置
    val componentPosition: MutableState<Offset> = remember {
        mutableStateOf(Offset.Zero)
    }
    // 遮罩层在根布局中的 Y 偏移
    val overlayOffsetY: MutableState<Float> = remember {
        mutableStateOf(0f)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f))
            .onGloballyPositioned { coordinates ->
                componentPosition.value = coordinates.positionInWindow()
                // The Y offset in the root is stored separately because the tap handler adds it on
                // top of the window position.
                val positionInRoot = coordinates.positionInRoot()
                overlayOffsetY.value = positionInRoot.y
            }
            .pointerInput(rect, componentPosition.value, overlayOffsetY.value) {
                // Every tap reaches StepCallbacks.advance with the current step, inside the
                // highlight or not; rectClickCallBack only fires for taps inside it. For example,
                // with the overlay at window x 0, a tap at x 120 is tested at x 120.
                detectTapGestures(
                    onTap = { tapOffset ->
                        // 将点击位置换算为窗口坐标后再判断是否落在高亮区域内
                        val windX = componentPosition.value.x + tapOffset.x
                        val windY =
                            overlayOffsetY.value + (componentPosition.value.y + tapOffset.y)
                        val isClick = rect?.contains(Offset(windX, windY))
                        if (isClick == true) {
                            rectClickCallBack()
                        }
                        StepCallbacks.advance(currentStep, 1, onNextStep)
                    }
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Step 6 has no highlight, so it draws only centered images; any other step value draws
        // nothing over the dim layer.
        when (currentStep) {
            1 -> GuideStepContent1(step1Rect,overlayOffsetY.value)
            2 -> GuideStepContent2(step2Rect,overlayOffsetY.value)
            3 -> GuideStepContent3(step3Rect,overlayOffsetY.value)
            4 -> GuideStepContent4(step4Rect,step4Rect2,overlayOffsetY.value)
            5 -> GuideStepContent5(step5Rect,overlayOffsetY.value)
            6 -> GuideStepContent6()
        }
    }
}

@Composable
@Preview
fun GuideOverlayComponentPreview() {
    // Rects are in pixels, matching the coordinates the tap test uses.
    val step1Rect = Rect(171f, 398f, 915f, 537f)
    val step2Rect  = Rect(14f, 1529f, 873f, 1691f)
    val step3Rect  = Rect(587f, 470f, 873f, 633f)
    val step4Rect  = Rect(873f, 2016f, 1066f, 2179f)
    val step4Rect2  = Rect(28f, 1224f, 865f, 1378f)
    val step5Rect  = Rect(33f, 1400f, 131f, 1498f)
    GuideOverlayComponent(
        currentStep = 3,
        step1Rect = step1Rect,
        step2Rect = step2Rect,
        step3Rect = step3Rect,
        step4Rect = step4Rect,
        step5Rect = step5Rect,
        step4Rect2 = step4Rect2,
        rectClickCallBack = {

        },
        onNextStep = {

        }
    )
}

/**
 * Step 1 places its content 4dp from the rect, while steps 2 to 5 use 11dp.
 */
@Composable
private fun GuideStepContent1(rect: Rect?,offsetY: Float) {
    BaseGuideStepContent(
        rect = rect,
        rect2 = null,
        offsetY = offsetY,
        contentGravity = 4.dp.toPx() ,
        lambda = { }
    )
}

@Composable
private fun GuideStepContent2(rect: Rect?,offsetY: Float) {
    BaseGuideStepContent(
        rect = rect,
        rect2 = null,
        offsetY = offsetY,
        contentGravity = 11.dp.toPx() ,
        lambda = { }
    )
}

@Composable
private fun GuideStepContent3(rect: Rect?,offsetY: Float) {
    BaseGuideStepContent(
        rect = rect,
        rect2 = null,
        contentGravity = 11.dp.toPx() ,
        offsetY = offsetY,
        lambda = { }
    )
}

@Composable
private fun GuideStepContent4(rect: Rect?,rect2: Rect?,offsetY: Float) {
    BaseGuideStepContent(
        rect = rect,
        rect2 = rect2,
        contentGravity = 11.dp.toPx(),
        offsetY = offsetY,
        lambda = { }
    )
}

@Composable
private fun GuideStepContent5(rect: Rect?,offsetY: Float) {
    BaseGuideStepContent(
        rect = rect,
        rect2 = null,
        offsetY = offsetY,
        contentGravity = 11.dp.toPx(),
        lambda = { }
    )
}



@Composable
private fun GuideStepContent6() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.bg_guide_arrow_six),
            contentDescription = null,
            modifier = Modifier
                .size(350.dp, 299.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.FillBounds
        )
        Image(
            painter = painterResource(R.drawable.ic_guide_arrow_six),
            contentDescription = null,
            modifier = Modifier
                .size(234.dp, 234.dp)
                .align(Alignment.Center),
            contentScale = ContentScale.FillBounds
        )
        // The padding comes before size, so the centered box is 365dp tall and the image sits
        // 150dp lower than it would without the padding.
        Image(
            painter = painterResource(R.drawable.ic_guide_content_six),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 300.dp)
                .align(Alignment.Center)
                .size(333.dp, 65.dp),
            contentScale = ContentScale.FillBounds
        )
    }
}
