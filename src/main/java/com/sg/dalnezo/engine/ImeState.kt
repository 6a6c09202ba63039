package com.sg.dalnezo.engine

/**
 * IME 引擎状态
 */

/**
 * IME - 完整状态
 */
data class ImeState(
    val status: ImeEngineStatus = ImeEngineStatus.CREATED,
    val mode: ImeInputMode = ImeInputMode.PINYIN_26,
    // 输入状态
    val rawInput: String = "",
    val compositionText: String = "",
    val candidates: List<ImeCandidate> = emptyList(),
    val predictionSource: String? = null,
    // 拼写状态
    val pinyinCandidates: List<String> = emptyList(),
    val selectedPinyin: String? = null,
    // 分页信息
    val hasMoreCandidates: Boolean = false
) {
    /**
     * 是否有未消化的输入
     */
    val hasInput: Boolean get() = rawInput.isNotEmpty()
    
    /**
     * 是否正在预测模式
     */
    val isPredicting: Boolean get() = rawInput.isEmpty() && predictionSource != null
}
