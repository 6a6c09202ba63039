/*
 * Shows a home screen with a row of text tabs above a horizontal pager that has one page per tab.
 * Each tab's key picks the page content: a skin page or a common-phrase page. The pager state
 * drives everything. Tapping a tab animates the pager, and each change of the current page scrolls
 * the tab row to that tab and reports it through onTabChanged. Two effects move the pager when the
 * requested key or the tab count changes. An empty tab list returns a plain white box before any
 * state is remembered.
 */
package com.sg.meldario.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.meldario.api.bean.CommonListBean
import com.sg.meldario.api.bean.HomeTopTabItem
import com.sg.welrovan.api.bean.SkinItemBean
import com.sg.zalroren.R
import kotlinx.coroutines.launch

/**
 * A selected tab is drawn darker, at 35sp with medium weight, and an unselected one at 22sp in
 * grey, so the active tab visibly grows.
 */
@Composable
private fun HomePageTab(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val color = if (selected) Color(0xFF262425) else Color(0xFF9E9E9E)
    val fontSize = if (selected) 35.sp else 22.sp
    val fontWeight = if (selected) FontWeight.Medium else FontWeight.Normal

    Text(
        text = text,
        modifier = Modifier
            .padding(vertical = 8.dp)
            .antiShakeClickable { onClick() },
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
    )
}

@Composable
fun HomeScreen(
    tabs: List<HomeTopTabItem>,
    initialSelectedKey: String = "skin",
    selectedSkin: SkinItemBean? = null,
    skins: List<SkinItemBean>?= null,
    onSkinBack: () -> Unit = {},
    onSkinSelect: (SkinItemBean) -> Unit = {},
    onCommonDismiss: () -> Unit = {},
    commonTitle: String? = null,
    commonList: List<CommonListBean>? = null,
    onCommonItemClick: (String) -> Unit = {},
    onTabChanged: (HomeTopTabItem) -> Unit = {},
) {
    // This early return is required because coerceIn with the empty range of an empty list throws,
    // so the index clamping below must never run with no tabs.
    if(tabs.isEmpty()){
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        )
        return
    }
    // indexOfFirst gives -1 when no tab has the key, and the clamp turns that into page 0; with
    // keys common and skin, the key skin gives 1 and an unknown key gives 0.
    val initialPage = tabs.indexOfFirst { it.key == initialSelectedKey }
        .coerceIn(tabs.indices)

    // pageCount reads tabs.size on each call, so the pager's page count follows the list passed
    // in.
    val pagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { tabs.size }
    )
    val tabListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // This runs again whenever the requested key or the tab count changes; an unknown key (index
    // -1) leaves the pager where it is instead of falling back to page 0.
    LaunchedEffect(initialSelectedKey, tabs.size) {
        val index = tabs.indexOfFirst { it.key == initialSelectedKey }
        if (index >= 0 && pagerState.currentPage != index) {
            pagerState.scrollToPage(index)
        }
    }

    // When the list shrinks past the current page, the pager jumps to the new last page; for
    // example, page 3 with only two tabs left moves to page 1.
    LaunchedEffect(tabs.size) {
        if (pagerState.currentPage !in tabs.indices) {
            pagerState.scrollToPage(tabs.lastIndex)
        }
    }

    // animateScrollToItem suspends until the tab row finishes scrolling, so onTabChanged fires
    // afterwards. If the page changes again mid-animation, the effect restarts and the skipped
    // page is never reported. The clamp covers the moment before the effect above corrects an
    // out-of-range page.
    LaunchedEffect(pagerState.currentPage,tabs) {
        val safeIndex = pagerState.currentPage.coerceIn(0, tabs.lastIndex)
        tabListState.animateScrollToItem(safeIndex)
        onTabChanged(tabs[safeIndex])
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFFFCEA7B), // 顶部
                            Color.White,       // 中间（快速变白）
                            Color.White        // 底部
                        )
                    )
                )
        )
        // The skin background image shows only while the current page's key is skin; getOrNull
        // keeps an out-of-range page from throwing here.
        if(tabs.getOrNull(pagerState.currentPage)?.key=="skin"){
            Image(
                painter = painterResource(R.drawable.bg_skin_two),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
        }
        if (tabs.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    state = tabListState,
                    horizontalArrangement = Arrangement.spacedBy(14.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    contentPadding = PaddingValues(horizontal = 20.dp)
                ) {
                    // Tab keys must be unique, since LazyRow rejects duplicate item keys. The
                    // highlight compares against the pager's current page, so swiping also moves
                    // it.
                    itemsIndexed(tabs, key = { _, tab -> tab.key }) { index, item ->
                        HomePageTab(
                            text = item.title,
                            selected = pagerState.currentPage == index,
                            onClick = {
                                coroutineScope.launch { pagerState.animateScrollToPage(index) }
                            }
                        )
                    }
                }

                // Pages use the same keys. Only the keys skin and common have content, so a tab
                // with any other key shows an empty page.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    key = { tabs[it].key }
                ) { page ->
                    when (tabs[page].key) {
                        "skin" -> SkinScreen(
                            skins,
                            selectedSkin,
                            false,
                            onSkinBack,
                            onSkinSelect
                        )

                        "common" -> CommonScreen(
                            playContent = commonTitle,
                            commonDataList = commonList,
                            onPhraseClick = onCommonItemClick,
                            initDataCallBack = onCommonDismiss
                        )
                    }
                }

            }
        }
    }
}
