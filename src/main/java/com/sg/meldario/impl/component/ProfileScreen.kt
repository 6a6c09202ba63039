/*
 * Builds the profile page from three parts. The header holds the notification bell, avatar, name
 * and UID. The membership card picks its title, description and button from the account's VIP
 * expiry. Below them is a scrollable list of settings rows. Every interactive part reports a
 * ProfileClickType through the single clickListener, and the screen keeps no state of its own.
 * Membership data is read from getAccountProvider during composition, while the name and UID come
 * from the parameters.
 */
package com.sg.meldario.impl.component

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.sg.melberio.api.getAccountProvider
import com.sg.melberio.api.bean.UserInfoBean
import com.sg.brisarex.components.BaseBtnComponent
import com.sg.brisarex.components.BaseItemComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.meldario.api.bean.ProfileClickType
import com.sg.meldario.api.bean.SettingsMenuItem
import com.sg.zalroren.R
import com.sg.um.StatConstants
import com.sg.um.UmManager
import com.sg.beldelix.DateUtils

/**
 * This is a fixed 10.dp gap with width only, so it takes space only along a Row.
 */
@Composable
fun profileSpacer() {
    Spacer(modifier = Modifier.width(10.dp))
}

/**
 * nickname controls both the shown name and whether the login button appears, while bean supplies
 * only the UID. isDarkMode switches the page background, the UID color and the badge next to the
 * name.
 */
