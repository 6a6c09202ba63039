/*
 * Draws a Compose keyboard screen from one KeyboardData bundle: `state` decides what is drawn, and
 * every user action goes out through `callbacks`, so nothing here changes the keyboard's state
 * directly. KeyBoardRoot gets the input-area height from the screen width and a type-dependent
 * aspect ratio. It passes the pixel height to KeyboardInitializer, which starts the matching
 * ImeEngineApi engine through initKeyboardEngine, and uses the dp height for layout. The layout is
 * a column of top switch bar, header and key area, with full-height overlay panels stacked above
 * it in a Box. Panels declared later in a Box draw on top of earlier ones, so the order of the
 * blocks sets which panel wins when several are shown.
 */
package com.sg.dalsalix.component

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.components.LoadingComponent
import com.sg.brisarex.components.VoicePlayComponent
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.quanemex.R
import com.sg.quanemex.SkinSupport
import com.sg.quanemex.rememberSkinColor
import com.sg.dalsalix.component.keyboard.MoreLenovoKeyboard
import com.sg.dalsalix.component.replay.KeyBoardReplyComponent
import com.sg.dalsalix.engine.ImeEngineApi
import com.sg.dalsalix.listener.KeyboardListener
import com.sg.dalsalix.listener.PersonaListener
import com.sg.dalsalix.model.CandidateItem
import com.sg.dalsalix.model.KeyItem
import com.sg.dalsalix.model.KeyboardSettingAction
import com.sg.dalsalix.model.KeyboardType
import com.sg.welrovan.api.bean.PersonaBean
import com.sg.brivotra.api.getMineProviderApi
import com.sg.zalroren.R as ResR
import com.sg.beldelix.Logger
import com.sg.beldelix.ToastUtils
import com.sg.beldelix.getScreenWidthDp
import com.sg.beldelix.getScreenWidthPx
import com.sg.synerel.api.bean.PaymentMethod
import com.sg.synerel.api.bean.VipGoodsBean

/**
 * Entry composable; `state` and `callbacks` are read once and handed down unchanged to every
 * child. Height example: if the aspect ratio were 1.5 on a 360dp-wide screen,
 * inputKeyboardHeightDp would be 240. The key area would then be 250dp, and the overlays would be
 * 250dp plus topMenuHeight plus topSwitchHeight.
 */
@Composable
fun KeyBoardRoot(
    data: KeyboardData,
) {
    val state = data.state
    val callbacks = data.callbacks

    // The input area height follows the screen width and the keyboard's aspect ratio
    val aspectRatio =
        if (state.currentKeyboardType == KeyboardType.HALF_HANDWRITING_KEYBOARD) {
            KeyboardDimensions.handwritingKeyboardHeightAspectRatio
        } else {
            KeyboardDimensions.inputKeyboardHeightAspectRatio
        }
    // Pixels and dp come from the same ratio but each is truncated separately by toInt(). The
    // pixel value goes only to the engine (handwriting canvas size); the dp value goes only to
    // layout.
    val inputKeyboardHeightPx = (getScreenWidthPx() / aspectRatio).toInt()
    val inputKeyboardHeightDp = (getScreenWidthDp() / aspectRatio).toInt()

    // Called on every recomposition, but it only does work inside a LaunchedEffect keyed on the
    // input keyboard type, so recompositions with the same type start no new init.
    KeyboardInitializer(
        currentInputKeyboardType = state.currentInputKeyboardType,
        inputKeyboardHeightPx = inputKeyboardHeightPx,
    )

    // BottomCenter anchors the column to the bottom. The overlay panels declared after the Column
    // draw above it and take touches first.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Its fixed height, topSwitchHeight, is one of the three terms summed into the overlay
            // height, so changing one without the other leaves overlays misaligned with the
            // column.
            KeyTopSwitch(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(KeyboardDimensions.topSwitchHeight)
                    .background(Color.White)
                    .padding(horizontal = 13.dp),
                isPlaying = state.isPlaying,
                voiceOn = state.voiceSwitch,
                clickReadOn = state.clickReadSwitch,
                onVoiceSwitch = callbacks.voiceSwitchClickCallBack,
                onClickReadSwitch = callbacks.clickReadSwitchClickCallBack,
                onVoicePlay = callbacks.voicePlayCallBack
            )

            KeyboardHeader(state = state, callbacks = callbacks)

            // The extra 10.dp matches the padding(bottom = 10.dp) applied inside
            // KeyboardInputArea, so the keys themselves get exactly inputKeyboardHeightDp. The
            // overlay height adds the same 10.dp.
            KeyboardInputArea(
                state = state,
                callbacks = callbacks,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(10.dp + inputKeyboardHeightDp.dp)
            )
        }

        // Overlay panels cover the whole keyboard: input area, top menu and top switch
        OverlayPanels(
            state = state,
            callbacks = callbacks,
            keyboardHeightKeyboardHeight = 10.dp + (inputKeyboardHeightDp.dp +
                    KeyboardDimensions.topMenuHeight +
                    KeyboardDimensions.topSwitchHeight),
        )
    }
}

