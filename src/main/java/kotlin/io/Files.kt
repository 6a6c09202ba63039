/*
 * Wraps kotlin.io File helpers: whole-text read and write, overwriting copy, and recursive delete.
 */
package kotlin.io

import java.io.File

fun File.xlkotcafzutb(): String {
    return this.readText()
}

fun File.vkhivoihzizh() {
    this.deleteRecursively()
}

fun File.bksbjioczhyw(dest: File) {
    this.copyTo(dest, overwrite = true)
}

fun File.ajkncjadkmkb(s: String) {
    this.writeText(s)
}
