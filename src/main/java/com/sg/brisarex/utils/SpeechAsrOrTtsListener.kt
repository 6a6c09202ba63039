/*
 * Callback contract for speech recognition or synthesis: volume, start, stop with optional cache
 * path, results and errors.
 */
package com.sg.brisarex.utils

interface SpeechAsrOrTtsListener {

    fun volume(volume: Float)

    fun start()

    fun stop(cachePath: String?)

    fun result(recordId: String, data: String, isFinal: Boolean)

    fun error(msg: String)

}
