/*
 * Holds the Volley jobs of the member screens. memberListJob is the shared path for favourites,
 * questions and notes: each caller supplies a URL, a retry policy and four callbacks that touch
 * its own DAO, SharedPreference flag and reload method. The other jobs post feedback, log out, and
 * fetch a CV image through two chained requests. All of them use AppControllers' queue. A reply
 * that fails its status check leaves local data untouched and ends in a toast or, for the CV, the
 * placeholder image.
 */
package com.zenvetor.activities

import android.content.Intent
import android.graphics.Bitmap
import android.widget.ImageView
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.ImageRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.zenvetor.AocnIanConDB
import com.zenvetor.R
import com.zenvetor.models.MyFavourites
import com.zenvetor.models.MyNotes
import com.zenvetor.models.Questions
import com.zenvetor.utils.AppControllers
import com.zenvetor.utils.Attributes
import com.zenvetor.utils.BaseActivity
import com.zenvetor.utils.SharedPreference
import org.json.JSONObject

/**
 * The server calls of the member screens. Each sends its request on the app's queue and handles
 * the reply on the main thread; a list reply replaces the screen's table, then the screen reloads.
 */

private fun accepted(response: JSONObject): Boolean =
    response.optString("status_code") == "200" && response.optString("message") == "success"

/**
 * Fetches one of the member's lists. An accepted reply clears the table, marks the list loaded,
 * stores each item and reloads the screen, in that order.
 */
private fun memberListJob(
    activity: BaseActivity, url: String, memId: String, policy: RetryPolicy,
    clear: () -> Unit, loaded: () -> Unit, store: (JSONObject) -> Unit, reload: () -> Unit
) {
    // The body carries only member_id. For example, memId "42" sends {"member_id":"42"}.
    val request = JsonObjectRequest(Request.Method.POST, url, JSONObject(mapOf("member_id" to memId)), { response ->
        if (accepted(response)) {
            // clear runs before any store, so afterwards the table holds exactly the reply's
            // items. An empty "data" array leaves it empty but still marks the list loaded.
            clear()
            loaded()
            // By this point the table is cleared and the flag is set. getJSONArray, and each
            // getString or getInt in the store callbacks, throws JSONException for a missing key
            // or a value of the wrong type.
            val data = response.getJSONArray("data")
            for (i in 0 until data.length()) {
                store(data.getJSONObject(i))
            }
            // reload runs once, after every item has been stored.
            reload()
        }
    }, { activity.shortToast("No Internet Connection Please try again later..") })
    // The retry policy is set before queueing, because Volley reads it when the request is sent.
    request.retryPolicy = policy
    AppControllers.getInstance().add(request)
}

/**
 * Favourites use the favourites URL and retry policy. The store callback maps one reply item to a
 * MyFavourites row and inserts it.
 */
fun favouritesDataJob(activity: MyFav, memId: String) {
    memberListJob(activity, Attributes.GET_FAVOURITE, memId, FavouritesRetryPolicy(),
        { activity.myFavouritesDAO.deleteFav() }, { SharedPreference.setFav(true) }, { item ->
            val favourite = MyFavourites()
            // is_fav is kept as the string from the reply, not converted to a boolean.
            favourite.fav = item.getString("is_fav")
            favourite.sessionId = item.getInt("main_session_id")
            favourite.memberId = item.getInt("member_id")
            favourite.topicId = item.getString("topic_id")
            favourite.topic = item.getString("topic")
            favourite.speaker = item.getString("speaker")
            favourite.startTime = item.getString("start_time")
            favourite.endTime = item.getString("end_time")
            // regNo comes from the locally saved "r_no", not from the reply, so every row gets the
            // signed-in member's stored number.
            favourite.regNo = SharedPreference.get("r_no")
            favourite.sessionName = item.getString("session_name")
            favourite.title = item.getString("title")
            favourite.type = item.getString("type")
            favourite.hall = item.getString("hall")
            favourite.chairman = item.getString("chairman")
            // JSONObject keys are case-sensitive, so "start_Date" must match the server's key
            // exactly, capital D included.
            favourite.startDate = item.getString("start_Date")
            activity.myFavouritesDAO.insertFav(favourite)
        }, { activity.getFavData() })
}

/**
 * Questions take the same path as favourites, with their own URL, retry policy, flag, table and
 * reload method.
 */
fun questionsDataJob(activity: MyQuestions, memId: String) {
    memberListJob(activity, Attributes.GET_QUESTIONS, memId, QuestionsDataRetryPolicy(),
        { activity.myQuestionsDAO.deleteQuestions() }, { SharedPreference.setQues(true) }, { item ->
            val question = Questions()
            question.question = item.getString("question")
            question.sessionId = item.getInt("main_session_id")
            question.memberId = item.getInt("member_id")
            question.topicId = item.getString("topic_id")
            question.topic = item.getString("topic")
            question.speaker = item.getString("speaker")
            question.startTime = item.getString("start_time")
            question.endTime = item.getString("end_time")
            question.regNo = SharedPreference.get("r_no")
            question.sessionName = item.getString("session_name")
            question.title = item.getString("title")
            question.type = item.getString("type")
            question.hall = item.getString("hall")
            question.chairman = item.getString("chairman")
            question.startDate = item.getString("start_Date")
            activity.myQuestionsDAO.insertQuestions(question)
        }, { activity.getQuestionData() })
}

