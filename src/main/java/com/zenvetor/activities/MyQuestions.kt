/*
 * Shows the questions stored in the local database for the id saved under member_id, in a list. On
 * create it sets up the views and shared helpers, then takes one of two paths. If
 * SharedPreference.getQues() is false, it runs questionsDataJob for that id on an IO coroutine. If
 * it is true, it calls getQuestionData directly. getQuestionData queries MyQuestionsDAO on a
 * background coroutine, then switches to the UI thread to show either the list or the empty label.
 */
package com.zenvetor.activities

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetor.AocnIanConDB
import com.zenvetor.R
import com.zenvetor.adapter.QuestionsRecyclerAdapter
import com.zenvetor.dao.MyQuestionsDAO
import com.zenvetor.databinding.ActivityMyQuestionsBinding
import com.zenvetor.models.Questions
import com.zenvetor.utils.AppControllers
import com.zenvetor.utils.BaseActivity
import com.zenvetor.utils.SharedPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyQuestions : BaseActivity() {
    lateinit var binding: ActivityMyQuestionsBinding
    lateinit var questions: Questions
    lateinit var questionsRecyclerAdapter: QuestionsRecyclerAdapter
    lateinit var aocnIanConDB: AocnIanConDB
    lateinit var myQuestionsDAO: MyQuestionsDAO
    lateinit var myQuestions: List<Questions>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_questions)
        // Both helpers are initialized before the branch below, which reads SharedPreference.
        AppControllers.initialize(this)
        SharedPreference.initialize(this)
        aocnIanConDB = AocnIanConDB.getInstance(this)!!
        myQuestionsDAO = aocnIanConDB.myQuestionsDao()
        initViews()

        // When this is false, questionsDataJob runs for the stored member id. When it is true, the
        // saved rows are read straight from the database.
        when (SharedPreference.getQues()) {
            false -> {
                CoroutineScope(Dispatchers.IO).launch {
                    questionsData(SharedPreference.get("member_id"))
                }
            }
            true -> {
                getQuestionData()
            }
        }
    }

    /**
     * join makes this function suspend until questionsDataJob has returned.
     */
    private suspend fun questionsData(memId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            questionsDataJob(this@MyQuestions,memId)
        }.join()
    }

    /**
     * Each call launches its own coroutine, so successive insertAll and deleteAll calls keep no
     * order between them.
     */
    fun insertAll(question: Questions) {
        CoroutineScope(Dispatchers.Default).launch {
            myQuestionsDAO.insertQuestions(question)
        }
    }

    fun deleteAll() {
        CoroutineScope(Dispatchers.Default).launch {
            myQuestionsDAO.deleteQuestions()
        }
    }

    fun getQuestionData() {
        try {
            CoroutineScope(Dispatchers.Default).launch {
                val id = SharedPreference.get("member_id")
                myQuestions = myQuestionsDAO.getQuestions(id)

                // Views may only be changed on the main thread, so the query result is applied
                // here. An empty list hides rvQuestion and shows lblEmptyView.
                runOnUiThread {
                    if(myQuestions.isEmpty()){
                        binding.rvQuestion.visibility = View.GONE
                        binding.lblEmptyView.visibility = View.VISIBLE
                    }else{
                        // A new adapter is built on every load instead of updating an existing
                        // one.
                        questionsRecyclerAdapter = QuestionsRecyclerAdapter(this@MyQuestions, myQuestions)
                        binding.rvQuestion.adapter = questionsRecyclerAdapter
                        binding.lblEmptyView.visibility = View.GONE
                        binding.rvQuestion.visibility = View.VISIBLE
                    }
                }
                Log.i("TOPIC", myQuestions.size.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initViews() {
        setSupportActionBar(binding.questionsToolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "My Questions"
        val layoutManager = LinearLayoutManager(baseContext)
        binding.rvQuestion.layoutManager = layoutManager
        // This tells RecyclerView that changes to the items never resize the list itself, so it
        // can skip that relayout.
        binding.rvQuestion.setHasFixedSize(true)
        binding.rvQuestion.itemAnimator = DefaultItemAnimator()
        val itemDecoration = DividerItemDecoration(binding.rvQuestion.context, layoutManager.orientation)
        binding.rvQuestion.addItemDecoration(itemDecoration)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen, since finish is called for android.R.id.home.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
