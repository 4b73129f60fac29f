/*
 * Named integer levels for update priority, high above medium.
 */
package mk.mcc.android.utils

const val HIGH_UPDATE_PRIORITY = 2
const val MEDIUM_UPDATE_PRIORITY = 1
