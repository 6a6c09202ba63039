package com.sg.brinelor.api.bean

/**
 * What OcrDataBean.content holds: the text read from the picture.
 */
data class OcrContentBean(
    val output: String? = null,
)