@Composable
fun ProfileScreen(
    bean: UserInfoBean?,
    isAccessibilityEnabled: Boolean = false,
    isDarkMode: Boolean = false,
    nickname: String?,
    hasUnreadNotify: Boolean = false,
    showCallBack: () -> Unit = {},
    clickListener: (ProfileClickType) -> Unit
) {
    // Keyed on Unit, so the statistic and then showCallBack run once each time the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        UmManager.stat(StatConstants.minePage_Show)
        // An Exception thrown by showCallBack is printed and swallowed, so the effect coroutine
        // does not end with that exception.
        try {
            showCallBack()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // The gradient is used when isDarkMode is true and plain white otherwise. It is applied
    // through then, so the rest of the modifier chain stays the same.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .then(
                if (isDarkMode) Modifier.background(
                    Brush.verticalGradient(
                        listOf(Color(0xFFF2F7FF), Color(0xFFFFFFFF))
                    )
                ) else Modifier.background(Color.White)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Box(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            // A tap anywhere in the header reports CLICK_POSITION_MINE. The bell inside the header
            // has its own handler, which reports CLICK_POSITION_NOTIFY.
            Column(
                modifier = Modifier.fillMaxWidth().antiShakeClickable { clickListener.invoke(ProfileClickType.CLICK_POSITION_MINE) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Row(
                    modifier = Modifier.statusBarsPadding().fillMaxWidth().padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted spacer takes all the free width and pushes the bell to the end
                    // of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    Box(
                        modifier = Modifier.antiShakeClickable { clickListener.invoke(ProfileClickType.CLICK_POSITION_NOTIFY) },
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_notify_icon),
                            contentDescription = null,
                            modifier = Modifier.size(26.dp),
                            contentScale = ContentScale.FillBounds
                        )
                        // The unread dot is an 8.dp circle at the bell's top-end corner, shifted
                        // 2.dp right and 2.dp up, so it sits partly outside the 26.dp icon.
                        if (hasUnreadNotify) {
                            Box(
                                modifier = Modifier.size(8.dp)
                                    .align(Alignment.TopEnd)
                                    .offset(x = 2.dp, y = (-2).dp)
                                    .background(Color(0xFFFF0000), CircleShape)
                            )
                        }
                    }
                }

                Row(
                    modifier = Modifier.padding(start = 30.dp).fillMaxWidth().height(76.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_launcher_ime_setting),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier.size(76.dp).clip(RoundedCornerShape(15.dp))
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // A null nickname shows the fallback literal, and an empty one shows
                            // as empty text. Both cases show the login button further down.
                            Text(
                                text = nickname ?: "游客",
                                color = Color(0xFF242527),
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold
                            )
                            if (isDarkMode) {
                                Spacer(modifier = Modifier.width(5.dp))
                                Image(
                                    painter = painterResource(id = R.drawable.ic_vip_name_icon),
                                    contentDescription = null,
                                    modifier = Modifier.size(47.dp, 25.dp)
                                )
                            }
                        }
                        // When bean is null, only the prefix is shown.
                        Text(
                            text = "UID：" + (bean?.accountAutoId ?: ""),
                            color = if (isDarkMode) Color.Black.copy(alpha = 0.5f) else Color(
                                0xFF96A5BF
                            ).copy(alpha = 0.5f),
                            fontSize = 15.sp
                        )
                    }

                    // isNullOrEmpty, unlike the ?: above, also treats an empty nickname as not
                    // logged in.
                    if (nickname.isNullOrEmpty()) {
                        BaseBtnComponent(
                            text = "登录",
                            backgroundColor = Color(0xFFFCE300),
                            modifier = Modifier.padding(end = 20.dp).size(84.dp, 42.dp),
                            fontSize = 20.sp,
                            color = Color.Black,
                        )
                    }
                }

            }
        }

        Spacer(modifier = Modifier.height(20.dp))

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp, bottom = 27.dp)
                    .fillMaxWidth()
                    .background(Color.Black, RoundedCornerShape(18.dp))
                    .padding(horizontal = 10.dp, vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The provider is read on every recomposition of this row, not remembered. A null
                // provider gives vipTime 0 and isMercher null.
                val accountBean = getAccountProvider()
                val vipTime = accountBean?.getVipExpireTime() ?: 0L
                val isMercher = accountBean?.isMerchant()
                // -1 means permanent membership. A positive value is an expiry time and is split
                // by isMerchant, where null counts as false. 0 and every other negative value fall
                // to the default title; for example, vipTime = -5 takes the else branch.
                val vipTitle = when {
                    vipTime == -1L -> "永久会员"
                    vipTime > 0 -> {
                        if (isMercher == true) {
                            "订阅会员"
                        } else {
                            "普通会员"
                        }
                    }
                    else -> {
                        "语音点读"
                    }
                }
                // The same three cases apply here. -1 gives no description, a positive value gives
                // the expiry date formatted by DateUtils.dateCover with a yyyy-MM-dd pattern, and
                // every other value gives a fixed line.
                val vipDesc = when{
                    vipTime == -1L ->{
                        null
                    }
                    vipTime > 0 ->{
                        "会员到期时间：${DateUtils.dateCover(vipTime,"yyyy-MM-dd")}"
                    }
                    else ->{
                        "点什么读什么，点哪里读哪里"
                    }
                }

                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = vipTitle,
                        color = Color(0xFFFCE300),
                        fontSize = 21.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Only the permanent case, where vipDesc is null, hides this line and its 3.dp
                    // spacer.
                    if(!vipDesc.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.height(3.dp))
                        Text(
                            text = vipDesc,
                            color = Color(0xFFFCE300),
                            fontSize = 16.sp,
                        )
                    }
                }
                // The button appears only in the default branch of vipTitle. The check compares
                // against that branch's literal, so changing the title string in one place but not
                // the other hides the button.
                if (vipTitle == "语音点读") {
                    BaseBtnComponent(
                        text = "立即开通",
                        backgroundColor = Color.Black,
                        fontSize = 20.sp,
                        color = Color(0xFFFCE300),
                        modifier = Modifier.size(104.dp, 38.dp).antiShakeClickable {
                            clickListener.invoke(ProfileClickType.CLICK_POSITION_VIP)
                        },
                    )
                }
            }
            // This image is drawn after the card row in the same Box, so it paints over the card.
            // It is anchored to the Box's bottom, where the row's 27.dp bottom padding leaves room
            // for it.
            Image(
                painter = painterResource(id = R.drawable.bg_mine_top),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter)
            )
        }

        // weight(1f) gives the menu the height left after the header and card, and only this part
        // scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth().weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingsMenuList(
                isAccessibilityEnabled = isAccessibilityEnabled,
                clickListener = clickListener
            )
        }
    }
}

