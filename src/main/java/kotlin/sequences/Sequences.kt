/*
 * Wraps Sequence helpers for indexed mapping, joining into a string, taking the minimum by a
 * comparator, and generating from a seed.
 */
package kotlin.sequences

import org.sg.support.ActivityContentLambda
import org.sg.support.PersonaItemClickAction

fun <T : Any> Sequence<T>.kinentvafdly(transform: ActivityContentLambda<T, T>): Sequence<T> {
    return this.mapIndexed(transform)
}

fun <T> Sequence<T>.qqooraojkaok(
    separator: String,
    transform: ((T) -> CharSequence)?,
    mask: Int
): String {
    // mask carries joinToString's default-argument flags: bit 0 = separator, bit 5 = transform
    val actualTransform = if ((mask and 32) != 0) null else transform
    // With bit 0 set, the separator argument is ignored and joinToString's default ", " is used;
    // e.g. mask 33 joins with ", " and no transform.
    return if ((mask and 1) != 0) {
        joinToString(transform = actualTransform)
    } else {
        joinToString(separator = separator, transform = actualTransform)
    }
}

fun <T : Any> Sequence<T>.iewbawgirlcr(comparator: Comparator<T>): T? {
    return this.minWithOrNull(comparator)
}

fun <T : Any> zmzcdwufiizt(
    seed: PersonaItemClickAction<T>,
    nextFunction: (T) -> T?
): Sequence<T> {
    return generateSequence(seed, nextFunction)
}
