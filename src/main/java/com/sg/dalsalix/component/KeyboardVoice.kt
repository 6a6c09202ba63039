/*
 * Renders a voice-input keyboard panel with a top bar holding a dialect selector and a delete key,
 * a volume animation, and a press-and-hold record button. The caller supplies the recording state,
 * volume and callbacks. The only local state is an elapsed-seconds counter, driven by a
 * LaunchedEffect keyed on isRecording and passed into VolumeDetectionAnimation. The delete key
 * forwards its down, long-press and up events to the optional KeyboardListener, always with the
 * same KeyItem.
 */
package com.sg.dalsalix.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.sg.brisarex.utils.antiShakeClickable
import com.sg.quanemex.R
import com.sg.dalsalix.component.keyboard.onLongPressListener
import com.sg.dalsalix.listener.KeyboardListener
import com.sg.dalsalix.model.KeyItem
import kotlinx.coroutines.delay

@Composable
fun KeyboardVoice(
    dialectName: String,
    isRecording: Boolean,
    volume: Float,
    onDialectClick: () -> Unit,
    onRecordStart: () -> Unit,
    onRecordStop: (isCancel: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    listener: KeyboardListener?,
) {
    // Remembered so the count survives recomposition; only the effect below writes it.
    var elapsedSeconds by remember { mutableIntStateOf(0) }
    // Counts recording time in seconds; restarts from zero whenever the recording state changes
    LaunchedEffect(isRecording) {
        // The reset runs on both transitions, so stopping a recording also drops the display back
        // to 0.
        elapsedSeconds = 0
        if (!isRecording) return@LaunchedEffect
        // The first increment comes after a full second, so the counter shows 0 during the first
        // second and 2 at 2.5 seconds. The endless loop stops only when the effect is cancelled,
        // which happens when isRecording changes or the panel leaves composition.
        delay(1_000)
        while (true) {
            elapsedSeconds += 1
            delay(1_000)
        }
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Row(
                modifier = Modifier
                    .height(38.dp)
                    .border(1.dp, Color(0xFFEAEAEA), RoundedCornerShape(10.dp))
                    .background(Color.White, RoundedCornerShape(10.dp))
                    .antiShakeClickable { onDialectClick() }
                    .padding(horizontal = 13.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(dialectName, fontSize = 20.sp, fontWeight = FontWeight.Medium, color = Color(0xFF222222))
                Spacer(Modifier.width(10.dp))
                Icon(painter = painterResource(R.mipmap.ic_arrow_down), contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.Unspecified)
            }
            // Takes all free width in the row, pushing the delete key to the right edge.
            Spacer(Modifier.weight(1f))
            // A new item is built on every recomposition. Its id is the first argument to
            // onLongPressListener, and every listener callback receives this same item.
            val deleteItem = KeyItem("voiceInputDelete", "删除", type = KeyItem.KeyType.DELETE)
            Box(
                modifier = Modifier
                    .height(38.dp)
                    .background(Color(0xFFF3F3F3), RoundedCornerShape(11.dp))
                    .onLongPressListener(deleteItem.id, { offset, rect ->
                        listener?.pressDownListener(false, offset, rect, deleteItem)
                    }, { isLongPress, offset, rect ->
                        listener?.pressLongListener(isLongPress, offset, rect, deleteItem)
                    }, { isLongPress, offset, isFlag ->
                        listener?.pressUpListener(false, isLongPress, offset, isFlag, deleteItem)
                    }
                    )
                    .padding(horizontal = 14.dp),
                contentAlignment = Alignment.Center
            ) {
                // Falls back to an empty label if the item's text is null.
                Text(deleteItem.text ?: "", fontSize = 20.sp, fontWeight = FontWeight.Medium, color = Color(0xFF222222))
            }
        }
        // Together with the 0.45 weight at the bottom, this splits the leftover height in a 0.7 to
        // 0.45 ratio. About 61% of that space goes above the animation and button and 39% below,
        // so they sit slightly under the vertical centre.
        Spacer(Modifier.weight(0.7f))
        // Volume is forced to 0 when not recording so a stale level is not drawn. The 320:55
        // aspect ratio derives the height from the width left after 70dp of padding on each side.
        VolumeDetectionAnimation(volume = if (isRecording) volume else 0f,
            elapsedSeconds = elapsedSeconds,
            modifier = Modifier
                .padding(horizontal = 70.dp)
                .fillMaxWidth()
                .aspectRatio(320f / 55f))
        Spacer(Modifier.height(4.dp))
        VoiceRecordButton(isRecording = isRecording, onRecordStart = onRecordStart, onRecordStop = onRecordStop)
        Spacer(Modifier.weight(0.45f))
    }
}

/**
 * Shows the active recording state; with a null listener, delete-key events are dropped.
 */
@Preview(widthDp = 380, heightDp = 260)
@Composable
private fun KeyboardVoicePreview() {
    KeyboardVoice(
        dialectName = "四川话",
        isRecording = true,
        volume = 0.72f,
        onDialectClick = {},
        onRecordStart = {},
        onRecordStop = {},
        listener = null,
    )
}

@Composable
private fun VoiceRecordButton(isRecording: Boolean, onRecordStart: () -> Unit, onRecordStop: (isCancel: Boolean) -> Unit) {
    // The outer and middle circle colours swap between idle and recording.
    val bigCircleColor = if (isRecording) Color(0xFFFFE947) else Color(0xFFFFF187)
    Box(
        modifier = Modifier
            .size(96.dp)
            .background(bigCircleColor, CircleShape)
            .pointerInput(onRecordStart, onRecordStop) {
                // onRecordStart fires as soon as the finger touches down, before the release is
                // known. onRecordStop is then called once for that press, with true only when
                // tryAwaitRelease reports the press as not released.
                detectTapGestures(onPress = {
                    onRecordStart()
                    // A press that is not released normally counts as cancelled
                    val isReleased = tryAwaitRelease()
                    onRecordStop(!isReleased)
                })
            },
        contentAlignment = Alignment.Center,
    ) {
        val whiteCircleColor = if (isRecording) Color(0xFFFFF187) else Color(0xFFFFE947)
        Box(
            modifier = Modifier
                .size(76.dp)
                .background(whiteCircleColor, CircleShape),
        )
        // When idle, the black circle is 96dp and covers both coloured circles. When recording, it
        // shrinks to 70dp, exposing a 3dp ring of the 76dp circle inside a 10dp ring of the 96dp
        // one.
        val smallCircleSize by animateDpAsState(
            targetValue = if (isRecording) 70.dp else 96.dp,
            animationSpec = tween(durationMillis = 200),
            label = "blackBoxSize"
        )
        // Box children stack in declaration order, so this circle is drawn over the two coloured
        // ones.
        Box(
            modifier = Modifier
                .size(smallCircleSize)
                .background(Color.Black, CircleShape),
        )
        // Drawn last, so the icon always stays on top of the animated circle.
        Image(
            painter = painterResource(R.mipmap.ic_record_icon),
            contentDescription = null,
            modifier = Modifier.size(50.dp),
            contentScale = ContentScale.FillBounds,
        )
    }
}
