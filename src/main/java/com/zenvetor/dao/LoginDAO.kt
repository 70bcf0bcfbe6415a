package com.zenvetor.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvetor.models.Login

/**
 * This interface is a database structure of Login table.
 */
@Dao
interface LoginDAO {
    /**
     * This getLoginData function returns the data of the table of logged in user.
     * @param id - member id of the User regsistered.
     * @return List of the registered user.
     */
    @Query("SELECT * FROM login_table WHERE member_id=:id")
    fun getLoginData(id: String): List<Login>

    /**
     * This insertData function insets the Login data in the table of the database.
     * @param login the login data.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertData(login: Login)

    /**
     * This deleteLoginData Function deletes the login data of the login table.
     */
    @Query("DELETE FROM login_table")
    fun deleteLoginData()
}
