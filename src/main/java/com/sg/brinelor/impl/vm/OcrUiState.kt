package com.sg.brinelor.impl.vm

/**
 * OCR-Screen dan faqat shuni ko'rishiga intiladi.
 *   - [Ready]    : rasm hali tanlanmagan / boshlang'ich holat
 *   - [Scanning] : rasm tanlandi, tahlil ketyapti
 *   - [Success]  : tahlil tugadi
 *   - [Error]    : tahlil yoki fayl bilan muammo
 */
sealed interface OcrUiState {

    /** Boshlang'ich holat — rasm yoki kamera bosilguncha */
    data object Ready : OcrUiState {
        override fun toString() = "Ready"
    }

    /**
     * Rasm tanlandi va tahlil qilinmoqda.
     *
     * @param imagePath  Faylning yo'li.
     */
    data class Scanning(
        val imagePath: String
    ) : OcrUiState

    /**
     * Tahlil muvaffaqiyatli yakunlandi.
     *
     * @param imageUri       Tahlil qilingan rasm manzili.
     * @param formattedText  Raw OCR chiqishi (bo'sh joylar, qator birikmalari bilan).
     */
    data class Success(
        val imageUri: String,
        val formattedText: String
    ) : OcrUiState {

        /**
         * Trims each line, drops blank lines and joins the rest with no separator. For example, "
         * ab \n\n cd " becomes "abcd".
         */
        val plainText: String
            get() = formattedText
                .lineSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() }
                .joinToString("")
    }


    /**
     * imageUri defaults to null, so an error can be reported without an image.
     */
    data class Error(
        val message: String,
        val imageUri: String? = null
    ) : OcrUiState
}
