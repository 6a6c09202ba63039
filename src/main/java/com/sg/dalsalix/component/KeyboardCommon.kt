/*
 * Renders a paged phrase picker. A header row holds a back icon, a scrollable strip of category
 * tabs and a "more" action, above a horizontal pager in which each page lists one category's
 * phrases. The pager state alone decides which category is selected: tab clicks scroll the pager,
 * and an effect keyed on the current page scrolls the tab strip to match and stops playback. Which
 * phrase shows as playing comes from comparing each phrase with playContent, so the caller owns
 * playback state. With no categories the function requests a refresh and shows an empty view
 * instead.
 */
package com.sg.dalsalix.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.components.EmptyComponent
import com.sg.brisarex.components.MarqueeText
import com.sg.brisarex.components.VoicePlayComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.quanemex.R
import com.sg.meldario.api.bean.CommonListBean
import com.sg.dalsalix.model.KeyboardSettingAction
import kotlinx.coroutines.launch

@Composable
fun KeyboardCommon(
    categories: List<CommonListBean>?,
    playContent: String?,
    onRefresh: () -> Unit,
    onPhraseClick: (Int, String) -> Unit,
    stopKeyboardCommonPlayback: () -> Unit,
    backCallBack: () -> Unit,
    commonMoreClickCallBack: (KeyboardSettingAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // A null list is treated as empty, so nothing below needs a null check. For example, null
    // gives size 0 and a pager with zero pages.
    val safeCategories = categories.orEmpty()
    // Page index equals category index, and both the tab strip and the pager rely on this.
    val pagerState = rememberPagerState(pageCount = { safeCategories.size })
    val categoryListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the category count, so this reruns only when the count changes. It requests data
    // only when the list is empty, both on first show and if a later update empties it.
    LaunchedEffect(safeCategories.size) {
        if (safeCategories.isEmpty()) {
            onRefresh()
        }
    }

    // Reruns when the current page or the category count changes. Playback stops first so audio
    // from the previous page does not continue on the new one. coerceIn keeps the target inside
    // 0..size-1 if the list shrank; for example, page 4 with 3 categories scrolls to item 2.
    LaunchedEffect(pagerState.currentPage, safeCategories.size) {
        if (safeCategories.isNotEmpty()) {
            stopKeyboardCommonPlayback()
            categoryListState.animateScrollToItem(
                pagerState.currentPage.coerceIn(safeCategories.indices)
            )
        }
    }

    // Keyed on Unit, so it is set up once. When the picker leaves composition, playback is stopped
    // so no phrase keeps playing after the panel is gone.
    DisposableEffect(Unit) {
        onDispose {
            stopKeyboardCommonPlayback()
        }
    }

    // This return comes after the effects are registered, so the refresh request and the dispose
    // cleanup still apply in the empty state.
    if (safeCategories.isEmpty()) {
        EmptyComponent(
            modifier = modifier.fillMaxSize().background(Color.White),
            buttonText = "刷新",
            onButtonClick = onRefresh
        )
        return
    }

    Column(
        modifier = modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 18.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.mipmap.ic_arrow_left),
                contentDescription = null,
                modifier = Modifier
                    .size(35.dp).antiShakeClickable {
                        backCallBack()
                    }
            )

            // weight(1f) gives the tab strip all the width left between the back icon and the
            // "more" text.
            LazyRow(
                state = categoryListState,
                modifier = Modifier.weight(1f).fillMaxHeight(),
                contentPadding = PaddingValues(horizontal = 18.dp),
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(28.dp)
            ) {
                // The key joins index and title, so categories with the same title still get
                // distinct keys. A tab counts as selected by comparison with the pager's current
                // page, so the highlight also follows swipes.
                itemsIndexed(
                    items = safeCategories,
                    key = { index, item -> "$index-${item.title}" }
                ) { index, item ->
                    KeyboardCommonCategoryTab(
                        title = item.title,
                        isSelected = index == pagerState.currentPage,
                        onClick = {
                            coroutineScope.launch {
                                // A tab click only animates the pager. The effect keyed on
                                // currentPage then scrolls the tab strip and stops playback.
                                pagerState.animateScrollToPage(index)
                            }
                        }
                    )
                }
            }

            Text(
                modifier = Modifier
                    .antiShakeClickable {
                        commonMoreClickCallBack(KeyboardSettingAction.CLICK_COMMON_MORE)
                    },
                text = "更多",
                color = Color(0xFF212121),
                fontSize = 22.sp
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFF5F5F5))
        )

        // The page key uses the same index-title form as the tabs. Indexing safeCategories by page
        // is in range because pageCount is read from the same list.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            key = { "$it-${safeCategories[it].title}" },
        ) { pageIndex ->
            val phrases = safeCategories[pageIndex].phrases
            // A category with no phrases shows its own refresh prompt inside its page, while the
            // other pages keep working.
            if (phrases.isEmpty()) {
                EmptyComponent(
                    modifier = Modifier.fillMaxSize(),
                    buttonText = "刷新",
                    onButtonClick = onRefresh
                )
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // The key joins page index, position and text, so a phrase repeated within one
                    // list still gets a distinct key.
                    itemsIndexed(
                        items = phrases,
                        key = { index, item -> "$pageIndex-$index-$item" }
                    ) { _, phrase ->
                        val isSelected = playContent == phrase
                        // The item passes up a click type, 0 for a row tap and 1 for the voice
                        // icon, and onPhraseClick receives it together with the phrase text.
                        KeyboardCommonPhraseItem(
                            text = phrase,
                            isSelected = isSelected,
                            onClick = { onPhraseClick(it, phrase) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one category tab: a title that turns bold when selected, with an underline bar beneath it.
 * Unselected tabs keep the bar at the same size but transparent, so tab heights stay equal and the
 * strip does not shift when the selection moves.
 */
@Composable
private fun KeyboardCommonCategoryTab(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .antiShakeClickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Bottom
    ) {
        Text(
            text = title,
            color = Color(0xFF212121),
            fontSize = 22.sp,
            fontWeight = if (isSelected) {
                FontWeight.Bold
            } else {
                FontWeight.Normal
            }
        )
        Spacer(modifier = Modifier.height(3.dp))
        Box(
            modifier = Modifier
                .size(44.dp, 5.dp)
                .background(
                    color = if (isSelected) Color(0xFFFFE000) else Color.Transparent,
                    shape = RoundedCornerShape(3.dp)
                )
                .then(
                    if (isSelected) {
                        // The border is added only for the selected tab. Otherwise then(Modifier)
                        // leaves the modifier chain unchanged.
                        Modifier.border(
                            width = 1.dp,
                            color = Color.Black,
                            shape = RoundedCornerShape(3.dp)
                        )
                    } else {
                        Modifier
                    }
                )
        )
    }
}

@Composable
private fun KeyboardCommonPhraseItem(
    text: String,
    isSelected: Boolean,
    onClick: (Int) -> Unit
) {
    // A row tap reports type 0. Because padding comes after the clickable modifier, the padded
    // area is inside the click target.
    Row(
        modifier = Modifier.fillMaxWidth()
            .antiShakeClickable { onClick(0) }
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The voice icon reports its own click type, independent of the row click.
        VoicePlayComponent(
            modifier = Modifier.size(31.dp),
            isPlaying = isSelected,
            onPlayStateCallBack = { onClick(1) }
        )
        MarqueeText(
            text = text,
            modifier = Modifier
                .weight(1f)
                .padding(start = 18.dp),
            fontSize = 21.sp,
            color = Color(0xFF212121)
        )
    }
    // A 1dp separator line drawn after each phrase row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Color(0xFFF1F1F1))
    )
}
