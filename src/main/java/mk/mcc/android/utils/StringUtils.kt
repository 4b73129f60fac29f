/*
 * Stateless text helpers in a companion object: one pulls a name token out of a space-separated
 * string, one picks a plural word form from a count, and three pass timestamp strings in one fixed
 * zone-offset pattern to MCCDate.
 */
package mk.mcc.android.utils

import android.content.Context

class StringUtils {
    companion object {
        fun createName(text: String): String {
            var name = text
            try {
                val list = text.split(" ").toMutableList()
                // Takes the second space-separated token, so "a b c" gives "b"; with no space the
                // index fails, the exception is swallowed and the whole text is returned.
                name = list[1]
            } catch (_: Exception) {
            }
            return name
        }

        /**
         * Picks a plural form by last digits: 10 to 20 (also 110, 212) give many, then 21 single,
         * 22 medium, 25 many, 30 zero.
         */
        fun endBy(count: Int, single: String, many: String, medium: String, zero: String = ""): String {
            // The two-digit check comes first so that 11 to 14 never reach the single or medium
            // branches; negative counts give negative remainders and end as many.
            val lastTwoDigits = count % 100
            val lastDigit = count % 10
            return when {
                (lastTwoDigits in 10..20) -> many
                lastDigit == 0 -> { zero }
                lastDigit == 1 -> { single }
                lastDigit == 2 || lastDigit == 3 || lastDigit == 4 -> medium
                else -> many
            }
        }

        fun String.getTimeInMillis(): Long {
            return MCCDate.getTimeInMillis(this, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
        }

        fun String.formatDate(context: Context): String {
            return MCCDate.dateTime(this, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", context).orEmpty()
        }

        fun String.formatTime(context: Context): String {
            return MCCDate.time(this, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", context).orEmpty()
        }
    }
}
