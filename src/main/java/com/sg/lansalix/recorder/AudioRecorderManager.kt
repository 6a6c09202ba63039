/*
 * Owns one AudioRecord that captures 16-bit mono PCM, by default at 16 kHz from the
 * voice-recognition source. Callers run initialize, or startRecording, which initializes on
 * demand. They then call read in a loop, stop with stopRecording or pause, and close to release.
 * Those lifecycle calls are synchronized, while read is not and relies on the volatile fields.
 * Platform exceptions are caught and reported as false or -1.
 */
package com.sg.lansalix.recorder

import android.Manifest
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

import androidx.annotation.RequiresPermission

import java.io.Closeable

class AudioRecorderManager(
  private val sampleRate: Int = DEFAULT_SAMPLE_RATE,
  private val audioSource: Int = MediaRecorder.AudioSource.VOICE_RECOGNITION,
) : Closeable {
  @Volatile
  private var audioRecord: AudioRecord? = null

  @Volatile
  private var recording = false

  val isInitialized: Boolean
    get() = audioRecord?.state == AudioRecord.STATE_INITIALIZED

  /**
   * True only when the local flag is set and the platform also reports that it is recording.
   */
  val isRecordingActive: Boolean
    get() = recording && audioRecord?.recordingState == AudioRecord.RECORDSTATE_RECORDING

  @RequiresPermission(Manifest.permission.RECORD_AUDIO)
  @Synchronized
  fun initialize(): Boolean {
    if (isInitialized) return true
    // Frees any recorder left in a non-initialized state before a new one is built.
    releaseLocked()
    // For example, if the platform reports 1280 bytes, the buffer becomes 5120 bytes.
    val bufferSize = getMinBufferSize(sampleRate) * BUFFER_SIZE_MULTIPLIER
    val candidate = runCatching {
      AudioRecord(
        audioSource,
        sampleRate,
        CHANNEL_CONFIG,
        AUDIO_FORMAT,
        bufferSize,
      )
    }.getOrNull()
    return when {
      candidate == null -> false
      candidate.state == AudioRecord.STATE_INITIALIZED -> {
        audioRecord = candidate
        true
      }
      else -> {
        // A candidate that failed to initialize is released so its native resources are freed.
        candidate.release()
        false
      }
    }
  }

  @RequiresPermission(Manifest.permission.RECORD_AUDIO)
  @Synchronized
  fun startRecording(): Boolean {
    if (!isInitialized && !initialize()) return false
    if (isRecordingActive) return true
    val record = audioRecord ?: return false
    return runCatching {
      record.startRecording()
      // startRecording can return without entering the recording state, so the flag follows the
      // actual platform state.
      recording = record.recordingState == AudioRecord.RECORDSTATE_RECORDING
      recording
    }.getOrElse {
      recording = false
      false
    }
  }

  fun read(buffer: ByteArray, size: Int): Int {
    // Returns 0 when there is nothing to read or recording is off. Returns -1 when no recorder
    // exists or the read throws.
    if (size <= 0 || buffer.isEmpty()) return 0
    val record = audioRecord ?: return -1
    if (!recording || record.state != AudioRecord.STATE_INITIALIZED) return 0
    // For example, size 4096 with a 2048-byte buffer reads at most 2048 bytes.
    val byteCount = size.coerceAtMost(buffer.size)
    return runCatching {
      record.read(buffer, 0, byteCount)
    }.getOrDefault(-1)
  }

  fun pause() {
    stopRecording()
  }

  @Synchronized
  fun stopRecording() {
    recording = false
    val record = audioRecord ?: return
    // stop is called only when the platform says it is recording.
    if (record.recordingState != AudioRecord.RECORDSTATE_RECORDING) return
    runCatching { record.stop() }
  }

  @Synchronized
  override fun close() {
    releaseLocked()
  }

  private fun releaseLocked() {
    recording = false
    val record = audioRecord
    audioRecord = null
    if (record == null) return
    runCatching {
      if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) record.stop()
    }
    runCatching { record.release() }
  }

  companion object {
    const val DEFAULT_SAMPLE_RATE = 16_000
    const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
    const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT

    private const val BYTES_PER_SAMPLE = 2
    private const val BUFFER_SIZE_MULTIPLIER = 4

    fun getMinBufferSize(sampleRate: Int = DEFAULT_SAMPLE_RATE): Int {
      val minSize = AudioRecord.getMinBufferSize(sampleRate, CHANNEL_CONFIG, AUDIO_FORMAT)
      // On an error or non-positive result, this falls back to one second of audio, for example
      // 16000 × 2 = 32000 bytes.
      return if (minSize > 0) minSize else sampleRate * BYTES_PER_SAMPLE
    }
  }
}
