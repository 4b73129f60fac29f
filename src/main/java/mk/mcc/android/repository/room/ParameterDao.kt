/*
 * Room access to the parameter table, which MIGRATION_2_3 defines as name and value text columns
 * with name as the key.
 */
package mk.mcc.android.repository.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ParameterDao  {

    /**
     * Uses the default abort strategy, so inserting a name that already exists fails; update
     * changes an existing value.
     */
    @Insert
    fun insertAll(vararg engineer: ParameterEntity)

    @Update
    fun update(parameter: ParameterEntity)

    @Query("SELECT * FROM parameter")
    fun getAll(): List<ParameterEntity>

    @Query("SELECT * FROM parameter")
    fun parametersLiveData(): LiveData<List<ParameterEntity>>

    @Query("SELECT * FROM parameter where name == :name")
    fun getByName(name: String): ParameterEntity

    @Delete
    fun delete(engineer: ParameterEntity)

    @Query("DELETE FROM parameter where name == :name")
    fun deleteByName(name: String)
}
