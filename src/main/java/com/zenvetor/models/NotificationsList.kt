/*
 * Maps one notification both to a JSON object read by Gson and to a row of notifications_table, so
 * a parsed record can be stored as is through NotificationsDAO. The _id key links the two:
 * updateIsRead finds the row by it, and REPLACE inserts overwrite a stored row with the same _id.
 */
package com.zenvetor.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenvetor.ws.WsModel
import com.google.gson.annotations.SerializedName

@Entity(tableName = "notifications_table")
class NotificationsList : WsModel, Model {
    // Null until stored; SQLite then gives each notification a row id of its own.
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "_id")
    @SerializedName("_id")
    private var id: Long? = null

    @SerializedName("noti_server_id")
    @ColumnInfo(name = "noti_server_id")
    var serverId: String? = null

    @SerializedName("title")
    @ColumnInfo(name = "title")
    var title: String? = null

    @SerializedName("content")
    @ColumnInfo(name = "content")
    var content: String? = null

    @SerializedName("date")
    @ColumnInfo(name = "date")
    var date: String? = null

    @SerializedName("time")
    @ColumnInfo(name = "time")
    var time: String? = null

    @SerializedName("link_to")
    @ColumnInfo(name = "link_to")
    var linkTo: String? = null

    /**
     * Kept as text, not a Boolean; updateIsRead writes whatever string it is given into this
     * column.
     */
    @SerializedName("is_read")
    @ColumnInfo(name = "is_read")
    var read: String? = null

    @SerializedName("attachment")
    @ColumnInfo(name = "attachment")
    var attachment: String? = null
    /**
     * getId and setId satisfy the Model interface, since the key field itself is private.
     */
    override fun getId(): Long? {
        return id
    }

    override fun setId(id: Long?) {
        this.id = id
    }
}
