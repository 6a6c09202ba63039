package com.sg.dalsalix.accessibility

import android.accessibilityservice.AccessibilityService
import android.annotation.SuppressLint
import android.content.Intent
import android.os.SystemClock
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.sg.melberio.api.getAccountProvider
import com.sg.brisarex.utils.TTSType
import com.sg.brisarex.utils.TTSUtils
import com.sg.brisarex.utils.TtsVoiceParams
import com.sg.dalsalix.cache.ImeCacheUtils
import com.sg.brivotra.api.getMineProviderApi
import java.util.ArrayDeque
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

@SuppressLint("AccessibilityPolicy")
open class VoiceAccessibilityService : AccessibilityService() {
    @Volatile
    private var acceptingEvents = false
    private var lastAcceptedText: String? = null
    private var lastClickEventFingerprint: ClickEventFingerprint? = null
    private var lastClickEventAt = 0L
    private val pendingEventCount = AtomicInteger(0)
    private val eventExecutor: ExecutorService = ThreadPoolExecutor(
        1,
        1,
        0L,
        TimeUnit.MILLISECONDS,
        ArrayBlockingQueue(MAX_PENDING_EVENTS),
        ThreadFactory { runnable -> Thread(runnable, "VoiceAccessibilityEvents") },
    )

    inner class AccessibilityEventTask(
        private val event: AccessibilityEvent
    ) : Runnable {
        private val completed = AtomicBoolean(false)

        private fun complete() {
            if (completed.compareAndSet(false, true)) {
                runCatching { event.recycle() }
                pendingEventCount.decrementAndGet()
            }
        }

        fun cancel() {
            complete()
        }

        override fun run() {
            try {
                handleAccessibilityEvent(event)
            } finally {
                complete()
            }
        }
    }

