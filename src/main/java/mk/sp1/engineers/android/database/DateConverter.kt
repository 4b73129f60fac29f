/*
 * Room type converter that stores a Date as its epoch milliseconds and rebuilds the Date from that
 * Long.
 */
package mk.sp1.engineers.android.database

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun toDate(nDateLong: Long ): Date {
        return Date(nDateLong)
    }

    @TypeConverter
    fun fromDate(dDate: Date): Long {
        return  dDate.time
    }
}
