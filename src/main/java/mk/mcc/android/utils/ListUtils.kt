/*
 * Swaps two elements of a mutable list in place by index.
 */
package mk.mcc.android.utils

fun <T> MutableList<T>.swap(index1: Int, index2: Int) {
    val tmp = this[index1]
    this[index1] = this[index2]
    this[index2] = tmp
}
