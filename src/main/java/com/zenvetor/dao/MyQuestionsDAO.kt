package com.zenvetor.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvetor.models.Questions

/**
 * This interface class is a database structure of Questions table.
 */
@Dao
interface MyQuestionsDAO {
    /**
     * This getSingleQue function gets a single_que of the topic asked to the speaker.
     * @param memId -registered member id.
     * @param topicId - topic id
     * @return list of the question.
     */
    @Query("SELECT * FROM questions_table WHERE member_id=:memId AND topic_id=:topicId")
    fun getSingleQue(memId: String?, topicId: String?): List<Questions>?

    /**
     * This getQuestions fetches the question from the table.
     * @param memId - registered member id.
     * @return list of the Questions class.
     */
    @Query("SELECT * FROM questions_table WHERE member_id= :memId")
    fun getQuestions(memId: String?): List<Questions>

    /**
     * This updateQuestion function updates the question in the table.
     * @param value question value.
     * @param topicId topicID
     * @param memId member Id
     * @return integer value.
     */
    @Query("UPDATE questions_table SET question=:value WHERE topic_id=:topicId AND member_id=:memId")
    fun updateQuestion(value: String?, topicId: String?, memId: String?): Int

    /**
     * This insertQuestion function inserts the question in the table.
     * @param questions the question.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertQuestions(questions: Questions?)

    /**
     * This deleteQuestions function deletes all the questions from the table.
     */
    @Query("DELETE FROM questions_table")
    fun deleteQuestions()
}
