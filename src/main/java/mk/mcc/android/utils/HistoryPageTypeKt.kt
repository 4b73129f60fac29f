/*
 * Adds an opposite property that maps OPENED to CLOSED and CLOSED to OPENED.
 */
@file:JvmName("HistoryPageTypeKt")

package mk.mcc.android.utils

val HistoryPageType.opposite get() = when(this){
    HistoryPageType.OPENED -> HistoryPageType.CLOSED
    else -> HistoryPageType.OPENED
}