/**
 * Top bar: a play button and two on/off pills, with a small caption under them. The pills show
 * only the voiceOn and clickReadOn values they are given. Tapping calls the callback and nothing
 * else, so the display flips only after the caller updates state and recomposes.
 */
@Composable
private fun KeyTopSwitch(
    modifier: Modifier = Modifier,
    isPlaying: Boolean,
    voiceOn: Boolean,
    clickReadOn: Boolean,
    onVoiceSwitch: () -> Unit,
    onClickReadSwitch: () -> Unit,
    onVoicePlay: (Int) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // weight(1f) gives this row whatever part of topSwitchHeight the caption Text below does
        // not take.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Int reported by VoicePlayComponent is forwarded untouched to onVoicePlay; its
            // meaning belongs to that component.
            VoicePlayComponent(
                modifier = Modifier
                    .padding(horizontal = 6.dp, vertical = 13.dp)
                    .size(33.dp),
                isPlaying = isPlaying,
                onPlayStateCallBack = { onVoicePlay(it) }
            )
            // Both pills use weight(1f), so they split the width left after the play button and
            // the 6.dp spacer equally.
            Row(
                modifier = Modifier
                    .padding(start = 6.dp)
                    .weight(1f)
                    .height(46.dp)
                    .background(Color.Transparent, RoundedCornerShape(10.dp))
                    .border(1.dp, Color(0xFFF5F5F5), RoundedCornerShape(10.dp))
                    .padding(horizontal = 10.dp)
                    .antiShakeClickable { onVoiceSwitch() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "打字播报",
                    fontSize = 19.sp,
                    color = if (voiceOn) Color(0xFF222222) else Color(0xFF9E9E9E)
                )
                Spacer(modifier = Modifier.width(5.dp))
                // Badge colours swap with the switch: on draws yellow text on black, off draws
                // dark text on yellow. The label colour on the left also dims to grey when off.
                Text(
                    text = if (voiceOn) "开" else "关",
                    modifier = Modifier
                        .size(29.dp)
                        .background(
                            if (voiceOn) Color.Black else Color(0xFFFCE300),
                            RoundedCornerShape(5.dp)
                        ),
                    color = if (voiceOn) Color(0xFFFCE300) else Color(0xFF222222),
                    fontSize = 19.sp,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.width(6.dp))
            // Same structure as the typing-broadcast pill, driven by clickReadOn and
            // onClickReadSwitch.
            Row(
                modifier = Modifier
                    .padding(start = 6.dp)
                    .weight(1f)
                    .height(46.dp)
                    .background(Color.Transparent, RoundedCornerShape(10.dp))
                    .border(1.dp, Color(0xFFF5F5F5), RoundedCornerShape(10.dp))
                    .padding(horizontal = 10.dp)
                    .antiShakeClickable { onClickReadSwitch() },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "语音点读",
                    fontSize = 19.sp,
                    color = if (clickReadOn) Color(0xFF222222) else Color(0xFF9E9E9E)
                )
                Spacer(modifier = Modifier.width(5.dp))
                Text(
                    text = if (clickReadOn) "开" else "关",
                    modifier = Modifier
                        .size(29.dp)
                        .background(
                            if (clickReadOn) Color.Black else Color(0xFFFCE300),
                            RoundedCornerShape(5.dp)
                        ),
                    color = if (clickReadOn) Color(0xFFFCE300) else Color(0xFF222222),
                    fontSize = 19.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        // Caption centred under both pills at 60% alpha. It is part of this Column, so it takes
        // height from topSwitchHeight.
        Text(
            text = "音频内容由AI生成",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 3.dp),
            color = Color(0xFF212121).copy(alpha = 0.6f),
            fontSize = 10.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

/**
 * VIP banner. A tap anywhere on it calls payCallBack with 1 plus the goods, payment method and
 * both extra strings as given. The close icon has its own clickable inside the banner, and Compose
 * delivers the tap to that innermost handler, so closing calls closeVipCallBack(1) instead of
 * paying.
 */
@Composable
private fun KeyTopVip(
    vipText: String,
    firstPayExtra: String?,
    secondPayExtra: String?,
    vipGoodsBean: VipGoodsBean?,
    paymentMethod: PaymentMethod?,
    closeVipCallBack: (Int) -> Unit,
    payCallBack: (Int, VipGoodsBean?, PaymentMethod?, String?, String?) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .antiShakeClickable {
                payCallBack(1, vipGoodsBean, paymentMethod, firstPayExtra, secondPayExtra)
            }
    ) {
        // aspectRatio derives the banner height from its full width, so the banner scales with the
        // screen instead of using a fixed dp height.
        Image(
            painter = painterResource(ResR.drawable.bg_kb_top_vip),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(13.870968f)
        )
        // The 45.dp end padding keeps the text clear of the close icon, which sits at end = 20.dp
        // and is 14.dp wide.
        Text(
            text = vipText,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 45.dp),
            color = Color.White,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
        Image(
            painter = painterResource(ResR.drawable.ic_vip_close_vip_two),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 5.dp, end = 20.dp)
                .size(14.dp)
                .antiShakeClickable { closeVipCallBack(1) }
        )
    }
}

/**
 * Fixed-height strip of topMenuHeight. Inside one Box it stacks, in draw order, the menu, the
 * candidate strip and the clipboard chip, so each later item covers the earlier ones. A 0.5dp
 * divider sits below.
 */
@Composable
private fun KeyboardHeader(
    state: KeyboardState,
    callbacks: KeyboardCallbacks,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(KeyboardDimensions.topMenuHeight)
            .background(
                colorResource(
                    id = R.color.color_FFFFFFFF
                )
            ),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // arrowUp follows the keyboard-choose popup flag, and hideReply is the inverse of
            // isShowSkinAndReplay. The menu sends every action to the shared keyboardListener.
            TopMenuKeyboard(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 15.dp),
                arrowUp = state.isShowKeyboardChoosePopup,
                hideReply = !state.isShowSkinAndReplay,
                currKeyboardType = state.currentKeyboardType,
                currentInputKeyboardType = state.currentInputKeyboardType,
                keyboardListener = callbacks.keyboardListener
            )
            // Shown only while candidates exist. It fills the whole Box with the skin background,
            // so the menu under it is hidden while typing produces candidates.
            if (state.candidateItems.isNotEmpty()) {
                val keyboardBg = rememberSkinColor(
                    R.color.color_kb_bg
                )
                CandidateKeyboard(
                    candTextSize = state.candTextSize,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(keyboardBg)
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    candidateItems = state.candidateItems,
                    keyboardListener = callbacks.keyboardListener,
                )
            }
            // Null and empty clipboard text both skip the chip. When present, it is drawn last and
            // sits above both the menu and the candidates.
            if (!state.clipboardContent.isNullOrEmpty()) {
                ClipboardComponent(
                    text = state.clipboardContent,
                    keyboardListener = callbacks.keyboardListener
                )
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5f.dp)
                .background(Color.Black.copy(alpha = 0.1f))
        )
    }
}

