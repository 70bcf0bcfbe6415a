/*
 * Room entity and Gson model for the member's login record, stored in login_table. Each column
 * name equals its SerializedName, so a parsed record can be inserted without mapping. The id is
 * reached only through getId and setId, the overrides that WsModel and Model ask for.
 */
package com.zenvetor.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenvetor.ws.WsModel
import com.google.gson.annotations.SerializedName

/**
 * A member's login row, stored by LoginActivity after a successful login.
 */
@Entity(tableName = "login_table")
class Login : WsModel, Model {
    /**
     * Room does not generate this key, so the id from the server or from setId becomes the row
     * key. Two records with the same id name the same row.
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "_id")
    @SerializedName("_id")
    private var id: Long? = null

    @ColumnInfo(name = "member_id")
    @SerializedName("member_id")
    var memberId: Int? = null

    @ColumnInfo(name = "title")
    @SerializedName("title")
    var title: String? = null

    @ColumnInfo(name = "fname")
    @SerializedName("fname")
    var fname: String? = null

    @ColumnInfo(name = "lname")
    @SerializedName("lname")
    var lname: String? = null

    @ColumnInfo(name = "email")
    @SerializedName("email")
    var email: String? = null

    @ColumnInfo(name = "mobile")
    @SerializedName("mobile")
    var mobile: String? = null

    @ColumnInfo(name = "reg_no")
    @SerializedName("reg_no")
    var regNo: String? = null

    @ColumnInfo(name = "city")
    @SerializedName("city")
    var city: String? = null

    @ColumnInfo(name = "reg_type")
    @SerializedName("reg_type")
    var regType: String? = null

    /**
     * Kept as text exactly as received, so any counting needs a parse first.
     */
    @ColumnInfo(name = "login_count")
    @SerializedName("login_count")
    var loginCount: String? = null

    @ColumnInfo(name = "created_at")
    @SerializedName("created_at")
    var createdAt: String? = null

    @ColumnInfo(name = "updated_at")
    @SerializedName("updated_at")
    var updatedAt: String? = null

    override fun getId(): Long? {
        return id
    }

    override fun setId(id: Long?) {
        this.id = id
    }
}
