/*
 * Shows the current member's notes in a list, or an empty-state label when there are none.
 * onCreate binds the layout, opens the database and sets up the toolbar and list. It then either
 * fetches notes on an IO coroutine via getNotesDataJob when SharedPreference.getNotes() is false,
 * or reads stored notes through getData. Queries use the "member_id" preference, run off the main
 * thread, and hand view changes back to it.
 */
package com.zenvetor.activities

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetor.AocnIanConDB
import com.zenvetor.R
import com.zenvetor.adapter.NotesRecyclerViewAdapter
import com.zenvetor.dao.MyNotesDAO
import com.zenvetor.databinding.ActivityNotesBinding
import com.zenvetor.models.MyNotes
import com.zenvetor.utils.AppControllers
import com.zenvetor.utils.BaseActivity
import com.zenvetor.utils.SharedPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class Notes : BaseActivity() {
    lateinit var binding: ActivityNotesBinding
    lateinit var myNotesDAO: MyNotesDAO

    lateinit var db: AocnIanConDB
    lateinit var myNotes: List<MyNotes>
    lateinit var notes: MyNotes
    lateinit var notesRecyclerViewAdapter: NotesRecyclerViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notes)
        AppControllers.initialize(this@Notes)

        // getInstance returns a nullable database, and the !! makes onCreate throw if it is null.
        db = AocnIanConDB.getInstance(this)!!
        myNotesDAO = db.myNotesDao()

        // Must come after the binding assignment, because initViews reads the toolbar and list
        // from it.
        initViews()

        if (!SharedPreference.getNotes()) {
            CoroutineScope(Dispatchers.IO).launch {
                val memId=SharedPreference.get("member_id")
                getNotesData(memId)
            }
        } else getData()
    }

    // Waits until the notes for the member have been fetched
    private suspend fun getNotesData(memId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            getNotesDataJob(this@Notes, memId)
        }.join()
    }

    /**
     * Launches the insert and returns at once, so the caller cannot tell when it finished or
     * whether it failed.
     */
    fun insertAll(notes: MyNotes) {
        CoroutineScope(Dispatchers.Default).launch {
            myNotesDAO.insertNotes(notes)
        }
    }

    /**
     * Runs without waiting, like insertAll, so nothing here orders it against a following getData.
     */
    fun deleteAll() {
        CoroutineScope(Dispatchers.Default).launch {
            myNotesDAO.deleteNotes()
        }
    }

    fun getData() {
        try {
            CoroutineScope(Dispatchers.Default).launch {
                val memId:String = SharedPreference.get("member_id")
                myNotes = myNotesDAO.getNotes(memId)
                // Views may only be changed on the main thread, so the visibility switch is posted
                // there after the query returns.
                runOnUiThread {
                    if (myNotes.isEmpty()) {
                        binding.rvNote.visibility = View.GONE
                        binding.lblEmptyView.visibility = View.VISIBLE

                    } else {
                        // A new adapter is built with the fetched list on each load, rather than
                        // updating an existing one.
                        notesRecyclerViewAdapter = NotesRecyclerViewAdapter(this@Notes,myNotes)
                        binding.rvNote.adapter = notesRecyclerViewAdapter
                        binding.lblEmptyView.visibility = View.GONE
                        binding.rvNote.visibility = View.VISIBLE
                    }

                }
                Log.i("TOPIC", myNotes.size.toString())
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    private fun initViews() {
        setSupportActionBar(binding.notesToolbar)
        // setSupportActionBar above must run first, or supportActionBar is null and these !! calls
        // throw.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "My Notes"

        val linearLayoutManager = LinearLayoutManager(baseContext)
        binding.rvNote.layoutManager = linearLayoutManager
        binding.rvNote.setHasFixedSize(true)

        binding.rvNote.itemAnimator = DefaultItemAnimator()

        // The divider follows the layout manager's orientation, which is vertical by default for
        // LinearLayoutManager.
        val dividerItemDecoration: RecyclerView.ItemDecoration =
            DividerItemDecoration(
                binding.rvNote.context, linearLayoutManager.orientation
            )
        binding.rvNote.addItemDecoration(dividerItemDecoration)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow enabled in initViews closes this screen.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
