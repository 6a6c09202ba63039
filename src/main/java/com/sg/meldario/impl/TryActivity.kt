/*
 * Runs a guided trial of the keyboard. onCreate puts the keyboard into trial mode over the event
 * bus and listens for the screen rects of its reply controls, and onDestroy switches trial mode
 * off again. The Compose root shows the tip bubble and the user's sent messages, and draws the
 * guide overlay on top while step is between 1 and 6. Rects arrive from two sides: this page's
 * components report theirs through callbacks, and the keyboard posts its own over the bus. Every
 * rect is kept in Compose state, so the overlay redraws as each one arrives.
 */
package com.sg.meldario.impl

import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sg.brisarex.base.BaseActivity
import com.sg.brisarex.constants.EventBusConstants
import com.sg.brisarex.utils.copyToClipboard
import com.sg.meldario.api.bean.ChatMessage
import com.sg.meldario.impl.component.GuideOverlayComponent
import com.sg.meldario.impl.component.TryRootComponent
import com.sg.welrovan.api.bean.PersonaBean
import com.sg.zalroren.R

/**
 * 体验: the app's tip offers dialogues to copy, the keyboard's reply panel answers them in its trial
 * mode, and a six-step guide points at each control. No route leads here; Android starts it.
 */
class TryActivity : BaseActivity() {
    /**
     * The page's one fixed bubble. Its id is 1, which is why sent messages are numbered from 2.
     * Its first suggestion is the text that guide step 1 copies.
     */
    private val tip = ChatMessage(
        id = "1",
        isFromUser = false,
        avatarRes = R.drawable.ic_launcher_ime_setting,
        message = "点击任意对话去粘贴，选择喜欢的方式去使用吧～",
        suggestions = listOf("我有点累了", "我去洗澡了", "嗯嗯")
    )
    /**
     * A Compose state list, so each append recomposes the chat. Entries are only ever added, never
     * removed.
     */
    private val sentMessages = mutableStateListOf<ChatMessage>()

    /** The guide's step: 0 until the keyboard first shows, then 1 to 6; past 6 the guide is gone. */
    private var step by mutableIntStateOf(0)
    /**
     * Window bounds of the first suggestion chip, reported by the tip bubble; step 1 points here.
     */
    private var copyRect by mutableStateOf<Rect?>(null)
    /**
     * Bounds reported through contentEtRectCallBack; they are the second target of step 4.
     */
    private var contentEtRect by mutableStateOf<Rect?>(null)

    // Screen rects of the keyboard's reply panel, as the keyboard posts them.
    private var parseContentRect by mutableStateOf<Rect?>(null)
    /**
     * Step 3 needs both halves of this pair: the rect for pointing, and the persona to post with
     * the click.
     */
    private var personaRect by mutableStateOf<Pair<Rect, PersonaBean>?>(null)
    private var sendRect by mutableStateOf<Rect?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the false posted in onDestroy, so the keyboard stays in trial mode only
        // while this page lives.
        LiveEventBus.get<Boolean>(EventBusConstants.EVENT_KEYBOARD_TRY).post(true)
        // Observing with this activity as the owner ties each subscription to its lifecycle.
        LiveEventBus.get<Rect>(EventBusConstants.EVENT_KEYBOARD_PARSE_CONTENT_RECT).observe(this) { parseContentRect = it }
        LiveEventBus.get<Pair<Rect, PersonaBean>>(EventBusConstants.EVENT_KEYBOARD_PERSONA_RECT).observe(this) { personaRect = it }
        LiveEventBus.get<Rect>(EventBusConstants.EVENT_KEYBOARD_REPLAY_SEND_RECT).observe(this) { sendRect = it }
    }

    override fun onDestroy() {
        // Posted before super.onDestroy, and on every exit path, including finish() from
        // toUseClick or onBackClick.
        LiveEventBus.get<Boolean>(EventBusConstants.EVENT_KEYBOARD_TRY).post(false)
        super.onDestroy()
    }

    @Composable
    override fun ActivityRootComponent() {
        Box(modifier = Modifier.fillMaxSize()) {
            // keyboardShowedCallBack starts the guide only from step 0, so a later keyboard show
            // neither restarts a guide in progress nor reopens a finished one.
            TryRootComponent(
                message = tip,
                list = sentMessages,
                copyCallBack = { copyToClipboard(it) },
                toUseClick = { finish() },
                keyboardShowedCallBack = { if (step == 0) step = 1 },
                copyRectCallBack = { copyRect = it },
                contentEtRectCallBack = { contentEtRect = it },
                sendCallBack = { text ->
                    if (text.isNotBlank()) {
                        // Blank text is dropped. The id is size + 2: the first sent message gets
                        // 2, after the tip's 1, and the next gets 3.
                        sentMessages += ChatMessage(
                            id = "${sentMessages.size + 2}",
                            isFromUser = true,
                            avatarRes = R.drawable.ic_launcher_ime_setting,
                            message = text
                        )
                    }
                },
                onBackClick = { finish() },
            )
            // Step 0 keeps the overlay hidden until the keyboard shows. It is removed once
            // onNextStep sets a value outside 1..6, such as 7.
            if (step in 1..6) {
                GuideOverlayComponent(
                    currentStep = step,
                    step1Rect = copyRect,
                    step2Rect = parseContentRect,
                    step3Rect = personaRect?.first,
                    step4Rect = sendRect,
                    step4Rect2 = contentEtRect,
                    rectClickCallBack = {
                        when (step) {
                            // Steps 2, 5 and 6 do nothing on a tap. Step 1 copies the same text a
                            // tap on the first chip would copy.
                            1 -> copyToClipboard(tip.suggestions.first())
                            // Asks the keyboard to open the persona pointed at in step 3. The
                            // persona is null if no persona rect has arrived yet.
                            3 -> LiveEventBus.get<Pair<Boolean, PersonaBean?>>(EventBusConstants.EVENT_PERSONA_CLICK)
                                .post(Pair(true, personaRect?.second))
                            // Asks the keyboard to send its reply.
                            4 -> LiveEventBus.get<Boolean>(EventBusConstants.EVENT_PERSONA_SEND).post(true)
                        }
                    },
                    onNextStep = { step = it }
                )
            }
        }
    }
}
