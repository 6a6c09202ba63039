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

// Offsets are clamped at 0.dp because padding must not be negative.
@Composable
fun guideOverlayOne(
    guideRect: Rect,
) = with(guideRect) {
    // The arrow ends 4dp left of the rect's right edge: with right at 300dp it spans 194dp to
    // 296dp. If right is under 106dp, the clamp shifts it right and it no longer lines up.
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
    // The 206dp-wide text box ends 68dp left of the rect's right edge, 66dp below its bottom.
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
    // The 72dp hand spans top - 60dp to top + 12dp, so it overlaps the rect's top by 12dp.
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
 * Anchored on the rect's left edge, not its right; the hand overlaps the top by 17dp (top - 55dp +
 * 72dp).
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

@Composable
fun guideOverlayThree(
    guideRect: Rect
) = with(guideRect) {
    // The arrow's right edge meets the rect's left edge exactly (left - 102dp + 102dp).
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
    // The text box's bottom sits at top - 35dp (top - 119dp + 84dp).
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
    // The upward hand starts at top + 45dp, where the arrow above it ends.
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

@Composable
fun guideOverlayFour(
    guideRect: Rect
) = with(guideRect) {
    // The arrow ends at the rect's left edge, 10dp above its bottom (bottom - 112dp + 102dp).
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
    // The 184dp text box stops 2dp short of the rect's left edge.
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
 * Only an arrow and a text box; the box follows the rect's right edge, the arrow its left.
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
