/*
 * Shows a speech-recording popup that gets a recognizer token, starts speech recognition once and
 * passes the recognized text back to the caller. On first composition it asks the provider API for
 * a fresh token, pairs it with the dialect appKey, registers callbacks on the recognizer instance
 * and starts it. Each recognizer callback is posted to the main looper, where it updates the
 * remembered volume, latest text and failure flag. The stop callback turns that state into the
 * final onFinish result, and the card shows a title plus a volume animation driven by the
 * normalized level.
 */
package com.sg.dalsalix.component

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.gson.JsonParser
import com.sg.quanemex.R
import com.sg.brivotra.api.getMineProviderApi
import com.sg.lansalix.AliyunSpeechRecognizer
import com.sg.beldelix.Logger

import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
@Composable
fun KeyBoardRecordPopup(
  modifier: Modifier,
  onStart   : ((Boolean) -> Unit) ?= null,
  onRecordingCallback : ((String) -> Unit) ?= null,
  onFinish  : ((Boolean, String) -> Unit) ?= null
) {
  val providerApi = getMineProviderApi()
  val scope = rememberCoroutineScope()
  val context = LocalContext.current
  // Recognizer callbacks are all posted through this handler, so Compose state is written on the
  // main thread and in the order the events arrived.
  val mainHandler = remember { Handler(Looper.getMainLooper()) }
  var recordingVolume by remember { mutableFloatStateOf(0f) }
  // Set by the error callback and cleared again when recording starts; the stop handler reads it
  // to decide success or failure.
  var asrIsFail by remember { mutableStateOf(false) }
  // Holds the most recent non-blank partial or final text, so a stop that follows only partial
  // results still reports the last text heard.
  var resultText by remember { mutableStateOf<String?>(null) }

  // Keyed on Unit, so the token request and recognizer start run once while the popup stays in
  // composition. If providerApi is null nothing starts and no callback fires.
  LaunchedEffect(Unit) {
    providerApi?.let { oApi ->

      oApi.refreshAliYunAsrToken { _, bean, _ ->
        val token = bean?.token
        val appKey = oApi.dialect?.appKey
        // A missing appKey or token is logged and reported through onFinish(false), so the caller
        // does not wait on a session that never starts.
        when {
          appKey == null -> {
            Logger.error("未获取到方言配置")
            mainHandler.post { onFinish?.invoke(false, "未获取到方言配置") }
          }

          token == null -> {
            Logger.error("语音识别配置缺失，请稍后重试")
            mainHandler.post { onFinish?.invoke(false, "语音识别配置缺失，请稍后重试") }
          }

          else -> {
            scope.launch {
              val recognizer = AliyunSpeechRecognizer.getInstance(context)
              recognizer.setCallback(
                // recognition result (partial or final)
                { result, isFinal ->
                  mainHandler.post {
                    val data = extractAsrResult(result)
                    Logger.error("录制中：result：isFinal：$isFinal,data：$data")
                    // Blank results are dropped, so a trailing empty final result cannot overwrite
                    // text already captured.
                    if (data.isNotBlank()) {
                      resultText = data
                      onRecordingCallback?.invoke(data)
                    }
                  }
                },
                // error
                { error ->
                  mainHandler.post {
                    Logger.error("录制：error：$error")
                    asrIsFail = true
                  }
                },
                // recording started
                {
                  mainHandler.post {
                    Logger.error("录制：start:开始录音")
                    asrIsFail = false
                    onStart?.invoke(true)
                  }
                },
                // recording stopped
                {
                  mainHandler.post {
                    Logger.error("录制：stop:停止录音")
                    // This runs after any earlier posted result or error updates, so it sees the
                    // last text and failure state. Example: results "he", "hello", then stop
                    // reports onFinish(true, "hello"); an error before stop reports false instead.
                    val text = resultText
                    if (!asrIsFail && text != null && text.isNotBlank()) {
                      onFinish?.invoke(true, text)
                    } else {
                      onFinish?.invoke(false, "没有检测到有效的语音")
                    }
                  }
                  // Called directly rather than posted, so the recognizer drops this popup's
                  // callbacks at once, before the queued finish block runs.
                  recognizer.clearCallback()
                },
                // volume level
                { volume ->
                  mainHandler.post {
                    recordingVolume = normalizeAsrVolume(volume)
                  }
                }
              )
              // start returns a Result. On failure the callbacks are cleared so no late events
              // reach this popup, and the caller gets onFinish(false) with the exception message
              // appended.
              val start = recognizer.start(appKey, token)
              val startFailed = start.exceptionOrNull()
              if (startFailed != null) {
                recognizer.clearCallback()
                Logger.error("录制：ASR启动失败：${startFailed.message}")
                onFinish?.invoke(false, "录制出现异常，请重新录制：${startFailed.message ?: ""}")
              }
            }
          }
        }
      }
    }
  }

  Box(modifier, contentAlignment = Alignment.Center) {
    Column(
      modifier = Modifier
        .size(300.dp, 200.dp)
        .background(Color.White, RoundedCornerShape(15.dp)),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
    ){
      val color_212121 = colorResource(R.color.color_FF212121)
      Text(
        text = stringResource(R.string.text_asr_desc), modifier = Modifier.padding(top = 15.dp),
        color = color_212121, fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold
        )
      // Two equal-weight spacers center the volume animation vertically in the space left under
      // the title.
      Spacer(Modifier.fillMaxWidth().weight(1f))
      // Only the volume is used here; the animation's own callbacks are left empty because
      // recording state comes from the recognizer.
      VolumeDetectionAnimation(
        recordingVolume,
        duringCallBack = {},
        onPaused = {},
        onFinish = {}
      )
      Spacer(Modifier.fillMaxWidth().weight(1f))
    }
  }

}