/**
 * Notes take the same path, reloading through the notes screen's getData.
 */
fun getNotesDataJob(activity: Notes, memId: String) {
    memberListJob(activity, Attributes.GET_NOTES, memId, NotesRetryPolicy(),
        { activity.myNotesDAO.deleteNotes() }, { SharedPreference.setNotes(true) }, { item ->
            val note = MyNotes()
            note.notes = item.getString("notes")
            // Notes carry "session_id" where favourites and questions carry "main_session_id".
            note.sessionId = item.getInt("session_id")
            note.memberId = item.getInt("member_id")
            note.topicId = item.getString("topic_id")
            note.topic = item.getString("topic")
            note.speaker = item.getString("speaker")
            note.startTime = item.getString("start_time")
            note.endTime = item.getString("end_time")
            note.regNo = SharedPreference.get("r_no")
            note.sessionName = item.getString("session_name")
            note.title = item.getString("title")
            note.type = item.getString("type")
            note.hall = item.getString("hall")
            note.chairman = item.getString("chairman")
            note.startDate = item.getString("start_Date")
            activity.myNotesDAO.insertNotes(note)
        }, { activity.getData() })
}

/**
 * Sends the five conference ratings and the comment; a stored feedback closes the screen.
 */
fun sendFeedbackJob(
    activity: FeedBackActivity, memId: String, relevance: String, quality: String,
    speakerPro: String, venue: String, arrangements: String, comments: String
) {
    // Every value is sent as a string, exactly as the screen passed it in.
    val body = JSONObject(mapOf("member_id" to memId, "relevance" to relevance, "quality" to quality,
        "speaker_pro" to speakerPro, "venue" to venue, "arrangements" to arrangements, "comments" to comments))
    val request = JsonObjectRequest(Request.Method.POST, Attributes.ADD_CONFERENCE_FB, body, { response ->
        if (response.optString("status_code") == "200") {
            activity.shortToast("Submitted! Thank you for feedback")
            activity.finish()
        } else {
            activity.shortToast(response.optString("message"))
        }
    }, { activity.shortToast("Network error occurred try again") })
    request.retryPolicy = FeedBackRetryPolicy()
    AppControllers.getInstance().add(request)
}

/**
 * Frees this device on the server, then forgets the member here (saved values and member tables)
 * and returns to the home screen.
 */
fun logOutServiceJob(activity: Dashboard, memId: String, imei: String?) {
    // A null imei becomes an empty string, so device_token is always present in the body.
    val body = JSONObject(mapOf("member_id" to memId, "device_token" to (imei ?: "")))
    val request = JsonObjectRequest(Request.Method.POST, Attributes.LOGOUT, body, { response ->
        if (response.optString("status_code") == "200") {
            // Saved values are cleared, then the app's regNo is nulled and the four member tables
            // are emptied. All of this happens before the home screen opens, so that screen starts
            // with no member data.
            SharedPreference.clear()
            activity.app.regNo = null
            val db = AocnIanConDB.getInstance(activity)
            db.loginDao().deleteLoginData()
            db.myFavDao().deleteFav()
            db.myNotesDao().deleteNotes()
            db.myQuestionsDao().deleteQuestions()
            // CLEAR_TOP removes any activities above an existing MainActivity in the task, so the
            // member screens are not left on the back stack.
            activity.startActivity(Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK))
            // Dashboard finishes itself as well, in case it was not above MainActivity in the
            // task.
            activity.finish()
        } else {
            activity.shortToast(response.optString("message"))
        }
    }, { activity.shortToast("Network error occurred try again") })
    request.retryPolicy = LogOutRetryPolicy()
    AppControllers.getInstance().add(request)
}

/**
 * Asks the server for the speaker's CV file and shows it; without one the placeholder shows.
 */
fun cvDataJob(activity: CV, name: String) {
    val request = JsonObjectRequest(Request.Method.POST, Attributes.GET_CV,
        JSONObject(mapOf("speaker_name" to name)), { response ->
            val file = response.optString("cv")
            if (response.optString("status_code") != "200" || file.isEmpty()) {
                activity.binding.imageView.setImageResource(R.drawable.cv_msg)
            } else {
                // The image URL is CV_PATH followed by the returned file name. Width and height
                // limits of 0 mean the bitmap is not scaled down, and RGB_565 stores 2 bytes per
                // pixel instead of 4.
                val image = ImageRequest(Attributes.CV_PATH + file, { bitmap ->
                    activity.binding.imageView.setImageBitmap(bitmap)
                }, 0, 0, ImageView.ScaleType.FIT_CENTER, Bitmap.Config.RGB_565, {
                    activity.binding.imageView.setImageResource(R.drawable.cv_msg)
                })
                // The image request gets its own CvRetryPolicy instance, separate from the one
                // used for the lookup.
                image.retryPolicy = CvRetryPolicy(activity)
                AppControllers.getInstance().add(image)
            }
        }, { activity.binding.imageView.setImageResource(R.drawable.cv_msg) })
    request.retryPolicy = CvRetryPolicy(activity)
    AppControllers.getInstance().add(request)
}
