/*
 * Builds the Compose settings panel shown in place of the keyboard: a header with account and
 * membership details, then a three-column grid of setting tiles. KeyboardSettingComponent reads
 * the account provider during composition. From it, it derives the display name, the membership
 * text and the avatar resource, and hands them to KeyboardSettingHeader. Taps leave through the
 * caller's callbacks: the back arrow calls backToKbCallBack, and the membership button and each
 * grid tile call settingClickCallBack with a KeyboardSettingAction. The tile list is fixed at
 * first composition according to hideSkin, and KeyboardSettingGridItem draws one tile per entry.
 */
package com.sg.dalsalix.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.sg.melberio.api.getAccountProvider
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.brisarex.utils.maskPhoneNumber
import com.sg.quanemex.R as QuaneMexR
import com.sg.dalsalix.model.KeyboardSettingAction
import com.sg.dalsalix.model.KeyboardSettingItem
import com.sg.zalroren.R
import com.sg.beldelix.DateUtils
import com.sg.beldelix.VestUtils

/**
 * The modifier must give the panel a bounded height, because the grid below fills the leftover
 * space with weight(1f); the preview, for example, fixes it at 500 dp. hideSkin picks which tile
 * list is built.
 */
@Composable
fun KeyboardSettingComponent(
    modifier: Modifier,
    hideSkin: Boolean,
    backToKbCallBack: () -> Unit,
    settingClickCallBack: (KeyboardSettingAction) -> Unit
) {
    // The provider may be null. Every read below uses a safe call, so with no provider the name
    // falls to the guest label, isVip is false and the expiry time is 0.
    val accountProvider = getAccountProvider()
    val userInfoLocal = accountProvider?.getUserInfoLocal()
    // Keyed on userInfoLocal, so the name is recomputed only when that value changes. Fallback
    // order is the masked phone number if non-null and not blank, then the auto id with a "UID："
    // prefix, then the guest label. For example, a blank phone result and accountAutoId 42 give
    // "UID：42".
    val nickname = remember(userInfoLocal) {
        maskPhoneNumber(userInfoLocal?.phoneNumber)?.takeIf { it.isBlank().not() }
            ?: userInfoLocal?.accountAutoId?.let { autoId -> "UID：${autoId}" }
            ?: "游客"
    }
    // Read fresh on every recomposition, not remembered. isVip decides only whether the header
    // shows the membership button; the text below depends on the expiry time alone.
    val isVip = accountProvider?.isVip() == true
    val vipExpireTime = accountProvider?.getVipExpireTime() ?: 0L
    // Cached until isVip or vipExpireTime changes. -1 gives the permanent-membership text. Any
    // positive value is passed with the pattern "yyyy-MM-dd" to DateUtils.dateCover and shown
    // after the expiry prefix. 0, which is the fallback for a null provider or result, and every
    // other negative value such as -5 give the not-yet-a-member text. Each branch yields non-blank
    // text, so the header's second line shows in all three cases.
    val vipText = remember(isVip, vipExpireTime) {
        when {
            vipExpireTime == -1L -> "永久会员"
            vipExpireTime > 0L -> "会员到期：" + DateUtils.dateCover(vipExpireTime, "yyyy-MM-dd")
            else -> "暂未开通会员"
        }
    }
    // remember has no keys here, so VestUtils.isHt() is consulted once. The chosen launcher icon
    // stays fixed for as long as this composable stays in the composition.
    val avatarRes = remember {
        if (VestUtils.isHt()) {
            R.mipmap.ic_launcher_hongtao_round
        } else {
            R.mipmap.ic_launcher_round
        }
    }

    Column(
        modifier = modifier.background(Color.White),
    ) {
        // The membership button is turned into a VIP action, so the caller handles every setting
        // through the one callback.
        KeyboardSettingHeader(
            isVip = isVip,
            nickname = nickname,
            vipText = vipText,
            avatarRes = avatarRes,
            onBackClick = backToKbCallBack,
            onVipClick = { settingClickCallBack(KeyboardSettingAction.VIP) }
        )

        // remember has no keys, so hideSkin is read only on first composition. If the caller later
        // passes a different value, the list is not rebuilt. The two lists differ only in the skin
        // tile, which leads the second list.
        val dataState = remember {
            mutableStateOf(
                if (hideSkin) {
                    // Six tiles with no skin entry; with three columns they fill exactly two rows.
                    listOf(
                        KeyboardSettingItem(
                            title = "教程",
                            iconRes = QuaneMexR.mipmap.ic_keyboard_setting_course,
                            action = KeyboardSettingAction.COURSE,
                        ),
                        KeyboardSettingItem(
                            title = "设置",
                            iconRes = QuaneMexR.mipmap.ic_keyboard_setting_settings,
                            action = KeyboardSettingAction.SETTINGS,
                        ),
                        KeyboardSettingItem(
                            title = "语音点读",
                            iconRes = QuaneMexR.mipmap.ic_keyboard_setting_click_read,
                            action = KeyboardSettingAction.CLICK_READ,
                        ),
                        KeyboardSettingItem(
                            title = "音色设置",
                            iconRes = QuaneMexR.mipmap.ic_keyboard_setting_timbre,
                            action = KeyboardSettingAction.TIMBRE,
                        ),
                        KeyboardSettingItem(
                            title = "振动音效",
                            iconRes = QuaneMexR.mipmap.ic_keyboard_setting_sound,
                            action = KeyboardSettingAction.SOUND,
                        ),
                        KeyboardSettingItem(
                            title = "性别设置",
                            iconRes = QuaneMexR.mipmap.ic_keyboard_setting_sex,
                            action = KeyboardSettingAction.SEX,
                        ),
                    )
                } else {
                    // Seven tiles with the skin tile first. With three columns this gives three
                    // rows, and the last row holds only the sex-setting tile.
                    listOf(
                        KeyboardSettingItem(
                            title = "皮肤",
                            iconRes = QuaneMexR.mipmap.ic_keyboard_setting_skin,
                            action = KeyboardSettingAction.SKIN,
                        ),
                        KeyboardSettingItem(
                            title = "教程",
                            iconRes = QuaneMexR.mipmap.ic_keyboard_setting_course,
                            action = KeyboardSettingAction.COURSE,
                        ),
                        KeyboardSettingItem(
                            title = "设置",
                            iconRes = QuaneMexR.mipmap.ic_keyboard_setting_settings,
                            action = KeyboardSettingAction.SETTINGS,
                        ),
                        KeyboardSettingItem(
                            title = "语音点读",
                            iconRes = QuaneMexR.mipmap.ic_keyboard_setting_click_read,
                            action = KeyboardSettingAction.CLICK_READ,
                        ),
                        KeyboardSettingItem(
                            title = "音色设置",
                            iconRes = QuaneMexR.mipmap.ic_keyboard_setting_timbre,
                            action = KeyboardSettingAction.TIMBRE,
                        ),
                        KeyboardSettingItem(
                            title = "振动音效",
                            iconRes = QuaneMexR.mipmap.ic_keyboard_setting_sound,
                            action = KeyboardSettingAction.SOUND,
                        ),
                        KeyboardSettingItem(
                            title = "性别设置",
                            iconRes = QuaneMexR.mipmap.ic_keyboard_setting_sex,
                            action = KeyboardSettingAction.SEX,
                        )
                    )
                }
            )
        }

        // weight(1f) gives the grid whatever height the header and divider leave in the Column,
        // and the grid scrolls if the tiles need more. Fixed(3) splits the width left after the 18
        // dp side padding and two 18 dp gaps into three equal cells.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(horizontal = 18.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // Each tile is keyed by its action, so keys must stay unique. Every action appears at
            // most once in each list, and a repeated key makes the lazy grid throw.
            items(
                items = dataState.value,
                key = { item -> item.action }
            ) { item ->
                KeyboardSettingGridItem(
                    item = item,
                    onClick = { settingClickCallBack(item.action) }
                )
            }
        }
    }
}