/**
 * Keeps the IME engine in step with the selected input keyboard type. It re-initialises only when
 * the type key changes. inputKeyboardHeightPx is not a key, so a height change alone does not
 * restart the effect, and the launched block uses the height captured when it started.
 */
@Composable
private fun KeyboardInitializer(
    currentInputKeyboardType: KeyboardType?,
    inputKeyboardHeightPx: Int
) {
    val context = LocalContext.current
    // Last type whose init succeeded. It starts as null and is held in remember, so it resets if
    // this composable leaves the composition.
    var currInitKeyboardType: KeyboardType? by remember { mutableStateOf(null) }
    LaunchedEffect(currentInputKeyboardType, Unit) {
        // This check skips re-init for a type the engine already holds. Example: PINYIN_26_KEY
        // succeeds, a switch to HALF_HANDWRITING_KEYBOARD fails, and the remembered type stays
        // PINYIN_26_KEY. Switching back to PINYIN_26_KEY then returns here without calling init. A
        // null type also matches the initial null and is skipped.
        if (currentInputKeyboardType == currInitKeyboardType) return@LaunchedEffect
        val ok = initKeyboardEngine(
            context = context,
            type = currentInputKeyboardType,
            inputKeyboardHeightPx = inputKeyboardHeightPx
        )
        // Only a successful init is recorded. After a failure, the same type is tried again the
        // next time the key changes to it.
        if (ok) currInitKeyboardType = currentInputKeyboardType
    }
}

