/*
 * Describes one programme entry, a topic within a session in a hall on a date, both as a JSON
 * object read by Gson and as a row of sci_programme queried by ScientificProgrammeDAO. Every field
 * is nullable and most are text. Flags such as current_Session, is_active and question_active
 * therefore hold strings like '1' and '0', and the DAO queries compare against those strings.
 */
package com.zenvetor.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenvetor.ws.WsModel
import com.google.gson.annotations.SerializedName

@Entity(tableName = "sci_programme")
class SciProg : WsModel, Model {
    /**
     * The server supplies this key, and insertSciPro uses REPLACE, so an entry with an existing
     * _id overwrites that row.
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "_id")
    @SerializedName("_id")
    private var id: Long? = null

    @ColumnInfo(name = "session_id")
    @SerializedName("session_id")
    var sessionId: String? = null

    @ColumnInfo(name = "main_session_id")
    @SerializedName("main_session_id")
    var mainSessionId: Int? = null

    /**
     * getSciProData drops rows that fail its <> "null" test, and a SQL NULL never passes, since
     * any comparison with NULL is not true.
     */
    @ColumnInfo(name = "session_name")
    @SerializedName("session_name")
    var sessionName: String? = null

    @ColumnInfo(name = "topic_id")
    @SerializedName("topic_id")
    var topicId: String? = null

    @ColumnInfo(name = "t_time_24")
    @SerializedName("t_time_24")
    var startTime24: String? = null

    @ColumnInfo(name = "s_time_24")
    @SerializedName("s_time_24")
    var sessionStartTime24: String? = null

    @ColumnInfo(name = "title")
    @SerializedName("title")
    var title: String? = null

    @ColumnInfo(name = "type")
    @SerializedName("type")
    var type: String? = null

    /**
     * getSpeakersWorkShop and getWorkDataByTrack keep only rows whose value is exactly 'Workshop'.
     */
    @ColumnInfo(name = "conference_type")
    @SerializedName("conference_type")
    var conferenceType: String? = null

    @ColumnInfo(name = "create_date")
    @SerializedName("create_date")
    var createDate: String? = null

    @ColumnInfo(name = "modify_date")
    @SerializedName("modify_date")
    var modifyDate: String? = null

    @ColumnInfo(name = "is_active")
    @SerializedName("is_active")
    var active: String? = null

    @ColumnInfo(name = "public_is_active")
    @SerializedName("public_is_active")
    var publicIsActive: String? = null

    @ColumnInfo(name = "chairman")
    @SerializedName("chairman")
    var chairman: String? = null

    @ColumnInfo(name = "moderator")
    @SerializedName("moderator")
    var moderator: String? = null

    @ColumnInfo(name = "panellist")
    @SerializedName("panellist")
    var panelList: String? = null

    /**
     * getSciProDataBySpeaker matches by substring, so searching ab finds a row whose speaker text
     * is xaby.
     */
    @ColumnInfo(name = "speaker")
    @SerializedName("speaker")
    var speaker: String? = null

    @ColumnInfo(name = "rapporteur")
    @SerializedName("rapporteur")
    var rapporteur: String? = null

    @ColumnInfo(name = "penalist")
    @SerializedName("penalist")
    var penalist: String? = null

    @ColumnInfo(name = "s_start_time")
    @SerializedName("s_start_time")
    var sessionStartTime: String? = null

    @ColumnInfo(name = "s_end_time")
    @SerializedName("s_end_time")
    var sessionEndTime: String? = null

    @ColumnInfo(name = "topic")
    @SerializedName("topic")
    var topic: String? = null

    @ColumnInfo(name = "start_Date")
    @SerializedName("start_Date")
    var startDate: String? = null

    @ColumnInfo(name = "start_time")
    @SerializedName("start_time")
    var startTime: String? = null

    @ColumnInfo(name = "end_time")
    @SerializedName("end_time")
    var endTime: String? = null

    @ColumnInfo(name = "hall")
    @SerializedName("hall")
    var hall: String? = null

    /**
     * The deactivate queries reset to '0' every row with the given current_Session, so running one
     * before an activate query leaves only the newly chosen topic or session at '1'.
     */
    @ColumnInfo(name = "question_active")
    @SerializedName("question_active")
    var questionActive: String? = null

    /**
     * The speaker, topic and session lookups return a row only when this column holds the text
     * '1'.
     */
    @ColumnInfo(name = "current_Session")
    @SerializedName("current_Session")
    var currentSession: String? = null

    @ColumnInfo(name = "mobileno")
    @SerializedName("mobileno")
    var mobileNo: String? = null

    @ColumnInfo(name = "uploaded_video")
    @SerializedName("uploaded_video")
    var uploadedVideo: String? = null

    /**
     * getSciProDataByTrack and getWorkDataByTrack match this value exactly.
     */
    @ColumnInfo(name = "track")
    @SerializedName("track")
    var track: String? = null

    @ColumnInfo(name = "fav")
    @SerializedName("fav")
    var favorite: Int? = null

    override fun getId(): Long? {
        return id
    }

    override fun setId(id: Long?) {
        this.id = id
    }
}
