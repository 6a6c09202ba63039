/*
 * Wraps a digital-ink recognizer behind the HandwritingEngine interface for one fixed language
 * tag, which is resolved to a model when the engine is built. prepare checks whether that model is
 * downloaded and downloads it if it is not. recognize converts the ink and runs recognition,
 * optionally with pre-context and writing area, then reduces the raw candidates before reporting
 * them. Every asynchronous result goes through a CallbackToken that the caller can cancel. The
 * shared closed flag stops success results from being delivered after close.
 */
package com.sg.dalnezo.engine.internal.handwriting

import android.content.Context
import android.os.SystemClock
import com.google.mlkit.vision.digitalink.recognition.DigitalInkRecognizer
import com.sg.dalnezo.engine.handwriting.Cancellable
import com.sg.dalnezo.engine.handwriting.EngineCallback
import com.sg.dalnezo.engine.handwriting.EngineResult
import com.sg.dalnezo.engine.handwriting.HandwritingEngine
import com.sg.dalnezo.engine.handwriting.HandwritingError
import com.sg.dalnezo.engine.handwriting.HandwritingErrorCode
import com.sg.dalnezo.engine.handwriting.HandwritingInk
import com.sg.dalnezo.engine.handwriting.HandwritingRecognition
import com.sg.dalnezo.engine.handwriting.RecognitionCandidate
import com.sg.dalnezo.engine.handwriting.WritingContext
import java.util.concurrent.atomic.AtomicBoolean
import org.sg.support.DigitalInkRecognition
import org.sg.support.DownloadConditionsBuilder
import org.sg.support.InkData
import org.sg.support.InputContext
import org.sg.support.InvalidLanguageTagException
import org.sg.support.RecognitionLanguage
import org.sg.support.RecognitionResult
import org.sg.support.RecognizerOptions
import org.sg.support.RemoteModel
import org.sg.support.RemoteModelManager
import org.sg.support.WritingArea

/**
 * Google ML Kit 手写识别数字墨水实现。
 */
