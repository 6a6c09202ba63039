/*
 * Runs OCR on one image at a time and publishes progress as an OcrUiState StateFlow that moves
 * from Ready to Scanning, then to Success or Error. scan compresses the file on the IO dispatcher,
 * uploads it as multipart and parses the JSON content of the reply. scan, reset and onCleared all
 * go through cancelRunningScan, which cancels the job and bumps scanGeneration. Callbacks compare
 * the generation they captured with the current one and drop themselves when stale.
 */
package com.sg.brinelor.impl.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sg.brinelor.api.bean.OcrContentBean
import com.sg.brinelor.impl.api.BrinelorApi
import com.sg.quaroro.api.ApiClient
import com.sg.quaroro.api.ApiManager
import com.sg.beldelix.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson

/** 上传前图片压缩的目标大小（KB），压缩失败时使用原图 */
private const val MAX_UPLOAD_IMAGE_SIZE_KB = 20 * 1024

/**
 * OCR 扫描 ViewModel（透明版）：
 *
 * - 相册/相机挑图：直接传 [scan] 带上已持有的 File
 * - 网络上传 + 文字识别：UI -> [scan]
 * - 复原空白：[reset]
 */
class BrinelorOcrViewModel : ViewModel() {

    /**
     * The single UI state, starting at Ready and written only by scan, its callbacks and reset.
     */
    private val _uiState = MutableStateFlow<OcrUiState>(OcrUiState.Ready)
    val uiState: StateFlow<OcrUiState> = _uiState.asStateFlow()

    // 递增代次用于取消扫描子流程，避免旧扫描结果回写 UI 导致状态抖动
    private var scanGeneration = 0L
    // 记录当前扫描任务，便于在 reset/销毁时取消，避免协程泄漏
    private var scanJob: Job? = null

    /**
     * 网络扫描流程：
     * 1) 在 IO 线程压缩传入文件后上传，压缩失败则上传原文件
     * 2) 发起 OCR 请求（走 ApiManager.safeExecute）
     * 3) 解析 output 字段，回写 Success 状态
     */
    fun scan(imageFile: File) {
        // 启动新扫描前先取消旧任务，保证上一轮异步回调失效，避免结果回写到错误页面状态
        cancelRunningScan()
        // 记录当前扫描轮次，只有轮次匹配时才允许回写成功/失败状态
        // 这样即使旧任务环境里已经结束，也不会影响当前界面。
        val generation = scanGeneration

        // 本地文件不存在时直接返回 Error，防止无意义的后续扫描
        if (!imageFile.exists()) {
            // The previous scan is already cancelled and its generation retired here, so it cannot
            // overwrite this Error.
            _uiState.value = OcrUiState.Error("图片不存在，请重新选择", imageFile.absolutePath)
            return
        }

        // 先更新 Scanning 状态，使 UI 进入「识别中」界面
        _uiState.value = OcrUiState.Scanning(imageFile.absolutePath)

        // 实际扫描流程在协程里进行，避免阻塞当前线程
        scanJob = viewModelScope.launch {
            val api = ApiClient.getService(BrinelorApi::class.java)

            // 压缩并生成 multipart：压缩结果为空时直接上传原文件
            val compressedFile = withContext(Dispatchers.IO) {
                val maxSizeKb = MAX_UPLOAD_IMAGE_SIZE_KB
                val r = FileUtils.fileToCompress(imageFile, maxSizeKb)
                // A null from fileToCompress falls back to the original, uncompressed file.
                r ?: imageFile
            }
            val imagePart = MultipartBody.Part.createFormData(
                "files",
                compressedFile.name,
                compressedFile.asRequestBody("image/*".toMediaTypeOrNull()),
            )

            // 触发 OCR 网络请求
            val task = api.imageToText(imagePart)

            // safeExecute：成功/失败分别回调
            ApiManager.safeExecute(
                task,
                onSuccess@{ data ->
                    // 非当前扫描轮次则丢弃结果，防止切图片后字符串串台
                    if (generation != scanGeneration) return@onSuccess
                    // 成功后解析接口返回，再更新 Success 状态给 UI 展示
                    runCatching {
                        // content is a JSON string; a null content or a Gson parse exception both
                        // give a null bean rather than an error.
                        val contentBean = data?.content?.let { content ->
                            try {
                                Gson().fromJson<OcrContentBean>(
                                    content,
                                    object : TypeToken<OcrContentBean>() {}.type
                                )
                            } catch (_: Exception) {
                                null
                            }
                        }
                        // A missing output still yields Success, so an unreadable reply shows as
                        // Success with empty text.
                        val output = contentBean?.output.orEmpty()
                        _uiState.value = OcrUiState.Success(
                            imageFile.absolutePath,
                            output,
                        )
                    }.onFailure { t ->
                        val msg = "扫描失败，请稍后重试" + ":${t}"
                        // Parse errors are caught inside, so this branch only handles other
                        // exceptions from the block, and the throwable's text is appended to the
                        // message.
                        _uiState.value = OcrUiState.Error(
                            msg,
                            imageFile.absolutePath,
                        )
                    }
                },
                onFailure@{ result ->
                    // 非当前扫描轮次则忽略失败回调，避免旧错误污染当前界面
                    if (generation != scanGeneration) return@onFailure
                    // 统一失败文案：优先使用接口返回的 message；为空则给默认错误
                    val msg = result?.message.orEmpty().ifBlank {
                        "扫描失败，请稍后重试"
                    }
                    // Both outcomes report the original file path, not the compressed file's.
                    _uiState.value = OcrUiState.Error(msg, imageFile.absolutePath)
                },
            )
        }
    }

    /**
     * 复原空白调用：说明这次扫描结果要立即失效，
     * 递增轮次 + 取消协程，避免旧结果延迟回写导致界面跳回错误/结果页。
     * 然后把状态切回 Ready。
     */
    fun reset() {
        cancelRunningScan()
        // Set after cancelling, so a stale callback that arrives later is dropped and Ready stays.
        _uiState.value = OcrUiState.Ready
    }

    override fun onCleared() {
        // ViewModel 被清除（页面销毁）时，
        // 统一取消运行中的扫描会话，避免协程泄漏
        cancelRunningScan()
        super.onCleared()
    }

    // 取消当前异步任务并推进轮次，确保旧结果拿到 stale generation 不再回写 UI
    private fun cancelRunningScan() {
        // Example: the first scan bumps 0 to 1 and captures 1; reset bumps it to 2, so that scan's
        // callbacks see 1 ≠ 2 and return.
        scanGeneration++
        scanJob?.cancel()
        scanJob = null
    }

}
