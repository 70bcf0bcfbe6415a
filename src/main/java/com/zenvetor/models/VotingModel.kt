/*
 * Holds one voting question with up to five answer texts and five image fields, read from JSON by
 * Gson and stored as a row of voting_table through VotingDAO. Each answer and image is its own
 * nullable column. getId and setId expose the private key for the Model interface.
 */
package com.zenvetor.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenvetor.ws.WsModel
import com.google.gson.annotations.SerializedName

@Entity(tableName = "voting_table")
class VotingModel : WsModel, Model {
    /**
     * The server supplies this key, and insertVoting uses REPLACE, so a row with the same _id is
     * overwritten.
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "_id")
    @SerializedName("_id")
    private var id: Long? = null

    @ColumnInfo(name = "reg_no")
    @SerializedName("reg_no")
    var regNo: String? = null

    @ColumnInfo(name = "session_id")
    @SerializedName("session_id")
    var sessionId: Int? = null

    @ColumnInfo(name = "topic_id")
    @SerializedName("topic_id")
    var topicId: String? = null

    /**
     * VotingDAO.isExist counts rows with this value, so a result above zero means the question is
     * already stored. Several rows can share it, since only _id is unique.
     */
    @ColumnInfo(name = "question_id")
    @SerializedName("question_id")
    var questionId: String? = null

    @ColumnInfo(name = "question")
    @SerializedName("question")
    var question: String? = null

    @ColumnInfo(name = "image1")
    @SerializedName("image1")
    var image1: String? = null

    @ColumnInfo(name = "answer1")
    @SerializedName("answer1")
    var answer1: String? = null

    @ColumnInfo(name = "image2")
    @SerializedName("image2")
    var image2: String? = null

    @ColumnInfo(name = "answer2")
    @SerializedName("answer2")
    var answer2: String? = null

    @ColumnInfo(name = "image3")
    @SerializedName("image3")
    var image3: String? = null

    @ColumnInfo(name = "answer3")
    @SerializedName("answer3")
    var answer3: String? = null

    @ColumnInfo(name = "image4")
    @SerializedName("image4")
    var image4: String? = null

    @ColumnInfo(name = "answer4")
    @SerializedName("answer4")
    var answer4: String? = null

    @ColumnInfo(name = "image5")
    @SerializedName("image5")
    var image5: String? = null

    @ColumnInfo(name = "answer5")
    @SerializedName("answer5")
    var answer5: String? = null

    @ColumnInfo(name = "correct_answer")
    @SerializedName("correct_answer")
    var correctAnswer: String? = null

    /**
     * Kept as a String, like every column here except sessionId and the key.
     */
    @ColumnInfo(name = "question_count")
    @SerializedName("question_count")
    var questionCount: String? = null

    override fun getId(): Long? {
        return id
    }

    override fun setId(id: Long?) {
        this.id = id
    }
}