/**
 * Key area. The skinned InputKeyboard is drawn first, and the type-specific panels from
 * KeyboardOverlayPanels go on top. Those panels fill this Box only, so they cover the keys but not
 * the header or top switch.
 */
@Composable
private fun KeyboardInputArea(
    state: KeyboardState,
    callbacks: KeyboardCallbacks,
    modifier: Modifier = Modifier
) {
    KeyPressAnimationProvider {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            SkinSupport {
                val keyboardBg = rememberSkinColor(
                    R.color.color_kb_bg
                )
                // The three key press events go to the same keyboardListener through method
                // references. Handwriting stroke start and end go to their own callbacks.
                InputKeyboard(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(keyboardBg)
                        .padding(bottom = 10.dp),
                    candidateCount = state.strokeWidth,
                    currentKeyboardType = state.currentKeyboardType,
                    pinyinList = state.searchList,
                    enabled = state.candidateFirst?.isNotEmpty() == true,
                    pressDownListener = callbacks.keyboardListener::pressDownListener,
                    pressLongClick = callbacks.keyboardListener::pressLongListener,
                    pressUpListener = callbacks.keyboardListener::pressUpListener,
                    onBooleanChange = callbacks.onStrokeStart,
                    onShortArrayChange = callbacks.onStrokeEnd
                )
            }

            KeyboardOverlayPanels(
                state = state,
                callbacks = callbacks,
            )
        }
    }
}

/**
 * Each panel below is its own `if`, so several can be composed at once. They draw in the order
 * MoreLenovo, keyboard choose, voice, reply, and a later one covers an earlier one.
 */