@Preview
@Composable
fun ProfileScreenPreview() {
    // nickname = null with isDarkMode = true shows the fallback name, the login button, the
    // gradient and the badge. The card content comes from getAccountProvider, not from this bean.
    val bean = UserInfoBean(
        accountAutoId = 43145L,
        accountId = "45453",
    )
    ProfileScreen(
        bean = bean,
        isDarkMode = true,
        nickname = null,
        hasUnreadNotify = true,
        clickListener = {}
    )
}

/**
 * There are twelve rows in a fixed order, each tied to its own ProfileClickType. Only the first
 * title depends on isAccessibilityEnabled, and only the customer-service row has rightText.
 */
@Composable
private fun SettingsMenuList(
    isAccessibilityEnabled: Boolean,
    clickListener: (ProfileClickType) -> Unit
) {
    // The list is built on each composition without remember, so the first title always follows
    // the current isAccessibilityEnabled.
    val menuItems = buildList {
        add(
            SettingsMenuItem(
                title = if (isAccessibilityEnabled) "语音点读" else "语音点读—请开启",
                clickType = ProfileClickType.CLICK_ACCESSIBILITY
            )
        )
        add(
            SettingsMenuItem(
                title = "客服",
                clickType = ProfileClickType.CLICK_POSITION_CUSTOMER,
                rightText = "9:30到18:30"
            )
        )
        add(
            SettingsMenuItem(
                title = "语音设置",
                clickType = ProfileClickType.CLICK_POSITION_TIMBRE
            )
        )
        add(
            SettingsMenuItem(
                title = "震动音效",
                clickType = ProfileClickType.CLICK_POSITION_SOUND
            )
        )
        add(
            SettingsMenuItem(
                title = "键盘手写笔画粗细",
                clickType = ProfileClickType.CLICK_POSITION_HW_THICKNESS
            )
        )
        add(
            SettingsMenuItem(
                title = "键盘候选字体大小",
                clickType = ProfileClickType.CLICK_POSITION_KB_CANDTEXT_SIZE
            )
        )
        add(
            SettingsMenuItem(
                title = "性别设置",
                clickType = ProfileClickType.CLICK_SEX_SETTING
            )
        )
        add(
            SettingsMenuItem(
                title = "订阅管理",
                clickType = ProfileClickType.CLICK_VIP_SUB_MANAGE
            )
        )
        add(
            SettingsMenuItem(
                title = "投诉举报",
                clickType = ProfileClickType.CLICK_POSITION_REPORT
            )
        )
        add(
            SettingsMenuItem(
                title = "版本号",
                clickType = ProfileClickType.CLICK_POSITION_VERSION
            )
        )
        add(
            SettingsMenuItem(
                title = "关于我们",
                clickType = ProfileClickType.CLICK_POSITION_ABOUT
            )
        )
        add(
            SettingsMenuItem(
                title = "隐私政策",
                clickType = ProfileClickType.CLICK_POSITION_PRIVATE
            )
        )
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White)
            .padding(end = 2.dp, bottom = 3.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows appear in menuItems order, and tapping a row sends that item's clickType.
            menuItems.forEachIndexed { index, item ->
                BaseItemComponent(
                    title = item.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 18.dp)
                        .antiShakeClickable {
                            clickListener.invoke(item.clickType)
                        },
                    leading = {},
                    trailing = {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // When rightText is set, it appears before the arrow with a 5.dp gap;
                            // every other row shows only the arrow.
                            item.rightText?.let { rightText ->
                                Text(
                                    text = rightText,
                                    color = Color(0xFF191919).copy(alpha = 0.5f),
                                    fontSize = 14.sp
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                            }
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = colorResource(R.color.color_FF999999)
                            )
                        }
                    }
                )
                // A 1.dp divider follows every row except the last, so twelve rows get eleven
                // dividers.
                if (index < menuItems.lastIndex) {
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(Color(0xFFF4F4F4))
                    )
                }
            }
        }
    }
}
