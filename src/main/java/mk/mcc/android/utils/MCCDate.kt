/*
 * Extends Date, and its companion holds format patterns and helpers that turn dates and date
 * strings into display text. Most string helpers parse the input with SimpleDateFormat, using the
 * given pattern and the default locale. They then pass the millis to DateUtils.formatDateTime,
 * whose flags pick the parts shown, so the output follows the device locale. Every helper except
 * generateNotificationTime catches any exception and returns null, or 0 for getTimeInMillis. Each
 * call builds its own SimpleDateFormat, so no formatter instance is shared between threads.
 */
package mk.mcc.android.utils

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor takes epoch milliseconds and passes them straight to Date.
 */
class MCCDate(date: Long) : Date(date) {

    companion object {
        const val DATE_FORMAT_WITH_ZONE = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
        const val DATE_YEAR_FORMAT_DIGITAL = "dd.MM.yyyy"
        const val DATE_FORMAT_FILTER = "dd.MM.yyyy HH:mm:ss"
        const val DATE_FORMAT_FILTER_NO_SEC = "dd.MM.yyyy HH:mm"
        const val TIME_FORMAT_HH_SS = "HH:mm"
        const val DATE_FORMAT_DIGITAL = "dd.MM HH:mm"
        const val DATE_FORMAT_PHOTO = "yyyy-MM-dd_HH-mm-ss"

        /**
         * Parses date with dateFormat and shows date, year and time in the locale's style.
         */
        fun dateTime(date: String?, dateFormat: String, context: Context?): String? {
            return try {
                val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
                // A null date fails here at the !!, and unparseable text makes parse throw. Both
                // are caught below, so the result is null.
                val netDate: Date? = sdf.parse(date!!)
                val time: Long? = netDate?.time
                DateUtils.formatDateTime(
                    context,
                    time!!,
                    DateUtils.FORMAT_SHOW_DATE or
                        DateUtils.FORMAT_SHOW_YEAR or
                        DateUtils.FORMAT_SHOW_TIME,
                )
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Re-renders a parsed string as day.month hours:minutes with no year, by way of
         * formatDate.
         */
        fun dateTimeDigital(date: String?, dateFormat: String): String? {
            return try {
                val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
                val netDate: Date? = sdf.parse(date!!)
                // formatDate already returns null on failure, and that null is passed through
                // unchanged.
                formatDate(netDate!!, DATE_FORMAT_DIGITAL)
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Shows the weekday and date without FORMAT_SHOW_YEAR, so DateUtils includes the year only
         * when it differs from the current year.
         */
        fun date(date: String?, dateFormat: String, context: Context?): String? {
            return try {
                val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
                val netDate: Date? = sdf.parse(date!!)
                val time: Long? = netDate?.time
                DateUtils.formatDateTime(
                    context,
                    time!!,
                    DateUtils.FORMAT_SHOW_DATE or
                        DateUtils.FORMAT_SHOW_WEEKDAY,
                )
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Shows only the time, as 12- or 24-hour per the device setting through DateUtils.
         */
        fun time(date: String?, dateFormat: String, context: Context?): String? {
            return try {
                val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
                val netDate: Date? = sdf.parse(date!!)
                val time: Long? = netDate?.time
                DateUtils.formatDateTime(context, time!!, DateUtils.FORMAT_SHOW_TIME)
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Always uses the fixed HH:mm 24-hour pattern, unlike the DateUtils helpers, and has no
         * try block, so exceptions propagate.
         */
        fun generateNotificationTime(date: Date): String {
            val sdf = SimpleDateFormat(TIME_FORMAT_HH_SS, Locale.getDefault())
            return sdf.format(date)
        }

        /**
         * Without FORMAT_SHOW_YEAR, the year appears only when the date is not in the current
         * year.
         */
        fun dateTime(date: Date, context: Context?): String? {
            return try {
                DateUtils.formatDateTime(
                    context,
                    date.time,
                    DateUtils.FORMAT_SHOW_DATE or
                        DateUtils.FORMAT_SHOW_TIME,
                )
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Same as dateTime for a Date, but FORMAT_SHOW_YEAR forces the year to appear.
         */
        fun dateTimeYear(date: Date, context: Context?): String? {
            return try {
                DateUtils.formatDateTime(
                    context,
                    date.time,
                    DateUtils.FORMAT_SHOW_DATE or
                        DateUtils.FORMAT_SHOW_YEAR or
                        DateUtils.FORMAT_SHOW_TIME,
                )
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Renders the fixed numeric pattern day.month.year, with no time part.
         */
        fun dateTimeYearDigital(date: Date): String? {
            return try {
                formatDate(date, DATE_YEAR_FORMAT_DIGITAL)
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Uses the same flags as the string dateTime overload, so for equal input both return the
         * same text.
         */
        fun dateTimeYear(date: String?, dateFormat: String, context: Context?): String? {
            return try {
                val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
                val netDate: Date? = sdf.parse(date!!)
                val time: Long? = netDate?.time
                DateUtils.formatDateTime(
                    context,
                    time!!,
                    DateUtils.FORMAT_SHOW_DATE or
                        DateUtils.FORMAT_SHOW_YEAR or
                        DateUtils.FORMAT_SHOW_TIME,
                )
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Shows a numeric date with the year and an abbreviated time.
         */
        fun dateTimeShort(date: String?, dateFormat: String, context: Context?): String? {
            return try {
                val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
                val netDate: Date? = sdf.parse(date!!)
                val time: Long? = netDate?.time
                DateUtils.formatDateTime(
                    context,
                    time!!,
                    DateUtils.FORMAT_SHOW_YEAR or
                        DateUtils.FORMAT_ABBREV_TIME or
                        DateUtils.FORMAT_NUMERIC_DATE,
                )
            } catch (_: Exception) {
                null
            }
        }

        /**
         * Returns epoch millis of the parsed string, or 0 when the input is null or unparseable; 0
         * is also the epoch itself.
         */
        fun getTimeInMillis(date: String?, dateFormat: String): Long {
            return try {
                val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
                val netDate: Date? = sdf.parse(date!!)
                netDate?.time ?: 0
            } catch (_: Exception) {
                0
            }
        }

        /**
         * Formats with the zone-offset pattern. Passing null makes format throw
         * IllegalArgumentException, which is caught, so it returns null.
         */
        fun currentDate(time: Long? = System.currentTimeMillis()): String? {
            return try {
                SimpleDateFormat(DATE_FORMAT_WITH_ZONE, Locale.getDefault()).format(time)
            } catch (ex: Exception) {
                null
            }
        }

        /**
         * The photo pattern uses only dashes and an underscore as separators, so the result has no
         * colons or spaces.
         */
        fun photoDate(time: Long? = System.currentTimeMillis()): String? {
            return try {
                SimpleDateFormat(DATE_FORMAT_PHOTO, Locale.getDefault()).format(time)
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Falls back to the zone-offset pattern when no format is given.
         */
        fun formatDate(date: Date, dateFormat: String = DATE_FORMAT_WITH_ZONE): String? {
            return try {
                SimpleDateFormat(dateFormat, Locale.getDefault()).format(date)
            } catch (ex: Exception) {
                null
            }
        }

        /**
         * Renders day.month.year with hours, minutes and seconds.
         */
        fun filterDate(date: Date): String? {
            return try {
                SimpleDateFormat(DATE_FORMAT_FILTER, Locale.getDefault()).format(date)
            } catch (ex: Exception) {
                null
            }
        }

        /**
         * Same as filterDate but without seconds.
         */
        fun filterDateNoSeconds(date: Date): String? {
            return try {
                SimpleDateFormat(DATE_FORMAT_FILTER_NO_SEC, Locale.getDefault()).format(date)
            } catch (_: Exception) {
                null
            }
        }
    }
}
