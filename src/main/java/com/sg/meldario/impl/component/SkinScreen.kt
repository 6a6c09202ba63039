/*
 * Shows a scrollable two-column grid of skin cards, each with a rounded cover image, an optional
 * highlight badge and a one-line title. SkinScreen records a page-show stat and calls
 * initDataCallBack once when it enters composition. It then passes the list and the current
 * selection down to SkinListComponent, which pairs items into rows of SkinItemComponent cards. The
 * caller owns the list and the selection: a tap only reports the tapped bean upward through
 * skinClickCallBack, and the screen itself keeps nothing but its scroll position.
 */
package com.sg.meldario.impl.component

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.sg.brisarex.utils.antiShakeClickable
import com.sg.welrovan.api.bean.SkinItemBean
import com.sg.zalroren.R
import com.sg.um.StatConstants
import com.sg.um.UmManager

// 私有组件 SkinItemComponent
@Composable
private fun SkinItemComponent(
    bean: SkinItemBean,
    selected: Boolean = false,   // 是否选中
    onItemClick: (SkinItemBean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // 权重分配由外部控制
    Column(
        modifier = modifier.antiShakeClickable {
            // The whole card, image and title, is the click target; it reports its own bean and
            // keeps no selection state, so the highlight changes only when the parent passes a new
            // selected bean.
            onItemClick(bean)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Height follows width: with an aspect ratio of 1.2679739, a 158dp-wide cell gets an image
        // area about 125dp tall. borderV3 is applied after sizing, so the clip rounds the final
        // box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.2679739f)
                .borderV3(
                    borderRadius = 10,
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            // With Crop and fillMaxSize, the image covers the whole box and any overflow is cut,
            // and the rounded clip above then trims the corners.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(bean.image)
                .crossfade(true)                    // 渐显动画
                .build()

            // 图片
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )

            // 选中高亮
            if (selected) {
                // Drawn after AsyncImage, so it sits on top. It is 100dp wide and 100 × 39 / 127 ≈
                // 30.7dp tall in the bottom-end corner, and FillBounds stretches the drawable to
                // exactly that box.
                Image(
                    painter = painterResource(R.drawable.ic_skin_selected),
                    contentDescription = null,
                    modifier = Modifier.Companion
                        .align(Alignment.BottomEnd)
                        .width(100.dp)
                        .aspectRatio(127f / 39f),
                    contentScale = ContentScale.FillBounds, // 不要 Crop
                )
            }
        }

        // This 6dp spacer and the one after the title keep the same gaps around the name on every
        // card.
        Spacer(Modifier.height(6.dp))

        // 名字（可选）
        val title = bean.title ?: ""
        // A null title becomes an empty string, so the Text is still composed rather than skipped.
        // maxLines = 1 cuts a long name to a single line.
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            color = Color(0xFF212121),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
        Spacer(Modifier.height(6.dp))
    }
}

// 私有组件 SkinListComponent
@Composable
private fun SkinListComponent(
    list: List<SkinItemBean>?,
    bean: SkinItemBean? = null,          // 当前选中（可空）
    onItemClick: (SkinItemBean) -> Unit,
    ) {
    // Pairs items into rows: five items give [[1,2],[3,4],[5]]. A null list gives no rows and an
    // empty column.
    val rows = list?.chunked(2) ?: emptyList() // 列表为空时不崩溃
    // Remembered so the scroll position survives recomposition when the list or the selection
    // changes.
    val scrollState = rememberScrollState()

    // The grid is a plain scrolling Column, not a lazy list, so every card is composed at once
    // whether or not it is visible.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each card has weight 1f. On a 360dp screen, 360 − 30dp padding − 14dp gap leaves 316dp,
        // so each card is 158dp wide.
        rows.forEach { rowItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(14.dp),
                verticalAlignment = Alignment.Top
            ) {
                // 每个 item 占一半宽度
                rowItems.forEach { item ->
                    SkinItemComponent(
                        bean = item,
                        selected = item.isSameOne(bean),
                        onItemClick = onItemClick,
                        modifier = Modifier
                            .weight(1f)
                    )
                }

                // 最后一行只有 1 个 item，占满另一半
                if (rowItems.size < 2) {
                    // The spacer takes the empty half of an odd last row, so the lone card stays
                    // the same width as the others instead of stretching across.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * The caller is expected to supply the data: initDataCallBack can load the list, and the screen
 * shows it when it recomposes with a new list or bean.
 */
@Composable
fun SkinScreen(
    list: List<SkinItemBean>? = null,
    bean: SkinItemBean? = null,          // 当前选中（可空）
    statusBarPadding: Boolean = true,
    initDataCallBack: () -> Unit,
    skinClickCallBack: (SkinItemBean) -> Unit
) {
    // Keyed on Unit, so it runs once per entry into composition, not on each recomposition. The
    // stat is sent before initDataCallBack is called.
    LaunchedEffect(Unit) {
        // 埋点
        UmManager.stat(StatConstants.skinPage_Show)
        initDataCallBack()
    }

    // 根容器铺满
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // When statusBarPadding is false, no status-bar inset is added, and the content can start
        // under the status bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .then(
                    if (statusBarPadding) Modifier.statusBarsPadding()
                    else Modifier
                )
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The selected bean goes down unchanged; each card compares itself to it with
            // isSameOne.
            SkinListComponent(
                list = list,
                bean = bean,
                onItemClick = skinClickCallBack,
            )
        }
    }
}

/**
 * The preview builds five items, which makes three rows with a spacer in the last one. Both
 * callbacks are left empty.
 */
@Composable
@Preview()
fun SkinScreenPreView() {

    val list = mutableListOf<SkinItemBean>(
        SkinItemBean(
            title = "经典默认",
            image = "/dev_skin/default/image.png",
            file = "/dev_skin/default/skin1.zip",
        ),
        SkinItemBean(
            title = "马到成功",
            image = "/dev_skin/default/image.png",
            file = "/dev_skin/default/skin1.zip",
        ),
        SkinItemBean(
            title = "恋爱之力",
            image = "/dev_skin/default/image.png",
            file = "/dev_skin/default/skin1.zip",
        ),
        SkinItemBean(
            title = "热恋对对兔",
            image = "/dev_skin/default/image.png",
            file = "/dev_skin/default/skin1.zip",
        ),
        SkinItemBean(
            title = "爱猫人士",
            image = "/dev_skin/default/image.png",
            file = "/dev_skin/default/skin1.zip",
        )
    )

    // This is a separate instance with the same fields as the fifth item. Whether that card shows
    // the highlight depends on how isSameOne compares the two.
    val bean = SkinItemBean(
        title = "爱猫人士",
        image = "/dev_skin/default/image.png",
        file = "/dev_skin/default/skin1.zip",
    )

    SkinScreen(
        list = list,
        bean = bean,
        initDataCallBack = {

        },
    ) {

    }
}

/** Rounds the cell's corners by [borderRadius] dp, so the cropped cover follows them. */
fun Modifier.borderV3(borderRadius: Int) = clip(RoundedCornerShape(borderRadius.dp))
