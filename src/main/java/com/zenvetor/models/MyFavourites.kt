/*
 * Room entity and Gson model for a favourite topic, stored in favourite_table. Each field pairs a
 * column with a JSON key of the same name, so server rows can be stored as parsed. The fields copy
 * the session and topic details: session, hall, chairman, times, topic and speaker. The private id
 * is exposed only through the getId and setId overrides.
 */
package com.zenvetor.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenvetor.ws.WsModel
import com.google.gson.annotations.SerializedName

/**
 * A topic the member marked as favourite.
 */
@Entity(tableName = "favourite_table")
class MyFavourites : WsModel, Model {
    /**
     * The key is not generated, so the id must come from the parsed record or from setId before
     * the row is stored.
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "_id")
    @SerializedName("_id")
    private var id: Long? = null

    @ColumnInfo(name = "member_id")
    @SerializedName("member_id")
    var memberId: Int? = null

    @ColumnInfo(name = "reg_no")
    @SerializedName("reg_no")
    var regNo: String? = null

    @ColumnInfo(name = "session_id")
    @SerializedName("session_id")
    var sessionId: Int? = null

    @ColumnInfo(name = "session_name")
    @SerializedName("session_name")
    var sessionName: String? = null

    @ColumnInfo(name = "title")
    @SerializedName("title")
    var title: String? = null

    @ColumnInfo(name = "type")
    @SerializedName("type")
    var type: String? = null

    @ColumnInfo(name = "hall")
    @SerializedName("hall")
    var hall: String? = null

    @ColumnInfo(name = "chairman")
    @SerializedName("chairman")
    var chairman: String? = null

    /**
     * The JSON key keeps its capital D. Gson matches keys exactly, so this name must stay as the
     * server sends it.
     */
    @ColumnInfo(name = "start_Date")
    @SerializedName("start_Date")
    var startDate: String? = null

    @ColumnInfo(name = "start_time")
    @SerializedName("start_time")
    var startTime: String? = null

    @ColumnInfo(name = "end_time")
    @SerializedName("end_time")
    var endTime: String? = null

    @ColumnInfo(name = "topic_id")
    @SerializedName("topic_id")
    var topicId: String? = null

    @ColumnInfo(name = "topic")
    @SerializedName("topic")
    var topic: String? = null

    @ColumnInfo(name = "speaker")
    @SerializedName("speaker")
    var speaker: String? = null

    /**
     * The flag is kept as text, not as a boolean, so a comparison must use the server's exact
     * string.
     */
    @ColumnInfo(name = "fav")
    @SerializedName("fav")
    var fav: String? = null

    override fun getId(): Long? {
        return id
    }

    override fun setId(id: Long?) {
        this.id = id
    }
}
