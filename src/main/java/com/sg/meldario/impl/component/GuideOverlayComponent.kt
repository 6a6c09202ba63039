/*
 * Draws a step-by-step guide over the screen. A half-transparent black layer picks the highlight
 * rectangle for the current step and hands it, with the layer's root Y offset, to the shared step
 * content. Every tap on the layer becomes a step advance. During layout the layer writes its own
 * window and root position into two remembered states. Taps are shifted by the window position
 * before being tested against the step rectangles, so those rectangles are expected in window
 * coordinates. The guideOverlay functions place arrow, caption and finger images around a given
 * rectangle, using only start and top padding measured from the rectangle's edges.
 */
package com.sg.meldario.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import com.sg.brisarex.utils.toDp
import com.sg.zalroren.R
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.tooling.preview.Preview
import com.sg.brisarex.utils.toPx
import org.sg.support.StepCallbacks

// Offsets are clamped at 0.dp because padding must not be negative.
@Composable
fun guideOverlayOne(
    guideRect: Rect,
) = with(guideRect) {
    // The arrow ends 4.dp left of the rectangle's right edge and sits right under the rectangle:
    // start = right − 102.dp (its own width) − 4.dp. For example, a right edge that converts to
    // 300.dp gives a start of 194.dp. Because position comes only from padding, these offsets hold
    // only when the parent lays out children from its top-left corner, as the TopStart Box in
    // GuideOverlayComponent does.
    Image (
        painter = painterResource(R.drawable.ic_guide_arrow_one),
        null,
        modifier = Modifier
            .padding(
                start = max(0.dp, right.toDp() - 102.dp - 4.dp),
                top = max(0.dp, bottom.toDp())
            )
            .size(102.dp),
        contentScale = ContentScale.FillBounds
    )
    // The 206×84.dp caption ends 68.dp left of the right edge (274 − 206) and starts 66.dp below
    // the rectangle's bottom.
    Image (
        painter = painterResource(R.drawable.ic_guide_content_one),
        null,
        modifier = Modifier
            .padding(
                start = max(0.dp, right.toDp() - 274.dp),
                top = max(0.dp, bottom.toDp() + 66.dp)
            )
            .size(
                width = 206.dp,
                height = 84.dp
            ),
        contentScale = ContentScale.FillBounds
    )
    // The 72.dp finger starts 68.dp left of the right edge, so it reaches 4.dp past that edge. It
    // starts 60.dp above the top, so it covers the top 12.dp of the rectangle.
    Image (
        painter = painterResource(R.drawable.ic_guide_content_shouzhi_down),
        null,
        modifier = Modifier
            .padding(
                start = max(0.dp, right.toDp() - 68.dp),
                top = max(0.dp, top.toDp() - 60.dp)
            )
            .size(72.dp),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * This is the first layout measured from the left edge instead. The arrow is at left + 25.dp under
 * the bottom. The 165×84.dp caption is at left + 142.dp and 41.dp lower. The downward finger is at
 * left + 54.dp and reaches from 55.dp above the top to 17.dp into the rectangle.
 */
@Composable
fun guideOverlayTwo(
    guideRect: Rect
) = with(guideRect) {
    Image (
        painter = painterResource(R.drawable.ic_guide_arrow_two),
        null,
        modifier = Modifier
            .padding(
                start = max(0.dp, left.toDp() + 25.dp),
                top = max(0.dp, bottom.toDp())
            )
            .size(102.dp),
        contentScale = ContentScale.FillBounds
    )
    Image (
        painter = painterResource(R.drawable.ic_guide_content_two),
        null,
        modifier = Modifier
            .padding(
                start = max(0.dp, left.toDp() + 142.dp),
                top = max(0.dp, bottom.toDp() + 41.dp)
            )
            .size(
                width = 165.dp,
                height = 84.dp
            ),
        contentScale = ContentScale.FillBounds
    )
    Image (
        painter = painterResource(R.drawable.ic_guide_content_shouzhi_down),
        null,
        modifier = Modifier
            .padding(
                start = max(0.dp, left.toDp() + 54.dp),
                top = max(0.dp, top.toDp() - 55.dp)
            )
            .size(72.dp),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * Everything here sits above the rectangle. The arrow ends flush with the left edge (left −
 * 102.dp) and starts 57.dp above the top. The 239×84.dp caption starts 119.dp above the top, so
 * its bottom is 35.dp above it. An upward finger sits 45.dp below the top. Near the left screen
 * edge, left − 102.dp turns negative and max pins the arrow to 0.dp, so it no longer lines up with
 * the rectangle.
 */
@Composable
fun guideOverlayThree(
    guideRect: Rect
) = with(guideRect) {
    Image (
        painter = painterResource(R.drawable.ic_guide_arrow_three),
        null,
        modifier = Modifier
            .padding(
                start = max(0.dp, left.toDp() - 102.dp),
                top = max(0.dp, top.toDp() - 57.dp)
            )
            .size(102.dp),
        contentScale = ContentScale.FillBounds
    )
    Image (
        painter = painterResource(R.drawable.ic_guide_content_three),
        null,
        modifier = Modifier
            .padding(
                start = max(0.dp, left.toDp() - 61.dp),
                top = max(0.dp, top.toDp() - 119.dp)
            )
            .size(
                width = 239.dp,
                height = 84.dp
            ),
        contentScale = ContentScale.FillBounds
    )
    Image (
        painter = painterResource(R.drawable.ic_guide_content_shouzhi_up),
        null,
        modifier = Modifier
            .padding(
                start = max(0.dp, left.toDp() + 15.dp),
                top = max(0.dp, top.toDp() + 45.dp)
            )
            .size(72.dp),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * The arrow is anchored to the bottom edge (bottom − 112.dp), but the caption is anchored to the
 * top (top − 109.dp), so their spacing changes with the rectangle's height. The 184×42.dp caption
 * ends 2.dp before the left edge (186 − 184), and the finger starts exactly at the left edge,
 * 78.dp above the top.
 */
@Composable
fun guideOverlayFour(
    guideRect: Rect
) = with(guideRect) {
    Image (
        painter = painterResource(R.drawable.ic_guide_arrow_four),
        null,
        modifier = Modifier
            .padding(
                start = max(0.dp, left.toDp() - 102.dp),
                top = max(0.dp, bottom.toDp() - 112.dp)
            )
            .size(102.dp),
        contentScale = ContentScale.FillBounds
    )
    Image (
        painter = painterResource(R.drawable.ic_guide_content_four),
        null,
        modifier = Modifier
            .padding(
                start = max(0.dp, left.toDp() - 186.dp),
                top = max(0.dp, top.toDp() - 109.dp)
            )
            .size(
                width = 184.dp,
                height = 42.dp
            ),
        contentScale = ContentScale.FillBounds
    )
    Image (
        painter = painterResource(R.drawable.ic_guide_content_shouzhi_down_right),
        null,
        modifier = Modifier
            .padding(
                start = max(0.dp, left.toDp()),
                top = max(0.dp, top.toDp() - 78.dp)
            )
            .size(72.dp),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * This layout has two images and no finger. The arrow starts 18.dp right of the left edge under
 * the bottom, while the caption is measured from the right edge: 77.dp beyond it and 39.dp below
 * the bottom.
 */
@Composable
fun guideOverlayFive(
    guideRect: Rect
) = with(guideRect) {
    Image (
        painter = painterResource(R.drawable.ic_guide_arrow_five),
        null,
        modifier = Modifier
            .padding(
                start = max(0.dp, left.toDp() + 18.dp),
                top = max(0.dp, bottom.toDp())
            )
            .size(102.dp),
        contentScale = ContentScale.FillBounds
    )
    Image (
        painter = painterResource(R.drawable.ic_guide_content_five),
        null,
        modifier = Modifier
            .padding(
                start = max(0.dp, right.toDp() + 77.dp),
                top = max(0.dp, bottom.toDp() + 39.dp)
            )
            .size(
                width = 179.dp,
                height = 84.dp
            ),
        contentScale = ContentScale.FillBounds
    )
}

/**
 * currentStep selects one of step1Rect to step5Rect for both tap testing and the highlight
 * content. step4Rect2 only reaches the step 4 content, so taps inside it are not reported through
 * rectClickCallBack.
 */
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
    // Step 6 and any value outside 1–5 give null, so no tap counts as a hit, while taps still
    // advance the step.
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
                // The Y offset in the root is stored separately because the step content uses it
                // when drawing the highlight.
                val positionInRoot = coordinates.positionInRoot()
                // Both states are rewritten on every layout pass, but mutableStateOf only triggers
                // recomposition when the new value differs from the stored one.
                overlayOffsetY.value = positionInRoot.y
            }
            .pointerInput(rect, currentStep, componentPosition.value, overlayOffsetY.value) {
                // rect and currentStep are keys because the tap lambda captures them; without
                // them, the running detector would keep testing the rectangle of the step it
                // started in. The position values are keys too, so a moved layer restarts
                // detection.
                detectTapGestures(
                    onTap = { tapOffset ->
                        // 将点击位置换算为窗口坐标后再判断是否落在高亮区域内
                        val windX = componentPosition.value.x + tapOffset.x
                        val windY =
                            componentPosition.value.y + tapOffset.y
                        val isClick = rect?.contains(Offset(windX, windY))
                        if (isClick == true) {
                            // isClick is null when rect is null, and only true enters this branch.
                            // The hit callback runs before the step is advanced below.
                            rectClickCallBack()
                        }
                        StepCallbacks.advance(currentStep, 1, onNextStep)
                    }
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Values outside 1–6 draw nothing over the dim layer.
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
    // These are pixel rectangles given as left, top, right, bottom. With currentStep = 3, only
    // step3Rect is tapped against and highlighted.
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
 * Step 1 uses a 4.dp corner radius, and steps 2 to 5 use 11.dp. The radius is converted with toPx
 * before it reaches BaseGuideStepContent, and the layer's root Y offset is passed as scrollY.
 */
@Composable
private fun GuideStepContent1(rect: Rect?,offsetY: Float) {
    BaseGuideStepContent(
        rect = rect,
        secondRect = null,
        scrollY = offsetY,
        cornerRadius = 4.dp.toPx() ,
        content = { }
    )
}

@Composable
private fun GuideStepContent2(rect: Rect?,offsetY: Float) {
    BaseGuideStepContent(
        rect = rect,
        secondRect = null,
        scrollY = offsetY,
        cornerRadius = 11.dp.toPx() ,
        content = { }
    )
}

@Composable
private fun GuideStepContent3(rect: Rect?,offsetY: Float) {
    BaseGuideStepContent(
        rect = rect,
        secondRect = null,
        cornerRadius = 11.dp.toPx() ,
        scrollY = offsetY,
        content = { }
    )
}

@Composable
private fun GuideStepContent4(rect: Rect?,rect2: Rect?,offsetY: Float) {
    BaseGuideStepContent(
        rect = rect,
        secondRect = rect2,
        cornerRadius = 11.dp.toPx(),
        scrollY = offsetY,
        content = { }
    )
}

@Composable
private fun GuideStepContent5(rect: Rect?,offsetY: Float) {
    BaseGuideStepContent(
        rect = rect,
        secondRect = null,
        scrollY = offsetY,
        cornerRadius = 11.dp.toPx(),
        content = { }
    )
}



/**
 * With its 300.dp top padding, the centered caption element is 365.dp tall. Its visible image
 * therefore starts 117.5.dp below the center, while the 299.dp background reaches 149.5.dp below
 * the center, so the two overlap by 32.dp.
 */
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
