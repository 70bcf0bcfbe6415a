package com.zenvetor.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvetor.models.SciProg

/**
 * This interface is a database structure of sci_programme table.
 */
@Dao
interface ScientificProgrammeDAO {
    /**
     * This getScientificProgramme function getting the data from the sci_programme table.
     * @return List of SciPro Class.
     */
    @Query("SELECT * FROM sci_programme")
    fun getScientificProgramme(): List<SciProg?>?

    /**
     * This getSpeakersWorkShop function gets the speakers of the workshop.
     * @return List of String.
     */
    @Query("SELECT DISTINCT speaker FROM sci_programme WHERE conference_type='Workshop'")
    fun getSpeakersWorkShop(): List<String?>?

    /**
     * This getTracks fetches the tracks from the table.
     * @return List of String.
     */
    @Query("SELECT DISTINCT track FROM sci_programme")
    fun getTracks(): List<String?>?

    /**
     * This getSpeakers function gets the speaker of the sessions.
     * @return List of String.
     */
    @Query("SELECT DISTINCT speaker FROM sci_programme")
    fun getSpeakers(): List<String?>?

    /**
     * This getSciProDataByTrack fetches the sciProg of a particular track.
     * @param trackName - track name.
     * @return list of the SciProg class.
     */
    @Query("SELECT * FROM sci_programme WHERE track=:trackName")
    fun getSciProDataByTrack(trackName: String?): List<SciProg?>?

    /**
     * This getSciProData fetches the sciProg data of the table required by the User.
     * @param startDate start date
     * @param hallData hall data
     * @return list of the SciProg.
     */
    @Query("SELECT * FROM sci_programme WHERE session_name <> \"null\" AND start_Date=:startDate AND hall = :hallData")
    fun getSciProData(startDate: String?, hallData: String?): List<SciProg>

    /**
     * This getWorkDataByTrack function fetches the workshop data of the required track from the table.
     * @param trackName -track name
     * @return List of the SciProg.
     */
    @Query("SELECT * FROM sci_programme WHERE conference_type= 'Workshop' AND track=:trackName")
    fun getWorkDataByTrack(trackName: String?): List<SciProg?>?

    /**
     * This getSciProDataBySpeaker function fetches the sciProg according to Speaker from the table.
     * @param speakerName -speaker name
     * @return List of the sciProg class.
     */
    @Query("SELECT * FROM sci_programme WHERE current_Session='1' AND speaker LIKE '%' || :speakerName || '%'")
    fun getSciProDataBySpeaker(speakerName: String?): List<SciProg>

    /**
     * This getTopicFromSpeaker fetches the topic for the given topic id.
     * @param topicId topic id.
     * @return List of the sciProg.
     */
    @Query("SELECT * FROM sci_programme WHERE topic_id=:topicId AND current_Session='1'")
    fun getTopicFromSpeaker(topicId: String?): List<SciProg>

    /**
     * This getTopicsFromSession fetches all the topics from a particular session.
     * @param sessionId session id.
     * @return List of the SciProg
     */
    @Query("SELECT * FROM sci_programme WHERE session_id=:sessionId AND current_Session='1' AND is_active='1'")
    fun getTopicsFromSession(sessionId: Int): List<SciProg>

    /**
     * This getTopicSpeakers getting the topic speakers name.
     * @param id topic id.
     * @return List of the String.
     */
    @Query("SELECT speaker FROM sci_programme WHERE topic_id=:id")
    fun getTopicSpeakers(id: String?): List<String?>?

    /**
     * This activateCurrentTopic function activates the current topic of the running session.
     * @param current_session current session
     * @param topic_id topic id
     * @return integer value.
     */
    @Query("UPDATE sci_programme SET question_active='1' WHERE current_Session= :current_session AND topic_id=:topic_id")
    fun activateCurrentTopic(current_session: String?, topic_id: String?): Int

    /**
     * This deactivateCurrentTopic deactivates the current topic from the session.
     * @param current_session -current session
     * @return integer value.
     */
    @Query("UPDATE sci_programme SET question_active = '0' WHERE current_Session= :current_session")
    fun deactivateCurrentTopic(current_session: String?): Int

    /**
     * This activateCurrentSession function activates a specific session from the current session.
     * @param current_session current session
     * @param session_id session id
     * @return integer value.
     */
    @Query("UPDATE sci_programme SET question_active='1' WHERE current_Session= :current_session AND session_id=:session_id")
    fun activateCurrentSession(current_session: String?, session_id: String?): Int

    /**
     * This deactivateCurrentSession deactivates the current session.
     * @param current_session current session to be deactivated.
     * @return Integer value
     */
    @Query("UPDATE sci_programme SET question_active = '0' WHERE current_Session= :current_session")
    fun deactivateCurrentSession(current_session: String?): Int

    /**
     * This insertSciPro function inserts the programme entry in the table.
     * @param sciProg the SciProg entry.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSciPro(sciProg: SciProg?)

    /**
     * This deleteSciPro function deletes all the data from the table.
     */
    @Query("DELETE FROM sci_programme")
    fun deleteSciPro()
}
