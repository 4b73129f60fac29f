/*
 * Room access to saved filter configurations, where each row has a unique id and is scoped by a
 * user and by a target string that separates filter kinds.
 */
package mk.mcc.android.repository.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FiltersDao  {
    @Query("SELECT * FROM filters")
    fun getAll(): List<FiltersEntity>

    @Query("SELECT * FROM filters where user == :user and target == :target")
    fun getFilterByUser(user: String, target: String): List<FiltersEntity>

    @Query("SELECT * FROM filters where id == :id and target == :target")
    fun getFilterById(id: String, target: String): FiltersEntity

    @Insert
    fun insertAll(vararg filtersEntities: FiltersEntity)

    /**
     * REPLACE overwrites a row that has the same id, while insertAll uses Room's default strategy
     * and fails on such a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(filtersEntity: FiltersEntity)

    @Query("DELETE FROM filters where id == :id")
    fun deleteById(id: String)

    @Delete
    fun delete(filtersEntity: FiltersEntity)
}
