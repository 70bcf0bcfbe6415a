/*
 * Shows a voting question for one topic, lets the user pick a lettered option and posts the vote
 * to a server, keeping a local record of each question already voted on. onCreate reads the topic
 * and session from the intent, and initViews wires the click handlers and, when a network is
 * available, starts getQuestionsData. That fetch fills the shared lateinit fields (question text,
 * answers, image paths, question id, correct answer) that sendQuestionData later copies into a
 * VotingModel and a request body. Image taps store the chosen letter in selectedAns, and submit
 * runs isValidationSuccess before sendQuestionData, which on success stores the model through
 * votingDAO and disables submit.
 */
package com.zenvetor.activities

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.zenvetor.AocnIanConDB
import com.zenvetor.R
import com.zenvetor.dao.VotingDAO
import com.zenvetor.databinding.ActivityVotingBinding
import com.zenvetor.models.VotingModel
import com.zenvetor.utils.AppControllers
import com.zenvetor.utils.BaseActivity
import com.zenvetor.utils.NetworkConnection
import com.zenvetor.utils.SharedPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class Voting : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any other method touches the views.
     */
    lateinit var binding: ActivityVotingBinding
    lateinit var aocnIanConDB: AocnIanConDB
    /**
     * Used to check whether a question was already answered (isExist) and to record a submitted
     * vote (insertVoting).
     */
    lateinit var votingDAO: VotingDAO
    /**
     * Starts as an empty Bundle and is replaced by the intent extras in onCreate.
     */
    var bundle = Bundle()
    /**
     * Sent as text in the vote body and stored on the model; 0 when the intent carries no
     * session_id.
     */
    var sessionId = 0
    lateinit var topicId: String
    /**
     * Empty until an option image is tapped, then one of "A" to "E"; isValidationSuccess rejects a
     * submit while it is empty.
     */
    var selectedAns = ""
    /**
     * Correct answer of the loaded question; compared with selectedAns to build is_correct.
     */
    lateinit var ans: String
    /**
     * Set only when the server returns at least one question, so isValidationSuccess uses its
     * initialization to tell whether a question has been loaded.
     */
    lateinit var questionJson: JSONObject
    lateinit var ques: String
    /**
     * Answer texts for options A to E, copied unchanged into the VotingModel on submit.
     */
    lateinit var q_a: String
    lateinit var q_b: String
    lateinit var q_c: String
    lateinit var q_d: String
    lateinit var q_e: String
    /**
     * Relative image paths from the server; an empty value hides the matching image button.
     */
    lateinit var image1: String
    lateinit var image2: String
    lateinit var image3: String
    lateinit var image4: String
    lateinit var image5: String
    /**
     * Server id of the shown question; keys the local duplicate check and the vote body.
     */
    lateinit var queId: String


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set here first, because initViews and every callback read views through
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_voting)
        // Called before any request is added through AppControllers.getInstance().
        AppControllers.initialize(this)

        aocnIanConDB = AocnIanConDB.getInstance(application)!!
        if (aocnIanConDB != null) {
            votingDAO = aocnIanConDB.votingDao()
        }

        // Needed before sendQuestionData reads member_id from SharedPreference.
        SharedPreference.initialize(this)


        // The activity must be started with extras; the !! throws when there are none.
        bundle = intent.extras!!

        // topic_id must be present, since a null result cannot be stored in the non-null topicId
        // field.
        topicId = bundle.getString("topic_id", null)
        sessionId = bundle.getInt("session_id", 0)
        initViews()
    }


    private fun initViews() {

        // Up navigation shown here is handled in onOptionsItemSelected, which closes the activity.
        setSupportActionBar(binding.votingToolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Vote room"

        binding.btnImg1.setOnClickListener(this)
        binding.btnImg2.setOnClickListener(this)
        binding.btnImg3.setOnClickListener(this)
        binding.btnImg4.setOnClickListener(this)
        binding.btnImg5.setOnClickListener(this)
        binding.btnImg6.setOnClickListener(this)
        binding.btnImg7.setOnClickListener(this)
        binding.btnImg8.setOnClickListener(this)

        binding.imgA.setOnClickListener(this)
        binding.imgB.setOnClickListener(this)
        binding.imgC.setOnClickListener(this)
        binding.imgD.setOnClickListener(this)
        binding.imgE.setOnClickListener(this)

        binding.lblA.setOnClickListener(this)
        binding.lblB.setOnClickListener(this)
        binding.lblC.setOnClickListener(this)
        binding.lblD.setOnClickListener(this)
        binding.lblE.setOnClickListener(this)

        binding.btnSubmit.setOnClickListener(this)

        // With no network the question is never fetched, so questionJson stays uninitialized and a
        // later submit is refused with "Voting session has not started".
        if (NetworkConnection.isNetworkAvailable(this)) {
            CoroutineScope(Dispatchers.IO).launch { getQuestionsData(topicId) }
        } else {
            longToast("unable to connect. Please check your internet connection")
        }
    }


    /**
     * Posts topic_id and fills the fields and views from the response; the listener runs when
     * Volley delivers the reply, and a network error only closes the progress dialog and shows a
     * toast.
     */
    private fun getQuestionsData(topicId: String) {
        showProgDialog(this)
        val body = HashMap<String, String>()
        body["topic_id"] = topicId
        Log.i("ckm=>notesJson", "" + body)

        val jsonObjectRequest = JsonObjectRequest(Request.Method.POST, "https://events.example/conference/server.php/api/getVotingQuestions", JSONObject(body),
                { response ->
                    Log.i("GetServerResponse", "" + response.toString())
                    try {
                        // Closed first inside the try so the progress dialog goes away even if
                        // reading a later key throws a JSONException.
                        closeProgDialog(this)
                        // Both keys must match exactly: status_code is compared as the text "200"
                        // and message as "success"; any other pair on this path changes nothing on
                        // screen.
                        if (response.getString("status_code") == "200" &&
                                response.getString("message") == "success") {
                            val jsonArray = response.getJSONArray("data")
                            Log.i("JsonArray", "" + jsonArray.toString())

                            if (jsonArray.length() != 0) {
                                // Each entry overwrites the same fields and views, so with several
                                // entries only the last one stays shown and is what a submit
                                // sends.
                                for (i in 0 until jsonArray.length()) {
                                    questionJson = jsonArray.getJSONObject(i)

                                    ques = questionJson.getString("question")
                                    // Answers A and B are never hidden; an empty value just leaves
                                    // the previous label text in place.
                                    if (!TextUtils.isEmpty(ques))
                                        binding.lblQuestion.text = "Q:- $ques"

                                    q_a = questionJson.getString("answer1")
                                    if (!TextUtils.isEmpty(q_a)) binding.lblA.text = q_a
                                    q_b = questionJson.getString("answer2")
                                    if (!TextUtils.isEmpty(q_b)) binding.lblB.text = q_b
                                    q_c = questionJson.getString("answer3")
                                    if (!TextUtils.isEmpty(q_c)) {
                                        // getString returns the text "null" for a JSON null, so
                                        // for example answer3: null hides imgC and lblC; INVISIBLE
                                        // keeps their space in the layout, while an empty answer
                                        // leaves visibility as it was.
                                        if (q_c == "null") {
                                            binding.imgC.visibility = View.INVISIBLE
                                            binding.lblC.visibility = View.INVISIBLE
                                        } else {
                                            binding.imgC.visibility = View.VISIBLE
                                            binding.lblC.visibility = View.VISIBLE
                                            binding.lblC.text = q_c
                                        }
                                    }
                                    q_d = questionJson.getString("answer4")
                                    if (!TextUtils.isEmpty(q_d)) {
                                        if (q_d == "null") {
                                            binding.imgD.visibility = View.INVISIBLE
                                            binding.lblD.visibility = View.INVISIBLE
                                        } else {
                                            binding.imgD.visibility = View.VISIBLE
                                            binding.lblD.visibility = View.VISIBLE
                                            binding.lblD.text = q_d
                                        }
                                    }
                                    q_e = questionJson.getString("answer5")
                                    if (!TextUtils.isEmpty(q_e)) {
                                        if (q_e == "null") {
                                            binding.imgE.visibility = View.INVISIBLE
                                            binding.lblE.visibility = View.INVISIBLE
                                        } else {
                                            binding.imgE.visibility = View.VISIBLE
                                            binding.lblE.visibility = View.VISIBLE
                                            binding.lblE.text = q_e
                                        }
                                    }

                                    queId = questionJson.getString("question_id")
                                    ans = questionJson.getString("correct_answer")


                                    image1 = questionJson.getString("image1")
                                    // Example: image1 = "" makes btnImg1 GONE, while any non-empty
                                    // path shows it and onClick later opens that path.
                                    if (!TextUtils.isEmpty(image1)) {
                                        binding.btnImg1.visibility = View.VISIBLE
                                    } else {
                                        binding.btnImg1.visibility = View.GONE
                                    }
                                    image2 = questionJson.getString("image2")
                                    if (!TextUtils.isEmpty(image2)) {
                                        binding.btnImg2.visibility = View.VISIBLE
                                    } else {
                                        binding.btnImg2.visibility = View.GONE
                                    }
                                    image3 = questionJson.getString("image3")
                                    if (!TextUtils.isEmpty(image3)) {
                                        binding.btnImg3.visibility = View.VISIBLE
                                    } else {
                                        binding.btnImg3.visibility = View.GONE
                                    }
                                    image4 = questionJson.getString("image4")
                                    if (!TextUtils.isEmpty(image4)) {
                                        binding.btnImg4.visibility = View.VISIBLE
                                    } else {
                                        binding.btnImg4.visibility = View.GONE
                                    }
                                    image5 = questionJson.getString("image5")
                                    if (!TextUtils.isEmpty(image5)) {
                                        binding.btnImg5.visibility = View.VISIBLE
                                    } else {
                                        binding.btnImg5.visibility = View.GONE
                                    }

                                    try {
                                        // submitting is only allowed once per question
                                        val queCount = votingDAO.isExist(queId)
                                        binding.btnSubmit.isEnabled = queCount <= 0
                                    } catch (ex: JSONException) {
                                        ex.printStackTrace()
                                    }
                                }
                            }
                        } else
                            if (response.getString("status_code") == "400" &&
                                    response.getString("message") == "Data not found!") {
                                questionNotAvailable("There is no active questions")
                            }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }, { error -> // shows a toast when the request fails
            error.printStackTrace()
            closeProgDialog(this)
            shortToast("No Internet Connection Please try again later..")
        })


        // Milliseconds, used as the per-attempt timeout.
        val socketTimeOut = 50000 // here it is 50 seconds
        val retryPolicy = object : RetryPolicy {
            override fun getCurrentTimeout(): Int {
                return socketTimeOut
            }

            // Volley only reports this value; retries are decided by retry() below.
            override fun getCurrentRetryCount(): Int {
                return socketTimeOut
            }

            @Throws(VolleyError::class)
            override fun retry(error: VolleyError) {
                // Throwing here ends the request after the first failure, so the error listener
                // runs with no further attempts.
                throw error
            }
        }
        jsonObjectRequest.retryPolicy = retryPolicy
        AppControllers.getInstance().add(jsonObjectRequest)
    }


    /**
     * Builds the local VotingModel and the request body from the fields set by the latest
     * getQuestionsData, and posts the vote; the model is stored only when the server answers with
     * success.
     */
    private fun sendQuestionData() {

        val model = VotingModel()
        model.questionId = queId
        model.question = ques
        model.answer1 = q_a
        model.answer2 = q_b
        model.answer3 = q_c
        model.answer4 = q_d
        model.answer5 = q_e
        model.correctAnswer = ans
        model.image1 = image1
        model.image2 = image2
        model.image3 = image3
        model.image4 = image4
        model.image5 = image5
        // The model starts with a count of "0"; sessionId and topicId come from the launching
        // intent.
        model.questionCount = "0"
        model.regNo = SharedPreference.get("member_id")
        model.sessionId = sessionId
        model.topicId = topicId

        showProgDialog(this)

        val body = HashMap<String, String>()
        body["topic_id"] = topicId
        body["question_id"] = queId
        body["user_id"] = SharedPreference.get("member_id")
        // time_taken is always sent empty and voted_on carries the current time from
        // currentDateTime().
        body["time_taken"] = ""
        body["answer"] = selectedAns
        body["voted_on"] = currentDateTime()
        // is_correct is "1" only on an exact string match, e.g. selectedAns "B" with
        // correct_answer "B"; "b" or "2" give "0".
        if (selectedAns == ans) {
            body["is_correct"] = "1"
        } else {
            body["is_correct"] = "0"
        }
        body["session_id"] = sessionId.toString()

        Log.i("ckm=>notesJson", "" + body)

        val jsonObjectRequest = JsonObjectRequest(Request.Method.POST, "https://events.example/conference/server.php/api/receiveAnswerOfVoting", JSONObject(body),
                { response ->
                    Log.i("SendServerResponse", "" + response.toString())
                    try {
                        closeProgDialog(this)
                        // Four outcomes: success stores the vote, two known status and message
                        // pairs get fixed messages, and any other reply is shown with its status
                        // code as the dialog title.
                        if (response.getString("status_code") == "200" &&
                                response.getString("message") == "success") {
                            val message = response.getString("message")

                            showSuccessMessageDialog(message, "Your vote has been submitted successfully !!")
                            // Storing the model makes votingDAO.isExist count this question, so a
                            // reload of the same question keeps submit disabled.
                            votingDAO.insertVoting(model)

                            // Blocks a second submit for this question until a fetch returns one
                            // that has no local record.
                            binding.btnSubmit.isEnabled = false
                        } else
                            if (response.getString("status_code") == "300" &&
                                    response.getString("message") == "Timer has not started yet!") {
                                showMessageDialog("Timer has not started yet..Please wait !")
                            } else
                                if (response.getString("status_code") == "400" &&
                                        response.getString("message") == "Time's up!") {
                                    showMessageDialog("Time is over !")
                                } else {
                                    val statusCode = response.getString("status_code")
                                    val successMsg = response.getString("message")
                                    // The same two-button dialog as on success, so "Next Question"
                                    // is offered here too.
                                    showSuccessMessageDialog(statusCode, successMsg)
                                }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }, { error -> // shows a toast when the request fails
            error.printStackTrace()
            closeProgDialog(this)
            shortToast("Network error occurred try again..")
        })


        val socketTimeOut = 50000 // here it is 50 seconds
        // Same single-attempt policy as in getQuestionsData: 50000 ms timeout, and the first error
        // goes straight to the error listener.
        val retryPolicy = object : RetryPolicy {
            override fun getCurrentTimeout(): Int {
                return socketTimeOut
            }

            override fun getCurrentRetryCount(): Int {
                return socketTimeOut
            }

            @Throws(VolleyError::class)
            override fun retry(error: VolleyError) {
                throw error
            }
        }
        jsonObjectRequest.retryPolicy = retryPolicy
        AppControllers.getInstance().add(jsonObjectRequest)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's Up arrow closes the activity; the call still falls through to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onClick(v: View?) {
        // Each option image sets selectedAns to its letter and swaps in the highlighted _y image
        // for itself and the plain image for the other four, so exactly one option looks selected.
        when (v?.id) {
            R.id.imgA -> {
                selectedAns = "A"
                binding.imgA.setImageResource(R.mipmap.a_y)
                binding.imgB.setImageResource(R.mipmap.b)
                binding.imgC.setImageResource(R.mipmap.c)
                binding.imgD.setImageResource(R.mipmap.d)
                binding.imgE.setImageResource(R.mipmap.e)
            }
            R.id.imgB -> {
                selectedAns = "B"
                binding.imgA.setImageResource(R.mipmap.a)
                binding.imgB.setImageResource(R.mipmap.b_y)
                binding.imgC.setImageResource(R.mipmap.c)
                binding.imgD.setImageResource(R.mipmap.d)
                binding.imgE.setImageResource(R.mipmap.e)
            }

            R.id.imgC -> {
                selectedAns = "C"
                binding.imgA.setImageResource(R.mipmap.a)
                binding.imgB.setImageResource(R.mipmap.b)
                binding.imgC.setImageResource(R.mipmap.c_y)
                binding.imgD.setImageResource(R.mipmap.d)
                binding.imgE.setImageResource(R.mipmap.e)
            }
            R.id.imgD -> {
                selectedAns = "D"
                binding.imgA.setImageResource(R.mipmap.a)
                binding.imgB.setImageResource(R.mipmap.b)
                binding.imgC.setImageResource(R.mipmap.c)
                binding.imgD.setImageResource(R.mipmap.d_y)
                binding.imgE.setImageResource(R.mipmap.e)
            }

            R.id.imgE -> {
                selectedAns = "E"
                binding.imgA.setImageResource(R.mipmap.a)
                binding.imgB.setImageResource(R.mipmap.b)
                binding.imgC.setImageResource(R.mipmap.c)
                binding.imgD.setImageResource(R.mipmap.d)
                binding.imgE.setImageResource(R.mipmap.e_y)
            }
            // Buttons 1 to 5 open image1 to image5; with no network a dialog is shown instead of
            // opening the viewer.
            R.id.btnImg1 -> {
                if (NetworkConnection.isNetworkAvailable(this)) {
                    if (image1.isNotEmpty()) {
                        openImageFromUrl(image1)
                    }
                } else {
                    showMessageDialog("Unable to connect.Please check that you are connected to internet")
                }
            }
            R.id.btnImg2 -> {
                if (NetworkConnection.isNetworkAvailable(this)) {
                    if (image2.isNotEmpty()) {
                        openImageFromUrl(image2)
                    }
                } else {
                    showMessageDialog("Unable to connect.Please check that you are connected to internet")
                }
            }
            R.id.btnImg3 -> {
                if (NetworkConnection.isNetworkAvailable(this)) {
                    if (image3.isNotEmpty()) {
                        openImageFromUrl(image3)
                    }
                } else {
                    showMessageDialog("Unable to connect.Please check that you are connected to internet")
                }
            }
            R.id.btnImg4 -> {
                if (NetworkConnection.isNetworkAvailable(this)) {
                    if (image4.isNotEmpty()) {
                        openImageFromUrl(image4)
                    }
                } else {
                    showMessageDialog("Unable to connect.Please check that you are connected to internet")
                }
            }
            R.id.btnImg5 -> {
                if (NetworkConnection.isNetworkAvailable(this)) {
                    if (image5.isNotEmpty()) {
                        openImageFromUrl(image5)
                    }
                } else {
                    showMessageDialog("Unable to connect.Please check that you are connected to internet")
                }
            }


            R.id.btnSubmit -> {
                // Nothing is sent unless validation passes; it shows its own dialog when it fails.
                if (isValidationSuccess()) sendQuestionData()

            }

        }

    }


    /**
     * Checks in order: an option is chosen, a network is available, a question has been loaded;
     * the first failing check shows its message and returns false, and only when all pass is true
     * returned.
     */
    private fun isValidationSuccess(): Boolean {
        if (isEmpty(selectedAns)) showMessageDialog("Please select an option") else if (!NetworkConnection.isNetworkAvailable(this)) showMessageDialog("Unable to submit request.Please check that your connected to internet") else return if (::questionJson.isInitialized) {
            true
        } else {
            Log.i("ckm=>INJSON", "INJSON")
            showMessageDialog("Voting session has not started")
            false
        }
        // Reached only after one of the first two dialogs was shown.
        return false
    }


    /**
     * Opens the image viewer with the server's question image location joined in front of the
     * relative path from the question data; an empty path opens nothing.
     */
    private fun openImageFromUrl(path: String) {
        if (!isEmpty(path)) {
            val viewerIntent = Intent(this, NewsImageViewerActivity::class.java)
            viewerIntent.putExtra("path", "https://events.example/conference/public/uploads/question_images/" + path)
            startActivity(viewerIntent)
        }
    }


    /**
     * "Ok" only closes the dialog; "Next Question" calls getQuestionsData again for the same
     * topicId, which reloads the fields and rechecks whether submit is allowed.
     */
    private fun showSuccessMessageDialog(title: String, msg: String) {
        val builder = AlertDialog.Builder(this, R.style.diag_style)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton("Ok") { di, _ ->
            di.dismiss()
        }
        builder.setNegativeButton("Next Question") { di, _ ->
            di.dismiss()
            getQuestionsData(topicId)
        }
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Unlike the other dialogs, pressing Ok here also closes the activity.
     */
    private fun questionNotAvailable(msg: String) {
        val builder = AlertDialog.Builder(this, R.style.diag_style)
        builder.setPositiveButton("Ok") { di, _ ->
            di.dismiss()
            finish()
        }
        builder.setMessage(msg)
        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Plain one-button dialog with no title and no effect beyond closing itself.
     */
    private fun showMessageDialog(msg: String) {
        val builder = AlertDialog.Builder(this, R.style.diag_style)
        builder.setPositiveButton("Ok") { di, _ ->
            di.dismiss()
        }
        builder.setMessage(msg)
        val dialog = builder.create()
        dialog.show()
    }

}
