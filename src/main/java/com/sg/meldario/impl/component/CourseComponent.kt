/*
 * Shows a course screen: a yellow header you can tap, above a white rounded panel that lists
 * course cover images. On first composition it logs a page-show stat and calls initDataCallBack to
 * request data. The caller owns the list and passes it back in, and recomposition renders it.
 * Tapping the header sends the first item whose summary matches a fixed string, or null. Tapping a
 * cover sends that item. A null or empty list shows an empty state whose refresh button runs the
 * same load callback. When the screen leaves composition, voice playback is stopped.
 */
package com.sg.meldario.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.sg.brisarex.components.EmptyComponent
import com.sg.brisarex.utils.VoiceUtils
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.meldario.api.bean.CourseItemBean
import com.sg.zalroren.R
import com.sg.um.StatConstants
import com.sg.um.UmManager
import com.sg.beldelix.VestUtils

@Composable
fun CourseComponent(
    list: List<CourseItemBean>?,
    clickCallBack: (CourseItemBean?) -> Unit,
    initDataCallBack: () -> Unit
) {
    // The state is remembered so the scroll position survives recompositions, such as when the
    // caller replaces the list after loading.
    val lazyListState = rememberLazyListState()
    // Keyed on Unit, this runs once each time the screen enters composition, not on every
    // recomposition. The stat is counted and the load requested once, and a later list update does
    // not fire it again.
    LaunchedEffect(Unit) {
        UmManager.stat(StatConstants.coursePage_Show)
        initDataCallBack()
    }
    // onDispose runs when the screen leaves composition. It stops any playback VoiceUtils started,
    // so audio does not keep going after the screen is gone.
    DisposableEffect(Unit) {
        onDispose {
            VoiceUtils.stop()
        }
    }

    // The header takes its natural height, and the panel below takes all remaining height through
    // weight(1F).
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFCE300)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // firstOrNull yields null when the list is null, empty or has no matching summary, so
        // clickCallBack must accept null.
        CourseTop(
            onClick = {
                val bean = list?.firstOrNull { it.summary == "语音点读教程" }
                clickCallBack(bean)
            }
        )
        // The background is applied before padding, so the white rounded panel also spans the 16dp
        // vertical padding area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 22.dp, topEnd = 22.dp)
                )
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // isNullOrEmpty treats null and empty alike. In the else branch list is smart-cast to
            // non-null. The refresh button retries through the same initDataCallBack used on first
            // show.
            if (list.isNullOrEmpty()) {
                EmptyComponent(
                    modifier = Modifier.fillMaxSize(),
                    buttonText = "刷新",
                    onButtonClick = initDataCallBack
                )
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 24.dp),
                    state = lazyListState,
                    verticalArrangement = Arrangement.spacedBy(18.dp)
                ) {
                    // No key is given, so rows are identified by their position in the list.
                    itemsIndexed(items = list) { index, item ->
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(item.cover)
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(2.6527777f)
                                .antiShakeClickable {
                                    // Each cover forwards its own bean, which is never null here,
                                    // unlike the header path.
                                    clickCallBack(item)
                                },
                            contentScale = ContentScale.FillBounds
                        )
                        // 最后一项之后不画分隔线
                        if (index < list.size - 1) {
                            // With three items, dividers follow indices 0 and 1 only.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(Color(0xFFF5F5F5))
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The Box draws its children in declaration order, so later layers sit on top: watermark text,
 * then the figure image, then the title column, then the description image. The whole area
 * responds to one click handler.
 */
@Composable
private fun CourseTop(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .antiShakeClickable(onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // This is a semi-transparent white watermark drawn beneath everything else in the header.
        Text(
            text = "VOICE",
            modifier = Modifier
                .padding(start = 28.dp, top = 4.dp),
            color = Color.White.copy(alpha = 0.58F),
            fontSize = 70.sp,
            fontWeight = FontWeight.Black
        )
        // Padding comes before size, so it sits outside the 190×276dp image. The image therefore
        // takes 204×288dp in the bottom-end corner.
        Image(
            painter = painterResource(R.drawable.ic_course_top_persion),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(top = 12.dp, end = 14.dp)
                .size(width = 190.dp, height = 276.dp),
            contentScale = ContentScale.Fit
        )
        // Title content starts 54dp from the top, below the watermark's top edge.
        Column(
            modifier = Modifier.padding(start = 24.dp, top = 54.dp, end = 21.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = VestUtils.getAppName(),
                color = Color.Black,
                fontSize = 35.sp,
                fontWeight = FontWeight.Black
            )
            Spacer(modifier = Modifier.height(7.dp))
            // Each character gets an equal weight(1f) share of the row minus the 3dp gaps, and
            // aspectRatio(1f) makes every cell a square. In the 430dp preview the row is 430 − 24
            // − 21 = 385dp. Five gaps take 15dp, so each of the six squares is about 61.7dp wide.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(3.dp), // 设置字与字之间的间距为 3dp
                verticalAlignment = Alignment.Top
            ) {
                // The number of squares follows the string length, so changing the text changes
                // the size of every square.
                val capChars = "特色功能介绍"
                capChars.forEach { char ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .aspectRatio(1f)
                            .background(color = Color(0xFF9A5B00).copy(alpha = 0.74f))
                            .border(width = 1.dp, color = Color.White.copy(alpha = 0.68f)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = char.toString(),
                            color = Color.White,
                            fontSize = 29.sp,
                            fontWeight = FontWeight.Black
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(20.dp))
            // No modifier or size is set, so the image is drawn at its intrinsic size below the
            // character row.
            Image(
                painter = painterResource(R.drawable.ic_course_top_click),
                contentDescription = null,
            )
        }
        // Declared last, this image is drawn over the figure image that shares the bottom-end
        // corner.
        Image(
            painter = painterResource(R.drawable.ic_course_icon_desc),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 10.dp, bottom = 19.dp)
        )
    }
}

/**
 * The callbacks are no-ops. The first entry's summary equals the header's lookup string, so the
 * header tap path finds a match here.
 */
@Preview(widthDp = 430, heightDp = 900, showBackground = true)
@Composable
private fun CourseComponentPreview() {
    val previewList = mutableListOf(
        CourseItemBean(
            summary = "语音点读教程",
            title = "点一下就能朗读"
        ),
        CourseItemBean(
            summary = "打字播报教程",
            title = "输入文字自动播报"
        ),
        CourseItemBean(
            summary = "如何切换输入模式",
            title = "快速找到适合自己的输入方式"
        )
    )
    CourseComponent(
        list = previewList,
        clickCallBack = {},
        initDataCallBack = {}
    )
}
