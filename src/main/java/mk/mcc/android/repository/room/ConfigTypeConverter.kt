/*
 * Lets Room keep a ConfigRequest in one TEXT column by writing it as Gson JSON and parsing that
 * JSON back when the row is read.
 */
package mk.mcc.android.repository.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import mk.mcc.libmcc.request.ConfigRequest

class ConfigTypeConverter {
    @TypeConverter
    fun fromConfig(config : ConfigRequest) : String{
        return Gson().toJson(config)
    }

    @TypeConverter
    fun toConfig(config : String) : ConfigRequest{
        return Gson().fromJson(config, ConfigRequest::class.java)
    }
}
