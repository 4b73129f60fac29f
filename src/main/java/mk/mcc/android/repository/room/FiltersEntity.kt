/*
 * Row of the filters table: the constructor copies its arguments into mutable column fields, and
 * config is stored through the ConfigTypeConverter that AppDatabase registers.
 */
package mk.mcc.android.repository.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import mk.mcc.libmcc.request.ConfigRequest

@Entity(tableName = "filters", primaryKeys = ["id"])
class FiltersEntity(id: String, user: String, config: ConfigRequest, target: String) {
    @ColumnInfo
    var id = ""

    @ColumnInfo
    var user = ""

    @ColumnInfo()
    var config: ConfigRequest?

    @ColumnInfo
    var target: String?

    init {
        this.id = id
        this.user = user
        this.config = config
        this.target = target
    }
}
