/*
 * Categories that HandwritingError carries to tell apart why an engine operation failed.
 */
package com.sg.dalnezo.engine.handwriting

enum class HandwritingErrorCode {
    /** 输入无效。 */
    INVALID_INPUT,

    /** 下载识别模型失败。 */
    MODEL_DOWNLOAD_FAILED,

    /** 识别失败。 */
    RECOGNITION_FAILED,

    /** 引擎已关闭。 */
    ENGINE_CLOSED,
}