/**
 * Previews the hideSkin variant with no-op callbacks, at a fixed 500 dp height so the weighted
 * grid has bounded space.
 */
@Preview
@Composable
fun KeyboardSettingComponentPreview() {
    KeyboardSettingComponent(
        modifier = Modifier
            .fillMaxWidth()
            .height(500.dp),
        hideSkin = true,
        backToKbCallBack = {},
        settingClickCallBack = {},
    )
}

/**
 * Draws the 72 dp account row and then a 1 dp divider. Both are emitted into the caller's Column,
 * which is what stacks the divider under the row.
 */
@Composable
private fun KeyboardSettingHeader(
    isVip: Boolean,
    nickname: String,
    vipText: String,
    @DrawableRes avatarRes: Int,
    onBackClick: () -> Unit,
    onVipClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(Color.White)
            .padding(horizontal = 14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip comes before antiShakeClickable, so the click indication is drawn inside the 34 dp
        // circle.
        Image(
            painter = painterResource(QuaneMexR.mipmap.ic_arrow_left),
            contentDescription = "返回键盘",
            contentScale = ContentScale.Inside,
            modifier = Modifier
                .size(34.dp)
                .clip(CircleShape)
                .antiShakeClickable(onClick = onBackClick)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Image(
            painter = painterResource(avatarRes),
            contentDescription = "应用图标",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .size(46.dp)
                .clip(CircleShape)
        )
        Spacer(modifier = Modifier.width(9.dp))
        // weight(1f) lets the name and membership text take all width left between the avatar and
        // the optional button. A long nickname therefore ellipsizes instead of pushing the button
        // off the row.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f)
                .antiShakeClickable(onClick = {}),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = nickname,
                color = Color(0xFF222222),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // When the text is blank, the second line and its 2 dp gap are skipped, and the
            // nickname sits alone, centred vertically.
            if (vipText.isNotBlank()) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = vipText,
                    color = Color(0xFF8A8A8A),
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // The button depends on isVip, not on vipText. A non-member whose expiry time is positive
        // therefore sees both the expiry date and this button.
        if (!isVip) {
            Spacer(modifier = Modifier.width(8.dp))
            // Modifier order matters here. The rounded black background is drawn first and the
            // clickable covers the whole pill. The padding comes last, so it widens the pill
            // around the text while staying inside the tap area.
            Box(
                modifier = Modifier
                    .height(42.dp)
                    .background(Color.Black, RoundedCornerShape(22.dp))
                    .antiShakeClickable(onClick = onVipClick)
                    .padding(horizontal = 17.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "开通会员",
                    color = Color(0xFFFCE300),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1
                )
            }
        }
    }
    // Light-grey divider separating the header from the grid.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(Color(0xFFF2F2F2))
    )
}

/**
 * The whole column, icon and title together, is the tap target for onClick.
 */
@Composable
private fun KeyboardSettingGridItem(
    item: KeyboardSettingItem,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .antiShakeClickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(64.dp)
                .background(Color(0xFFF8F8F8), RoundedCornerShape(11.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The title doubles as the content description. Fit keeps the whole icon visible
            // within the 46 dp square on the 64 dp high rounded background.
            Image(
                painter = painterResource(item.iconRes),
                contentDescription = item.title,
                modifier = Modifier.size(46.dp),
                contentScale = ContentScale.Fit
            )
        }
        Spacer(modifier = Modifier.height(9.dp))
        // Limited to one line; a title wider than the cell is cut with an ellipsis.
        Text(
            text = item.title,
            color = Color(0xFF242424),
            fontSize = 19.sp,
            fontWeight = FontWeight.Normal,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