/**
 * Preview with a half-transparent backdrop and no callbacks, so it renders only the card.
 */
@Composable
@Preview
fun KeyBoardRecordPopupPreview() {
  KeyBoardRecordPopup(
    modifier = Modifier.fillMaxWidth()
      .height(290.dp)
      .background(colorResource(R.color.color_00000000)
        .copy(alpha = 0.5f)),
  )
}

// Maps raw recognizer levels to 0..1: values already in range pass through,
// larger values are treated as amplitude, negative ones as dB.
private fun normalizeAsrVolume(volume: Float): Float {
  if (volume in 0f..1f) return volume
  // Levels above 1 are scaled so that 35 or more maps to full scale: 17.5 gives 0.5 and 70 is
  // clamped to 1.
  if (volume > 1f) return (volume / 35f).coerceIn(0f, 1f)
  // Negative levels cover -60 to -15: -30 gives (30)/45 ≈ 0.67, while -60 or lower gives 0 and -15
  // or higher gives 1.
  return ((volume + 60f) / 45f).coerceIn(0f, 1f)
}

/**
 * Gets the recognized text from a recognizer response, reading a string payload.result field when
 * the response is a JSON object.
 */
private fun extractAsrResult(response: String): String {
  val trimmed = response.trim()
  if (trimmed.isEmpty()) return ""
  return runCatching {
    val root = JsonParser.parseString(trimmed)
    if (root.isJsonObject) {
      val payload = root.asJsonObject.get("payload")?.takeIf { it.isJsonObject }?.asJsonObject
      // A JSON object without a string payload.result, such as {"payload":{}}, yields an empty
      // string, which the result callback ignores.
      payload?.get("result")
        ?.takeIf { !it.isJsonNull }
        ?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }
        ?.asString?.trim() ?: ""
    } else {
      // Any response that is not a JSON object, or that fails to parse, is returned as the trimmed
      // raw text.
      trimmed
    }
  }.getOrDefault(trimmed)
}
