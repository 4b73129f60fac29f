package mk.mcc.android.repository.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One named value of the app's own store (token, contactName, config_mobile, …), as
 * MIGRATION_2_3 lays out the table.
 */
@Entity(tableName = "parameter")
class ParameterEntity(
    @PrimaryKey
    @ColumnInfo
    var name: String,

    @ColumnInfo
    var value: String
)
