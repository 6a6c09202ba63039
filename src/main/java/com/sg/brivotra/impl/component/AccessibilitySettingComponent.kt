/*
 * Renders an accessibility settings screen as one composable: an optional clickable video cover, a
 * banner that requests or reports the read-aloud permission, and a scrolling list of per-app
 * switches. All input comes from the caller through accessibilitySwitchEnabled and list. Every
 * user action goes back out through one of the three callbacks. Each switch keeps its own local
 * checked state, seeded from the item's isEnable, and only changes it while the permission flag is
 * true. Otherwise, toggling a switch routes the user to accessibilityOpenCallBack. A preview
 * function drives it with sample data.
 */
package com.sg.brivotra.impl.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.*
import androidx.compose.runtime.*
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
import coil3.request.*

import com.sg.brisarex.components.BaseItemComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.meldario.api.bean.CourseItemBean
import com.sg.brivotra.api.bean.AccessibilityAppBean
import com.sg.zalroren.R

/**
 * 无障碍设置组件
 */
@Composable
fun AccessibilitySettingComponent(bean: CourseItemBean?, accessibilitySwitchEnabled:Boolean = false,list: List<AccessibilityAppBean>? = null,accessibilityOpenCallBack:   () -> Unit,videoPlayClick: (CourseItemBean) -> Unit,onAppSwitchChanged: (String, Boolean) -> Unit={_, _ ->}) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        //顶部视图：视频封面
        Spacer(modifier = Modifier.height(15.dp))
        // The cover block appears only when both the bean and its cover are non-null. Without it,
        // the screen starts with just the 15dp and 18dp spacers.
        bean?.let {
            it.cover?.let {
                // Inside this lambda `it` is the cover value, while videoPlayClick receives the
                // outer bean, so the callback gets the whole course item.
                Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp).antiShakeClickable { videoPlayClick(bean)}, contentAlignment = Alignment.Center) {
                    // The fixed aspect ratio sets height from width. For example, a 360dp-wide box
                    // yields an image about 135.7dp tall, cropped to fill.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(it).crossfade(true).allowHardware(false).build(),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().aspectRatio(2.6527777778f),
                        contentScale = ContentScale.Crop
                    )
                    // Box stacks its children, so the play icon is drawn centered over the image.
                    // Color.Unspecified keeps the drawable's own colors.
                    Icon(painter = painterResource(R.drawable.ic_video_play), tint = Color.Unspecified, contentDescription = null, modifier = Modifier.size(70.dp))
                }
            }
        }
        Spacer(modifier = Modifier.height(18.dp))
        //开启语音点读
        Box(modifier = Modifier.fillMaxWidth().height(50.dp).padding(horizontal = 14.dp).background(if (!accessibilitySwitchEnabled) Color.Black else Color.Gray).antiShakeClickable { accessibilityOpenCallBack() }, contentAlignment = Alignment.Center) {
            // The background, label and text color all switch on the same flag. The click still
            // calls accessibilityOpenCallBack when the permission is already on.
            Text(text = if (!accessibilitySwitchEnabled) "开启语音点读" else "点读权限已开启", color = if (!accessibilitySwitchEnabled) Color(0xFFFCE300) else Color(0xFFD9D9D9), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        // The settings column below uses weight(1f), so it takes whatever height is left after the
        // cover and banner.
        Spacer(modifier = Modifier.height(15.dp))
        //点读设置视图
        Column(modifier = Modifier.fillMaxWidth().weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // 页面标题
            Text(text = "点读设置", color = Color(0xFF191919), fontSize = 22.sp, fontWeight = FontWeight.Medium, modifier = Modifier.padding(horizontal = 15.dp, vertical = 20.dp))
            // 添加分割线
            Spacer(modifier = Modifier.padding(horizontal = 15.dp).fillMaxWidth().height(0.5.dp).background(Color(0xFFF5F5F5)))
            // 应用列表组件  使用 Material Design 3 开关
            list?.let {
                // The list renders only for a non-null list. An empty list still shows the title
                // and divider, just with no rows.
                LazyColumn(modifier = Modifier.padding(start = 15.dp,end = 15.dp).fillMaxWidth()) {
                    // The icon is picked by the first name substring that matches, in the order
                    // written below. A name matching none of them gets the generic icon.
                    itemsIndexed(it) { _, app ->
                        val iconId = when { app.appName.contains("抖音") -> R.drawable.ic_douy_icon; app.appName.contains("微信") -> R.drawable.ic_wx_icon; app.appName.contains("头条") -> R.drawable.ic_tout_icon; app.appName.contains("快手") -> R.drawable.ic_kuais_icon; else-> R.drawable.ic_other_icon }
                        // Keying remember on isEnable resets the local state whenever the caller
                        // passes a different isEnable. If the caller never updates the item, the
                        // locally toggled value persists across recompositions.
                        val isChecked = remember(app.isEnable) { mutableStateOf(app.isEnable) }
                        // Rows whose name contains the catch-all phrase get an empty title. Their
                        // name is drawn in the leading slot with a subtitle instead, so it does
                        // not appear twice.
                        BaseItemComponent (title = if (app.appName.contains("手机应用及其他点读")) "" else app.appName, fontSize = 18.sp, modifier = Modifier.fillMaxWidth().padding(vertical = 15.dp) , leading = {
                            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                                Image(painterResource(iconId), contentDescription = null, modifier = Modifier.size(28.dp))
                                Spacer(modifier = Modifier.width(10.dp))
                                // Only the catch-all row gets this two-line text block. Other rows
                                // show just the icon here and rely on the title.
                                if (app.appName.contains("手机应用及其他点读")) {
                                    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                        Text(text = app.appName, color = Color(0xFF191919), fontSize = 18.sp, fontWeight = FontWeight.Medium)
                                        Text(text = "开启后桌面及其它应用内容支持点读", color = Color(0xFF999999), fontSize = 12.sp, modifier = Modifier.padding(top = 4.dp))
                                    }
                                }
                            }
                        }, trailing = {
                            // 使用 Material Design 3 开关
                            Switch(
                                checked = isChecked.value,
                                onCheckedChange = {
                                    if (accessibilitySwitchEnabled) {
                                        // 更新应用的开关状态
                                        isChecked.value = it
                                        // Local state is updated before notifying the caller. The
                                        // callback receives the display name, not the package list
                                        // held in the bean.
                                        onAppSwitchChanged(app.appName, it)
                                    } else {
                                        // 权限未开启，触发权限检查
                                        accessibilityOpenCallBack()
                                    }
                                },
                                modifier = Modifier.size(width = 48.dp, height = 26.dp),
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = Color(0xFFFCE300),
                                    checkedTrackColor = Color.Black,
                                    checkedBorderColor = Color.Transparent,
                                    uncheckedThumbColor = Color.White,
                                    uncheckedTrackColor = Color(0xFFD9D9D9),
                                    uncheckedBorderColor = Color.Transparent
                                )
                            )
                        })
                    }
                }
            }
            // This bottom gap sits inside the weighted column, below the list.
            Spacer(modifier = Modifier.height(14.dp))
        }
    }
}

@Preview
@Composable
fun AccessibilitySettingComponentPreview() {

    // The permission flag is true here, so the preview's switches toggle locally. The last entry
    // exercises the two-line catch-all row.
    AccessibilitySettingComponent(bean = CourseItemBean(), accessibilitySwitchEnabled = true, list = mutableListOf(AccessibilityAppBean("抖音", mutableListOf("com.ss.android.ugc.trill"), true), AccessibilityAppBean("微信", mutableListOf("com.tencent.mm"), false), AccessibilityAppBean("头条", mutableListOf("com.sohu.news"), true), AccessibilityAppBean("快手", mutableListOf("com.kuaishou.ksp"), false), AccessibilityAppBean("手机应用及其他点读", mutableListOf(), true)), accessibilityOpenCallBack = {}, videoPlayClick = {}, onAppSwitchChanged = { _, _ -> })
}
