package com.sg.brinelor.api.bean

/**
 * The OCR reply: content is a JSON text whose "output" holds the recognised text (OcrContentBean).
 */
data class OcrDataBean(
    val content: String? = null,
)
