/*
 * Handwriting model lifecycle stages; HandwritingModelState treats only READY as available.
 */
package com.sg.dalsalix.engine

enum class HandwritingModelStatus {
    NOT_STARTED,
    DOWNLOADING,
    RETRY_SCHEDULED,
    READY,
    UNAVAILABLE
}
