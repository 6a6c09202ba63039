/*
 * Renders a phrase screen with a horizontal row of category tabs above a horizontal pager, one
 * page per entry in commonDataList, each page listing that entry's phrases. The pager state and
 * the tab row's list state are kept in step: tapping a tab animates the pager to that index, and
 * every change of the pager's current page scrolls the tab row to the same index and stops any
 * text-to-speech that is playing. Loading is left to the caller through initDataCallBack, invoked
 * on first composition and from each refresh button. Phrase taps are only reported upward, and the
 * row shown as playing is the one whose text equals playContent.
 */
package com.sg.meldario.impl.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.components.EmptyComponent
import com.sg.brisarex.components.MarqueeText
import com.sg.brisarex.components.StrokeText
import com.sg.brisarex.components.VoicePlayComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brisarex.utils.TTSUtils
import com.sg.meldario.api.bean.CommonListBean
import kotlinx.coroutines.launch

/**
 * 常用语页面组件
 *
 * 此组件仅渲染常用语分类与列表。
 *
 * 参数：
 * @param playContent 当前播放的内容，用于显示播放状态
 * @param commonDataList 页面数据（分类与短语列表）
 * @param initDataCallBack 初始化数据回调
 * @param onPhraseClick 短语点击回调
 */
@Composable
fun CommonScreen(
    playContent: String? = null,
    commonDataList: List<CommonListBean>? = null,
    initDataCallBack: () -> Unit = {},
    onPhraseClick: (String) -> Unit = {},
) {
    // The page count is read through a lambda, so the pager picks up a new list size on
    // recomposition; a null list gives zero pages.
    val pagerState = rememberPagerState { commonDataList?.size ?: 0 }
    val categoryListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // Keyed on Unit, so it is set up once; when the screen leaves composition the TTS engine is
    // stopped whatever its state.
    DisposableEffect(Unit) {
        onDispose { TTSUtils.stopEngine() }
    }

    // Stops the engine only when TTSUtils reports that it is playing, so an idle engine is left
    // alone.
    fun stopPhrase() {
        if (TTSUtils.isPlaying()) {
            TTSUtils.stopEngine()
        }
    }

    // Runs once per entry into composition, not when commonDataList changes, so an empty result is
    // not reloaded automatically; the refresh buttons cover that case.
    LaunchedEffect(Unit) {
        initDataCallBack()
    }

    // Restarts on every change of currentPage. For example, swiping from page 0 to page 1 stops
    // playback and animates the tab row so that tab 1 is in view.
    LaunchedEffect(pagerState.currentPage) {
        stopPhrase()
        // With a null or empty list the tab row has no items, so the scroll is skipped.
        if (!commonDataList.isNullOrEmpty()) {
            categoryListState.animateScrollToItem(pagerState.currentPage)
        }
    }

    if (!commonDataList.isNullOrEmpty()) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 分类列表
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = categoryListState,
                contentPadding = PaddingValues(horizontal = 18.dp),
                horizontalArrangement = Arrangement.spacedBy(28.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                // Category titles serve as item keys, so titles must be distinct within the list,
                // because lazy layouts reject duplicate keys.
                items(
                    count = commonDataList.size,
                    key = { index -> commonDataList[index].title },
                    contentType = { null }
                ) { index ->
                    val category = commonDataList[index]
                    // Selection follows pagerState.currentPage, so the highlight moves with swipes
                    // as well as with taps.
                    CommonCategoryTab(
                        title = category.title,
                        selected = index == pagerState.currentPage,
                        onClick = {
                            scope.launch { pagerState.animateScrollToPage(index) }
                        }
                    )
                }
            }

            // 分页内容
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                // 使用分类标题作为页面 key
                key = { index -> commonDataList[index].title }
            ) { page ->
                val pageData = commonDataList[page]
                // A category can be present with no phrases; it then gets its own empty state
                // instead of an empty list.
                if (pageData.phrases.isNotEmpty()) {
                    // 有数据时，显示短语列表
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // The key joins index and text so repeated phrases stay unique, e.g. "hi"
                        // at positions 0 and 2 gives "0-hi" and "2-hi".
                        items(
                            count = pageData.phrases.size,
                            key = { index -> "$index-${pageData.phrases[index]}" },
                            contentType = { null }
                        ) { index ->
                            val phrase = pageData.phrases[index]
                            // Matching is by text, so every row with the same phrase, in any
                            // category, shows as playing at once.
                            CommonPhraseItem(
                                phrase = phrase,
                                selected = playContent == phrase,
                                onClick = { onPhraseClick(phrase) }
                            )
                        }
                    }
                } else {
                    // Refreshing here calls the same initDataCallBack, which reloads the whole
                    // data set, not just this category.
                    EmptyComponent(
                        modifier = Modifier.fillMaxSize(),
                        buttonText = "刷新",
                        onButtonClick = { initDataCallBack() }
                    )
                }
            }
        }
    } else {
        // Reached for both a null list and an empty one.
        EmptyComponent(
            modifier = Modifier.fillMaxSize(),
            buttonText = "刷新",
            onButtonClick = { initDataCallBack() }
        )
    }
}

/**
 * Selected tabs draw stroked text and a bordered yellow underline, while unselected tabs use plain
 * text.
 */
@Composable
private fun CommonCategoryTab(
    title: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier.antiShakeClickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Bottom
    ) {
        if (selected) {
            StrokeText(
                text = title,
                strokeColor = Color(0xFFFFE600),
                fillColor = Color.Black,
                strokeWidth = 3f,
                fontSize = 26f,
            )
        } else {
            Text(
                text = title,
                color = Color(0xFF212121),
                fontSize = 26.sp,
                fontWeight = FontWeight.Normal
            )
        }
        Spacer(modifier = Modifier.height(3.dp))
        // The 48 by 6 dp underline box is always laid out and is only made transparent when the
        // tab is unselected, so selected and unselected tabs keep the same height.
        Box(
            modifier = Modifier
                .size(width = 48.dp, height = 6.dp)
                .background(
                    color = if (selected) Color(0xFFFFE000) else Color.Transparent,
                    shape = RoundedCornerShape(3.dp)
                )
                .then(
                    if (selected) Modifier.border(
                        1.dp,
                        Color.Black,
                        RoundedCornerShape(3.dp)
                    ) else Modifier
                )
        )
    }
}

/**
 * Draws one phrase row and a 1 dp divider; tapping anywhere on the row calls onClick.
 */
@Composable
private fun CommonPhraseItem(
    phrase: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .antiShakeClickable(onClick = onClick)
            .padding(horizontal = 22.dp, vertical = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon's own callback routes to the same onClick, so tapping the icon and tapping the
        // row have the same effect.
        VoicePlayComponent(
            modifier = Modifier.size(35.dp),
            isPlaying = selected,
            onPlayStateCallBack = { onClick() }
        )
        // weight(1f) gives the text the width left after the 35 dp icon, and the start padding
        // keeps a 22 dp gap from the icon.
        MarqueeText(
            text = phrase,
            modifier = Modifier
                .weight(1f)
                .padding(start = 22.dp),
            fontSize = 25.sp,
            color = Color(0xFF212121)
        )
    }
    Box(modifier = Modifier
        .fillMaxWidth()
        .height(1.dp)
        .background(Color(0xFFF5F5F5)))
}