@Composable
private fun KeyboardOverlayPanels(
    state: KeyboardState,
    callbacks: KeyboardCallbacks,
) {
    if (state.isShowMoreLenovoPopup) {
        // The empty antiShakeClickable makes the panel take taps on its blank areas, so they do
        // not reach the keys drawn beneath it.
        MoreLenovoKeyboard(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF2F2F2))
                .padding(bottom = 10.dp)
                .antiShakeClickable { },
            candidateItems = state.candidateItems,
            searchList = state.searchList,
            pressDownListener = { offset, rect, keyItem ->
                callbacks.keyboardListener.pressDownListener(false, offset, rect, keyItem)
            },
            pressLongListener = callbacks.keyboardListener::pressLongListener,
            pressUpListener = callbacks.keyboardListener::pressUpListener
        )
    }

    // Type picker filling the key area. A choice goes to onKeyboardTypeChanged, which is where
    // currentInputKeyboardType and engine re-init are expected to follow.
    if (state.isShowKeyboardChoosePopup) {
        KeyBoardChoosePopup(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF2F2F2))
                .antiShakeClickable { },
            currentInputKeyboardType = state.currentInputKeyboardType,
            onKeyboardTypeChanged = callbacks.keyboardListener::onKeyboardTypeChanged
        )
    }

    // The voice panel is selected by currentKeyboardType, not by a show flag. Tapping the dialect
    // is reported as a settings action, KeyboardSettingAction.CLICK_DIALECT.
    if (state.currentKeyboardType == KeyboardType.VOICE_KEY) {
        KeyboardVoice(
            dialectName = state.voiceInputDialectName,
            isRecording = state.voiceInputRecording,
            volume = state.voiceInputVolume,
            onDialectClick = {
                callbacks.keyboardSettingClickCallBack(KeyboardSettingAction.CLICK_DIALECT)
            },
            onRecordStart = callbacks.voiceInputStartCallBack,
            onRecordStop = callbacks.voiceInputStopCallBack,
            modifier = Modifier.fillMaxSize(),
            listener = callbacks.keyboardListener
        )
    }

    // Reply panel for HELP_REPLY_KEYBOARD. Its key presses use the same isUpperCase = false
    // adapter as MoreLenovo. A null persona from onPersonaItemClick is dropped without calling
    // personaListener.
    if (state.currentKeyboardType == KeyboardType.HELP_REPLY_KEYBOARD) {
        KeyBoardReplyComponent(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFF2F2F2))
                .padding(bottom = 10.dp)
                .antiShakeClickable { },
            content = state.aiKeyText,
            type = state.currentKeyboardType,
            bean = state.loadingPersona,
            personas = state.cachePersonaList,
            pressDownListener = { offset, rect, keyItem ->
                callbacks.keyboardListener.pressDownListener(false, offset, rect, keyItem)
            },
            pressLongClick = callbacks.keyboardListener::pressLongListener,
            pressUpListener = callbacks.keyboardListener::pressUpListener,
            onPersonaItemClick = { isTry, persona -> persona?.let { callbacks.personaListener.personaItemClick(isTry, it) } },
            initPersonaList = callbacks.personaListener::initPersonaList
        )
    }
}

/**
 * Full-height overlays over switch bar, menu and key area, each given
 * keyboardHeightKeyboardHeight. Draw order is common, settings, more popup, first-candidate popup,
 * permission, record, VIP, login, loading, toast. Loading and toast are always composed and decide
 * their own visibility, so they sit above every other overlay.
 */
