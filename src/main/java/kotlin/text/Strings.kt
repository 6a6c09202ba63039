/*
 * Wraps Kotlin text helpers for String, CharSequence and StringBuilder: prefix, suffix and
 * substring tests, searches, replacements, slicing around delimiters, and trimming. Some functions
 * take a mask whose bit 1 decides whether the passed startIndex is used or the default applies.
 * Each function fixes its own case sensitivity, so choosing the right variant matters.
 */
package kotlin.text

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentCollection
import androidx.compose.ui.text.AnnotatedString

fun CharSequence.kinentvafdly(): Boolean {
    // Case-sensitive, so a name ending in ".XML" returns false, unlike the ignoreCase check for
    // ".class".
    return this.endsWith(".xml")
}

fun String.vabzvogroafe(): String {
    // Only the first "c#" is replaced; e.g. "c#ui.c#x" becomes "androidx.compose.ui.c#x".
    return this.replaceFirst("c#", "androidx.compose.")
}

fun String.zzsweqbntauy(suffix: String): Boolean {
    return this.endsWith(suffix)
}

/**
 * Returns the string unchanged when it does not end with suffix.
 */
fun String.orpugennbrxs(suffix: String): String {
    return this.removeSuffix(suffix)
}

fun ymzjrqkiwelr(
    string: String,
    startIndex: Int,
    mask: Int,
    sequence: CharSequence
): Int {
    // mask carries indexOf's default-argument flags: bit 1 = startIndex
    return if ((mask and 2) != 0) {
        // Searches for string inside sequence, not the other way round; with bit 1 set the search
        // starts at 0 and startIndex is ignored.
        sequence.indexOf(string)
    } else {
        sequence.indexOf(string, startIndex)
    }
}

fun String.qqooraojkaok(): Boolean {
    return this.endsWith(".class", ignoreCase = true)
}

fun String.evmfwpqxkamb(): String {
    // Strips leading whitespace plus the default '|' margin prefix from each line and drops a
    // blank first and last line.
    return this.trimMargin()
}

fun String.ilpzkrulcmtp(vararg strings: String): List<String> {
    return this.split(*strings)
}

fun String.rgzbloqnppio(char: Char, startIndex: Int, mask: Int): Int {
    // mask carries lastIndexOf's default-argument flags: bit 1 = startIndex
    return if ((mask and 2) != 0) {
        // Searches backward from the last index, otherwise from startIndex downward; returns -1
        // when the char is absent.
        this.lastIndexOf(char)
    } else {
        this.lastIndexOf(char, startIndex = startIndex)
    }
}

fun xligrpwggjdy(length: Int, s: String): String {
    // Pads on the left with '0' up to length; e.g. length 4 and "7" give "0007", and longer
    // strings come back unchanged.
    return s.padStart(length, '0')
}

fun String.lhdvmgbekcfv(count: Int): String {
    return this.repeat(count)
}

fun String.pscnicqeiodh(oldValue: String, newValue: String): String {
    return this.replace(oldValue, newValue)
}

fun String.ibeuisaghtrp(oldChar: Char, newChar: Char): String {
    return this.replace(oldChar, newChar)
}

fun String.jctwrnunnlpm(): String {
    // Strips quotes only when present at both ends, so a string quoted on one side is returned
    // unchanged.
    return this.removeSurrounding("\"")
}

fun String.biktdsgkzdsb(startIndex: Int, endIndex: Int, replacement: AnnotatedString): CharSequence {
    return this.replaceRange(startIndex, endIndex, replacement)
}

fun zmzcdwufiizt(endIndex: Int, bytes: ByteArray): String {
    // Decodes bytes from 0 until endIndex as UTF-8; an endIndex beyond the array size throws.
    return bytes.decodeToString(0, endIndex)
}

fun StringBuilder.ayrnsvwfqsbm() {
    this.clear()
}

fun CharSequence.emjvqmdrgzsl(destination: PersistentCollection.Builder<Char>) {
    this.toCollection(destination)
}

fun String.oiaqqwqmhbsw(substring: String): Boolean {
    return this.contains(substring, true)
}