internal class MlKitHandwritingEngine(
    context: Context,
    override val languageTag: String = "zh-Hans",
    private val requireWifiForDownload: Boolean = false,
) : HandwritingEngine {

    private val appContext = context.applicationContext

    /**
     * Set only once, by close; checked when prepare and recognize start and again inside each
     * success listener.
     */
    private val closed = AtomicBoolean(false)

    private val remoteModelManager: RemoteModelManager =
        RemoteModelManager.getInstance()

    /**
     * Construction fails with IllegalArgumentException if the tag is malformed or resolves to
     * null, so an engine never exists without a model.
     */
    private val model: RemoteModel = run {
        val recognitionLanguage: RecognitionLanguage =
            try {
                RecognitionLanguage.fromLanguageTag(languageTag)
            } catch (error: InvalidLanguageTagException) {
                throw IllegalArgumentException(
                    "Invalid handwriting language tag: $languageTag",
                    error
                )
            } ?: throw IllegalArgumentException(
                "No ML Kit handwriting model for: $languageTag"
            )
        RemoteModel.builder(recognitionLanguage).build()
    }

    /**
     * Built once from the model and released only by close.
     */
    private val recognizer: DigitalInkRecognizer = DigitalInkRecognition.getClient(
        RecognizerOptions.builder(model).build()
    )

    init {
        appContext.packageName
    }

    /**
     * The callback is invoked before returning if the engine is closed; otherwise the result
     * arrives later. Cancelling the returned token only suppresses delivery and does not stop the
     * check or the download.
     */
    override fun prepare(callback: EngineCallback<Unit>): Cancellable {
        if (closed.get()) {
            callback.onResult(closedFailure())
            return Cancellable.NONE
        }

        // The same token is passed into downloadModel, so one cancel covers both the status check
        // and any download it starts.
        val token = CallbackToken()

        remoteModelManager.isModelDownloaded(model)
            .addOnSuccessListener { downloaded: Boolean ->
                if (token.isCancelled || closed.get()) {
                    return@addOnSuccessListener
                }

                if (downloaded) {
                    callback.onResult(EngineResult.Success(Unit))
                } else {
                    downloadModel(token, callback)
                }
            }
            .addOnFailureListener { error: Exception ->
                token.deliverFailure(
                    callback = callback,
                    code = HandwritingErrorCode.MODEL_DOWNLOAD_FAILED,
                    message = "Unable to check the handwriting model",
                    error = error,
                )
            }

        return token
    }

    /**
     * Preconditions are checked in this order: closed, empty ink, language mismatch. Each failure
     * calls the callback synchronously and returns Cancellable.NONE.
     */
    override fun recognize(
        ink: HandwritingInk,
        context: WritingContext,
        callback: EngineCallback<HandwritingRecognition>,
    ): Cancellable {
        if (closed.get()) {
            callback.onResult(closedFailure())
            return Cancellable.NONE
        }

        if (ink.isEmpty()) {
            callback.onResult(
                EngineResult.Failure(
                    HandwritingError(
                        code = HandwritingErrorCode.INVALID_INPUT,
                        message = "Handwriting ink is empty",
                    )
                )
            )
            return Cancellable.NONE
        }

        // This is an exact, case-sensitive string comparison, so "zh-hans" is rejected by an
        // engine built with "zh-Hans".
        if (context.languageTag != languageTag) {
            callback.onResult(
                EngineResult.Failure(
                    HandwritingError(
                        code = HandwritingErrorCode.INVALID_INPUT,
                        message = "Engine language is $languageTag but request language is ${context.languageTag}",
                    )
                )
            )
            return Cancellable.NONE
        }

        val token = CallbackToken()
        // Taken before ink conversion, so elapsedMillis covers both conversion and recognition.
        val startedAt = SystemClock.elapsedRealtime()
        val mlKitInk = ink.toMlKitInk()

        // Both dimensions must be strictly positive. For example, width 300 with height 0 takes
        // the plain branch, so preContext is also ignored.
        val task =
            if (context.writingAreaWidth > 0f && context.writingAreaHeight > 0f) {
                // Only the tail is kept: a 100-character preContext is cut to its last 64
                // characters.
                val inputContext = InputContext.builder()
                    .setPreContext(
                        context.preContext
                            .takeLast(MAX_PRE_CONTEXT_CHARS)
                    )
                    .setWritingArea(
                        WritingArea(
                            context.writingAreaWidth,
                            context.writingAreaHeight,
                        )
                    )
                    .build()

                recognizer.recognize(mlKitInk, inputContext)
            } else {
                recognizer.recognize(mlKitInk)
            }

        task.addOnSuccessListener { result: RecognitionResult ->
            if (token.isCancelled || closed.get()) {
                return@addOnSuccessListener
            }

            // Blank texts are dropped, then later duplicates are dropped, then the limit is
            // applied. For example, ["你", " ", "你", "好"] with maxCandidates 2 gives ["你", "好"]. A
            // negative maxCandidates makes take throw, and 0 gives an empty list.
            val candidates = result.candidates
                .asSequence()
                .map { candidate -> RecognitionCandidate(candidate.text) }
                .filter { candidate -> candidate.text.isNotBlank() }
                .distinctBy { candidate -> candidate.text }
                .take(context.maxCandidates)
                .toList()

            val recognition = HandwritingRecognition(
                candidates = candidates,
                elapsedMillis = SystemClock.elapsedRealtime() - startedAt,
            )

            callback.onResult(EngineResult.Success(recognition))
        }.addOnFailureListener { error: Exception ->
            token.deliverFailure(
                callback = callback,
                code = HandwritingErrorCode.RECOGNITION_FAILED,
                message = "Handwriting recognition failed",
                error = error,
            )
        }

        return token
    }

    /**
     * compareAndSet makes close idempotent, so the recognizer is closed at most once even under
     * concurrent calls.
     */
    override fun close() {
        if (closed.compareAndSet(false, true)) {
            recognizer.close()
        }
    }

    /**
     * Generic so the same failure value serves both the Unit and the HandwritingRecognition
     * callbacks.
     */
    private fun <T> closedFailure(): EngineResult<T> =
        EngineResult.Failure(
            HandwritingError(
                code = HandwritingErrorCode.ENGINE_CLOSED,
                message = "Handwriting engine is closed",
            )
        )

    /**
     * Reached only from prepare once the model is known to be missing. The Wi-Fi condition is
     * added only when requireWifiForDownload is set.
     */
    private fun downloadModel(
        token: CallbackToken,
        callback: EngineCallback<Unit>,
    ) {
        val conditionsBuilder = DownloadConditionsBuilder()
        if (requireWifiForDownload) {
            conditionsBuilder.requireWifi()
        }

        val downloadConditions = conditionsBuilder.build()

        remoteModelManager.download(model, downloadConditions)
            .addOnSuccessListener {
                // If the token was cancelled or the engine closed, the caller gets no callback at
                // all for a successful download.
                if (!token.isCancelled && !closed.get()) {
                    callback.onResult(EngineResult.Success(Unit))
                }
            }
            .addOnFailureListener { error: Exception ->
                token.deliverFailure(
                    callback = callback,
                    code = HandwritingErrorCode.MODEL_DOWNLOAD_FAILED,
                    message = "Failed to download the $languageTag handwriting model",
                    error = error,
                )
            }
    }

    /**
     * Each stroke is converted in order, and each point keeps its x, y and timestamp in order. A
     * stroke with no points still becomes an empty stroke.
     */
    private fun HandwritingInk.toMlKitInk(): org.sg.support.InkData {
        val builder = org.sg.support.InkData.builder()

        strokes.forEach { stroke ->
            val strokeBuilder = org.sg.support.InkData.Stroke2.builder()

            stroke.points.forEach { point ->
                strokeBuilder.addPoint(
                    org.sg.support.InkData.Point.create(
                        point.x,
                        point.y,
                        point.timestampMillis,
                    )
                )
            }

            builder.addStroke(strokeBuilder.build())
        }

        return builder.build()
    }

    /**
     * Cancellation is one-way: once set, the flag is never cleared, and repeated cancel calls have
     * no further effect.
     */
    class CallbackToken : Cancellable {

        private val cancelled = AtomicBoolean(false)

        val isCancelled: Boolean
            get() = cancelled.get()

        override fun cancel() {
            cancelled.set(true)
        }

        /**
         * Only the token's cancellation is checked here, not the engine's closed flag, so a
         * failure that completes after close is still delivered.
         */
        fun <T : Any> deliverFailure(
            callback: EngineCallback<T>,
            code: HandwritingErrorCode,
            message: String,
            error: Exception,
        ) {
            if (!isCancelled) {
                callback.onResult(
                    EngineResult.Failure(
                        HandwritingError(
                            code = code,
                            message = message,
                            cause = error,
                        )
                    )
                )
            }
        }
    }

    private companion object {
        /**
         * Upper bound on how many trailing preContext characters are passed to recognition.
         */
        const val MAX_PRE_CONTEXT_CHARS = 64
    }
}
