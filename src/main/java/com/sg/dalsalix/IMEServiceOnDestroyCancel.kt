/*
 * Cancels the given speech recognizer, suspending until the cancel call returns.
 */
package com.sg.dalsalix

import com.sg.lansalix.AliyunSpeechRecognizer

private suspend fun cancelOnDestroy(recognizer: AliyunSpeechRecognizer) {
    recognizer.cancel()
}
