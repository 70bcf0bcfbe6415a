package com.zenvetor.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvetor.models.MyFavourites

/**
 * This interface class is a database structure of MyFavourites table.
 */
@Dao
interface MyFavouritesDAO {
    /**
     * This getSingleFav function returns the fav data from the MyFavourites table.
     * @param memId - registered member id
     * @param topicId - topic id
     * @return List of the fav data inserted in the table.
     */
    @Query("SELECT * FROM favourite_table WHERE member_id=:memId AND topic_id=:topicId")
    fun getSingleFav(memId: String?, topicId: String?): List<MyFavourites>?

    /**
     * This removeFav function removes the fav from the MyFavourites table.
     * @param memId -registered member id
     * @param topicId - session topic id
     * @return integer value.
     */
    @Query("DELETE FROM favourite_table WHERE member_id=:memId AND topic_id=:topicId")
    fun removeFav(memId: String?, topicId: String?): Int

    /**
     * This getFavourites function returns the favourites record from the table.
     * @param memId - registered member id.
     * @return List of MyFavourites list.
     */
    @Query("SELECT * FROM favourite_table WHERE member_id= :memId")
    fun getFavourites(memId: String?): List<MyFavourites>

    /**
     * this insertFav function insets a MyFavourites record.
     * @param myFavourites the MyFavourites record.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertFav(myFavourites: MyFavourites?)

    /**
     * This deleteFav deletes the record from the database.
     */
    @Query("DELETE FROM favourite_table")
    fun deleteFav()
}