@Composable
private fun BoxScope.OverlayPanels(
    state: KeyboardState,
    callbacks: KeyboardCallbacks,
    keyboardHeightKeyboardHeight: Dp,
) {
    if (state.isShowCommonPanel) {
        KeyboardCommon(
            categories = state.commonList,
            playContent = state.commonPlayContent,
            onRefresh = callbacks.commonRefreshCallBack,
            onPhraseClick = callbacks.commonPhraseClickCallBack,
            stopKeyboardCommonPlayback = callbacks.stopKeyboardCommonPlayback,
            backCallBack = callbacks.backToKbCallBack,
            commonMoreClickCallBack = callbacks.keyboardSettingClickCallBack,
            modifier = Modifier
                .fillMaxWidth()
                .height(keyboardHeightKeyboardHeight)
        )
    }
    if (state.isShowSettingsPanel) {
        KeyboardSettingComponent(
            modifier = Modifier
                .fillMaxWidth()
                .height(keyboardHeightKeyboardHeight),
            hideSkin = !state.isShowSkinAndReplay,
            backToKbCallBack = callbacks.backToKbCallBack,
            settingClickCallBack = callbacks.keyboardSettingClickCallBack
        )
    }
    // Fades the long-press popup in and out over 50ms. Its content runs in an AnimatedVisibility
    // scope, so the with(this@OverlayPanels) below brings back BoxScope to make align() available.
    AnimatedVisibility(
        visible = state.isShowMorePopup,
        modifier = Modifier.align(Alignment.TopStart),
        enter = fadeIn(animationSpec = tween(50)),
        exit = fadeOut(animationSpec = tween(50))
    ) {
        with(this@OverlayPanels) {
            MoreInputPopup(
                modifier = Modifier.align(Alignment.TopStart),
                offset = state.morePopupOffset,
                rect = state.morePopupRect,
                item = state.morePopupKeyItem,
                selectedListener = { callbacks.longPressSelectIndex(it) },
            )
        }
    }
    // Text colour comes from the active skin, read only while the popup is shown.
    if (state.isShowCandidateFirstPopup) {
        val candidateFirstPopupTextColor = rememberSkinColor(
            R.color.color_candidate_unselect_text,
        )
        CandidateFirstPopup(
            color = candidateFirstPopupTextColor,
            text = state.candidateFirst
        )
    }
    if (state.isShowRecordAudioPermission) {
        RecordPermissionTipComponent(
            modifier = Modifier
                .fillMaxWidth()
                .height(keyboardHeightKeyboardHeight)
                .background(Color(0xFFF2F2F2)),
            gotoPermissionClick = callbacks.gotoPermissionClick,
            backCallBack = callbacks.backToKbCallBack
        )
    }
    // The record popup is composed only when the provider gives a non-blank dialect app key and a
    // non-empty ASR token. A null provider or missing values fall to the else branch.
    if (state.isShowRecordPopup) {
        val dialectAppKey =
            getMineProviderApi()?.dialect?.appKey
        val aliToken = getMineProviderApi()?.aliYunAsrToken?.token
        if (!dialectAppKey.isNullOrBlank() && !aliToken.isNullOrEmpty()) {
            KeyBoardRecordPopup(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(keyboardHeightKeyboardHeight),
                onStart = callbacks.recordStartCallBack,
                onRecordingCallback = callbacks.recordingCallBack,
                onFinish = callbacks.recordFinishCallBack
            )
        } else {
            // LaunchedEffect(Unit) shows the toast once each time the else branch enters
            // composition. Recompositions while it stays shown do not repeat it, but hiding and
            // re-showing the record popup does.
            LaunchedEffect(Unit) {
                ToastUtils.toast("语音识别配置缺失，请稍后重试")
            }
        }
    }
    // The VIP panel's openVipCallBack takes three values. The adapter passes null for both extra
    // strings, unlike KeyTopVip, which forwards its own extras.
    if (state.isShowVip) {
        KeyboardVipComponent(
            modifier = Modifier
                .fillMaxWidth()
                .height(keyboardHeightKeyboardHeight)
                .background(Color.White)
                .antiShakeClickable { },
            bean = state.recommendVipGoodsBean,
            method = state.recommendPaymentMethod,
            videoAdInfoLimitBean = state.videoAdInfoLimitBean,
            basicSwitch = state.isReviewMode,
            isOpenIndividualBasicSwitch = state.isHaveChannel,
            getRecommendGoodsBeanCallBack = callbacks.getRecommendGoodsBeanCallBack,
            closeCallBack = callbacks.closeVipCallBack,
            freeVipCallBack = callbacks.freeVipCallBack,
            openVipCallBack = { payType, good, paymentMethod ->
                callbacks.payCallBack(
                    payType,
                    good,
                    paymentMethod,
                    null,
                    null
                )
            }
        )
    }
    // Gradient background with an empty click handler, so taps stay on the login panel.
    if (state.isShowLogin) {
        KeyboardLoginTipComponent(
            modifier = Modifier
                .fillMaxWidth()
                .height(keyboardHeightKeyboardHeight)
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFFF6C4FC),
                            Color(0xFFADC4FF),
                            Color(0xFF9291E7)
                        )
                    )
                )
                .antiShakeClickable { },
            closeCallBack = callbacks.loginCloseCallBack,
            loginCallBack = callbacks.loginCallBack
        )
    }
    // Always in the tree; isLoading only switches showOverlay. Being near the end, it covers every
    // panel declared before it.
    LoadingComponent(
        modifier = Modifier
            .fillMaxWidth()
            .height(keyboardHeightKeyboardHeight),
        showOverlay = state.isLoading,
        text = "加载中..."
    )
    // Declared last, so a toast draws above everything, including the loading overlay.
    ToastPanel(state.toastMessage, keyboardHeightKeyboardHeight)
}

/**
 * Draws nothing when message is null. Otherwise it centres a translucent dark pill within the full
 * keyboard height, with no timeout of its own; it stays until state clears the message.
 */
@Composable
private fun ToastPanel(message: String?, keyboardHeightKeyboardHeight: Dp) {
    if (message != null) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(keyboardHeightKeyboardHeight),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(Color(0xCC000000), RoundedCornerShape(8.dp))
                    .padding(
                        horizontal = 24.dp,
                        vertical = 12.dp
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                Text(text = message, color = Color.White, fontSize = 14.sp)
            }
        }
    }
}