    override fun onUnbind(intent: Intent?): Boolean {
        acceptingEvents = false
        ImeCacheUtils.setAccessibilityIsRunning(false)
        releaseTextToSpeech()
        super.onUnbind(intent)
        return true
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event == null || event.eventType != AccessibilityEvent.TYPE_VIEW_CLICKED) return
        val queuedEvent = AccessibilityEvent.obtain(event)
        if (pendingEventCount.incrementAndGet() > MAX_PENDING_EVENTS) {
            pendingEventCount.decrementAndGet()
            queuedEvent.recycle()
            return
        }
        val task = AccessibilityEventTask(queuedEvent)
        try {
            eventExecutor.execute(task)
        } catch (_: RejectedExecutionException) {
            task.cancel()
        }
    }

    private fun handleAccessibilityEvent(event: AccessibilityEvent) {
        if (!acceptingEvents) return
        val packageName = event.packageName?.toString()
        val clickReadSwitch = ImeCacheUtils.getClickReadSwitch()
        val accessibilitySwitch = ImeCacheUtils.getAccessibilitySwitch(packageName)
        val serviceRunning = ImeCacheUtils.getAccessibilityIsRunning()
        if (!AccessibilitySpeechPolicy.canSpeak(
                isClickReadSwitchEnabled = clickReadSwitch,
                isAccessibilitySwitchEnabled = accessibilitySwitch,
                isServiceRunning = serviceRunning,
                isVip = getAccountProvider()?.isVip() == true,
            )
        ) return

        val text = findClickedText(event) ?: return
        if (isDuplicateClickEvent(event, text)) return
        val isClickReadPlaying = TTSUtils.isPlaying() &&
            TTSUtils.ttsType == TTSType.CLICK_READ
        if (AccessibilitySpeechPolicy.shouldStopDuplicate(text, lastAcceptedText, isClickReadPlaying)) {
            stopSpeech()
            return
        }
        val voiceApi = getMineProviderApi() ?: return
        val voiceType = voiceApi.selectedVoiceConfig?.voice_type
        if (voiceType.isNullOrBlank()) return
        if (!acceptingEvents || !ImeCacheUtils.getAccessibilityIsRunning()) return
        val accepted = TTSUtils.speak(
            text,
            TtsVoiceParams(voiceType, voiceApi.ttsSpeed),
            TTSType.CLICK_READ,
        )
        if (accepted) {
            lastAcceptedText = text
        }
    }

    private fun isDuplicateClickEvent(
        event: AccessibilityEvent,
        text: String,
    ): Boolean {
        val eventTime = event.eventTime
        if (eventTime <= 0L) return false
        val fingerprint = ClickEventFingerprint(
            eventTime = eventTime,
            packageName = event.packageName?.toString().orEmpty(),
            className = event.className?.toString().orEmpty(),
            text = text,
        )
        val now = SystemClock.elapsedRealtime()
        val isDuplicate = fingerprint == lastClickEventFingerprint &&
                now - lastClickEventAt <= CLICK_EVENT_DEBOUNCE_WINDOW_MILLIS
        if (!isDuplicate) {
            lastClickEventFingerprint = fingerprint
            lastClickEventAt = now
        }
        return isDuplicate
    }

    private fun findClickedText(event: AccessibilityEvent): String? {
        // Never read password fields.
        if (event.isPassword) return null
        normalizeText(event.text.joinToString(" "))?.let { return it }
        normalizeText(event.contentDescription)?.let { return it }
        val source = event.source ?: return null
        if (source.isPassword) {
            recycleSafely(source)
            return null
        }
        return findTextInNodeTree(source)
    }

    private fun findTextInNodeTree(root: AccessibilityNodeInfo): String? {
        val queue = ArrayDeque<Pair<AccessibilityNodeInfo, Int>>()
        queue.add(root to 0)
        var visitedNodes = 0
        try {
            while (!queue.isEmpty() && visitedNodes < MAX_VISITED_NODES) {
                val (node, depth) = queue.removeFirst()
                try {
                    visitedNodes++
                    if (!node.isVisibleToUser || node.isPassword) continue
                    normalizeText(node.text)?.let { return it }
                    normalizeText(node.contentDescription)?.let { return it }
                    if (depth >= MAX_NODE_DEPTH) continue
                    for (index in 0 until node.childCount) {
                        node.getChild(index)?.let { queue.add(it to depth + 1) }
                    }
                } finally {
                    recycleSafely(node)
                }
            }
            return null
        } finally {
            while (!queue.isEmpty()) {
                recycleSafely(queue.removeFirst().first)
            }
        }
    }

    private fun normalizeText(value: CharSequence?): String? {
        return value
            ?.toString()
            ?.replace(WHITESPACE_REGEX, " ")
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.take(MAX_SPEECH_TEXT_LENGTH)
    }

    @Suppress("DEPRECATION")
    private fun recycleSafely(node: AccessibilityNodeInfo) {
        runCatching { node.recycle() }
    }

    override fun onInterrupt() {
        stopSpeech()
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        ImeCacheUtils.setAccessibilityIsRunning(true)
        acceptingEvents = true
    }

    override fun onServiceConnected() {
        super.onServiceConnected()
        ImeCacheUtils.setAccessibilityIsRunning(true)
        acceptingEvents = true
    }

    override fun onDestroy() {
        acceptingEvents = false
        ImeCacheUtils.setAccessibilityIsRunning(false)
        releaseTextToSpeech()
        eventExecutor.shutdownNow().forEach { (it as? AccessibilityEventTask)?.cancel() }
        super.onDestroy()
    }

    private fun releaseTextToSpeech() {
        lastAcceptedText = null
        lastClickEventFingerprint = null
        lastClickEventAt = 0L
        stopSpeech()
    }

    private fun stopSpeech() {
        if (TTSUtils.isPlaying() && TTSUtils.ttsType == TTSType.CLICK_READ) {
            TTSUtils.stopEngine()
        }
    }

    companion object {
        private const val MAX_SPEECH_TEXT_LENGTH = 3_000
        private const val MAX_VISITED_NODES = 40
        private const val MAX_NODE_DEPTH = 4
        private const val MAX_PENDING_EVENTS = 32
        private const val CLICK_EVENT_DEBOUNCE_WINDOW_MILLIS = 250L
        private val WHITESPACE_REGEX = Regex("""\s+""")

        data class ClickEventFingerprint(
            val eventTime: Long,
            val packageName: String,
            val className: String,
            val text: String,
        )
    }
}
