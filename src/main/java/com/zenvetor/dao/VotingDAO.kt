package com.zenvetor.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvetor.models.VotingModel

/**
 * This interface is a database structure of Voting table.
 */
@Dao
interface VotingDAO {
    /**
     * This isExist function counts the voting records of the given question.
     * @param q_id - question id.
     * @return integer value.
     */
    @Query("SELECT count(*) FROM voting_table WHERE question_id=:q_id")
    fun isExist(q_id: String?): Int

    /**
     * This insertVoting function inserts the voting record in the table.
     * @param votingModel the voting record.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVoting(votingModel: VotingModel?)
}