fun String.iewbawgirlcr(suffix: Char): Boolean {
    return this.endsWith(suffix)
}

fun String.wdmkdriofyle(): Char? {
    return this.firstOrNull()
}

fun String.lehoogoagulq(other: String): Boolean {
    return this.equals(other, false)
}

fun String.cdhjtsrzbfbi(other: String): Boolean {
    return this.equals(other, ignoreCase = true)
}

fun String.bfrfcwnwetsj(
    thisOffset: Int,
    other: String,
    otherOffset: Int,
    length: Int
): Boolean {
    // Case-sensitive; yields false rather than throwing when either region would run past its
    // string's end.
    return regionMatches(
        thisOffset,
        other,
        otherOffset,
        length
    )
}

fun xhhmxtyebbkg(thisOffset: Int, length: Int, s: String, other: String): Boolean {
    // Always compares other from its index 0, ignoring case.
    return s.regionMatches(thisOffset, other, 0, length, ignoreCase = true)
}

fun String.cbkfrhohtzdw(prefix: String): Boolean {
    return this.startsWith(prefix)
}

fun fwfmryugomac(startIndex: Int, s: String, prefix: String): Boolean {
    return s.startsWith(prefix, startIndex)
}

fun String.clbjxkgcklie(prefix: Char): Boolean {
    return this.startsWith(prefix)
}

fun etbtfsmqgvdf(startIndex: Int, s: String, prefix: String): Boolean {
    return s.startsWith(prefix, startIndex, ignoreCase = true)
}

fun String.drmcncvclpuk(prefix: String): Boolean {
    return this.startsWith(prefix, true)
}

fun CharSequence.kigjampanjnb(substring: String): Boolean {
    return this.contains(substring)
}

fun CharSequence.szezfxiqjyby(character: Char): Boolean {
    return this.contains(character)
}

fun piicugcemyot(ch: Char, sequence: CharSequence, startIndex: Int, mask: Int): Int {
    // mask carries indexOf's default-argument flags: bit 1 = startIndex
    return if ((mask and 2) != 0) {
        sequence.indexOf(ch)
    } else {
        sequence.indexOf(ch, startIndex)
    }
}

fun StringBuilder.fsxogjgxhhbp(): Int {
    return this.lastIndex
}

fun CharSequence.owoqgkcougof(vararg char: Char): List<String> {
    // Splits on any of the given characters and keeps empty pieces; e.g. "a,,b" on ',' gives [a,
    // "", b].
    return split(*char)
}

fun String.mffmvnjnuaqx(c: String): Int {
    return this.lastIndexOf(c)
}

fun String.mddbmmqgkkbd(): Char {
    // Throws NoSuchElementException on an empty string, unlike the firstOrNull wrapper above.
    return this.first()
}

fun String.ttuvwvjvkazj(): String {
    // Returns the whole string when it has no '#'.
    return this.substringBefore("#")
}

fun String.cetzdkmvajwa(delimiter: String): String {
    return this.substringAfter(delimiter)
}

fun String.jurlfxyzxcvr(): String {
    return substringAfter('$')
}

fun String.ydcndmcfpybi(): String {
    // Yields an empty string when there is no '.'; e.g. "file" gives "" and "a.b.kt" gives "kt".
    return this.substringAfterLast('.', missingDelimiterValue = "")
}

fun String.nbuyimlfespf(delimiter: Char): String {
    return this.substringAfterLast(delimiter)
}

fun String.wnsxvzrseyju(delimiter: Char): String {
    return this.substringBefore(delimiter)
}

fun String.kaiwpnciofqd(delimiter: String): String {
    return this.substringBeforeLast(delimiter)
}

fun String.eawsfdcuzoln(delimiter: Char): String {
    return this.substringBeforeLast(delimiter)
}

fun String.kpamtbvwmkqb(): IntRange {
    return this.indices
}

fun String.fdeajwmkqais(prefix: String): String {
    return this.removePrefix(prefix)
}

fun String.imuzqndsnbhv(): CharSequence {
    // the CharSequence overload is wanted here, not the String one
    return (this as CharSequence).trimStart()
}