/**
 * Maps an input keyboard type to the matching ImeEngineApi init call and returns that call's
 * Boolean. The 26-key and 9-key pinyin layouts share pyInit, with 26 or 9 passed as the second
 * argument. Handwriting sizes its canvas to screen width by input-area height in pixels. Null and
 * every type not listed return false, so KeyboardInitializer records nothing for them.
 */
private fun initKeyboardEngine(
    context: Context,
    type: KeyboardType?,
    inputKeyboardHeightPx: Int
): Boolean {
    return when (type) {
        KeyboardType.PINYIN_26_KEY -> ImeEngineApi.pyInit(context, 26)
        KeyboardType.PINYIN_9_KEY -> ImeEngineApi.pyInit(context, 9)
        KeyboardType.ENGLISH_KEYBOARD -> ImeEngineApi.latinInit(context, 0)
        KeyboardType.HALF_HANDWRITING_KEYBOARD -> {
            val result = ImeEngineApi.hwInit(
                context = context,
                hwWidth = getScreenWidthPx(),
                hwHeight = inputKeyboardHeightPx
            )
            // The handwriting init result is logged at error level whether it succeeded or failed.
            Logger.error("手写初始化：${result}")
            result
        }

        KeyboardType.SK_KEYBOARD -> ImeEngineApi.skInit(context)
        else -> false
    }
}

/**
 * Preview only. It builds KeyboardState positionally with sample values, including a KeyItem with
 * three long-press choices, and renders the whole keyboard.
 */
@Preview
@Composable
fun KeyBoardRootPre() {

    val state = KeyboardState(
        false,
        null,
        8,
        18,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        Offset(1f, 1f),
        Rect(100f, 200f, 200f, 300f),
        KeyItem(
            id = "1",
            text = "1",
            moreText = mutableListOf("Q", "1", "q")
        ),
        null,
        null,
        null,
        KeyboardType.PINYIN_26_KEY,
        KeyboardType.SYMBOL_KEYBOARD,
        emptyList(),
        "g'g'g",
        null,
        "你好",
        true,
        null,
        false,
        null,
        null,
        null,
        false,
        false,
        true
    )

    // Every callback is a no-op. Callbacks that must return a Boolean return false, and both
    // listener objects implement each method with an empty body, so preview interactions change
    // nothing.
    val callbacks = KeyboardCallbacks(
        { },
        { },
        { },
        { },
        { },
        { },
        { _, _ -> false },
        { false },
        object : KeyboardListener {

            override fun onCandidateChange(isInput: Boolean, candidateList: List<String>) {
            }

            override fun onCandidateClick(candidateItem: CandidateItem, index: Int) {
            }

            override fun onCloseKeyboard() {
            }

            override fun onKeyboardTypeChanged(type: KeyboardType) {
            }

            override fun onKeyboardTypeChoose() {
            }

            override fun pressDownListener(
                isUpperCase: Boolean,
                offset: Offset,
                rect: Rect,
                keyItem: KeyItem
            ) {
            }

            override fun pressLongListener(
                isLongPressed: Boolean,
                offset: Offset,
                rect: Rect,
                keyItem: KeyItem
            ) {
            }

            override fun pressUpListener(
                isUpperCase: Boolean,
                isLongPressed: Boolean,
                offset: Offset,
                isOutsideTopOrLeft: Boolean,
                keyItem: KeyItem
            ) {
            }

            override fun showMoreCandText() {
            }

        },
        object : PersonaListener {
            override fun initPersonaList() {
            }

            override fun personaItemClick(isTry: Boolean, persona: PersonaBean) {
            }

        },
        { },
        { },
        { },
        { },
        { _, _ -> },
        { },
        { _, _, _, _, _ -> },
        { },
        { },
        { },
        { },
        { },
        { }
    )

    // Wraps the sample state and callbacks in KeyboardData, the only input KeyBoardRoot takes.
    KeyBoardRoot(
        data = KeyboardData(
            state = state,
            callbacks = callbacks
        )
    )
}
