package com.zenvetor.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvetor.models.MyNotes

/**
 * This interface class is a database structure of MyNotes table.
 */
@Dao
interface MyNotesDAO {
    /**
     * This getSingleNote function returns the single note of the topic asked by the User.
     * @param memId -registered member id
     * @param topicId -session id of the topic
     * @return List of the MyNotes class.
     */
    @Query("SELECT * FROM mynotes_table WHERE mem_id=:memId AND topic_id=:topicId")
    fun getSingleNote(memId: String?, topicId: String?): List<MyNotes>?

    /**
     * This getNotes function gets the notes of the particular registered member.
     * @param memId -registered member id
     * @return List of the MyNotes class.
     */
    @Query("SELECT * FROM mynotes_table WHERE mem_id= :memId")
    fun getNotes(memId: String?): List<MyNotes>

    /**
     * This updateNote function updates the notes of the member in the table.
     * @param value notes values.
     * @param topicId topic id
     * @param memId member id
     * @return integer value.
     */
    @Query("UPDATE mynotes_table SET my_notes=:value WHERE topic_id=:topicId AND mem_id=:memId")
    fun updateNote(value: String?, topicId: String?, memId: String?): Int

    /**
     * This insertNotes function inserts the note int the table.
     * @param myNotes the note.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotes(myNotes: MyNotes?)

    /**
     * This deleteNotes function deletes the notes from the table.
     */
    @Query("DELETE FROM mynotes_table")
    fun deleteNotes()
}
