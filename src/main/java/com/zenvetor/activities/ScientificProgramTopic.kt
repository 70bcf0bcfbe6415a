/*
 * Shows the topics of one conference session in a searchable list. onCreate reads the session
 * details from the intent extras and turns the raw date into day and date labels. initViews then
 * turns the hall into a display name and venue subtitle and prepares the toolbar and list. getData
 * queries the DAO on an IO coroutine and switches to the UI thread to install the adapter or show
 * the empty label. Both search callbacks pass the query to the adapter's filter, but only once
 * getData has created it.
 */
package com.zenvetor.activities

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvetor.AocnIanConDB
import com.zenvetor.R
import com.zenvetor.adapter.SciProgTopicRecyclerAdapter
import com.zenvetor.dao.ScientificProgrammeDAO
import com.zenvetor.databinding.ActivityScientificProgramTopicBinding
import com.zenvetor.models.SciProg
import com.zenvetor.utils.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScientificProgramTopic : BaseActivity(), SearchView.OnQueryTextListener {
    lateinit var binding: ActivityScientificProgramTopicBinding
    lateinit var bundle: Bundle
    lateinit var db: AocnIanConDB
    lateinit var sciProg: List<SciProg>
    lateinit var sessionTitle: String
    /**
     * Zero when the extra is absent, since getInt defaults to 0. It is used for the session query
     * when no topic id is given.
     */
    var sessionId = 0
    var sessionName = ""
    private lateinit var sciProDao: ScientificProgrammeDAO
    var sessionDuration = ""
    /**
     * Holds the raw extra at first. It is overwritten with a display date when its first two
     * characters match a known prefix; otherwise the raw value is shown as is.
     */
    var date = ""
    /**
     * Starts as a hall code from the extras and is replaced with a display name in initViews. An
     * unknown code is left unchanged.
     */
    var hall = ""
    var day = ""
    var cameFrom = ""
    private lateinit var topicId: String
    private lateinit var sciProgTopicRecyclerAdapter: SciProgTopicRecyclerAdapter
    /**
     * Stays empty when no hall and date branch matches, which gives a blank toolbar subtitle.
     */
    var subTitle = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_scientific_program_topic
        )
        try {
            // Each extra is read in turn with a non-null assertion, so a missing bundle or string
            // ends the block at that read. The fields after it keep their initial values, and the
            // exception is only printed.
            bundle = intent.extras!!
            sessionId = bundle.getInt("sessionId")
            sessionName = bundle.getString("sessionName",null)!!
            sessionDuration = bundle.getString("sessionDuration", null)!!
            topicId = bundle.getString("topicId", null)!!
            hall = bundle.getString("hall", null)!!
            sessionTitle = bundle.getString("sessionTitle", null)!!
            date = bundle.getString("sessionDate", null)!!
            cameFrom = bundle.getString("came_from", null)!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Map the session date prefix to a day label and display date
        if (date.startsWith("02")){
            day = "Workshop"
            date = "2nd Nov, 2022"
        }else if (date.startsWith("03")){
            day = "Day 1"
            date = "3rd Nov, 2022"
        }else if (date.startsWith("04")){
            day = "Day 2"
            date = "4th Nov, 2022"
        }else if (date.startsWith("05")){
            day = "Day 3"
            date = "5th Nov, 2022"
        }else if (date.startsWith("06")){
            day = "Day 4"
            date = "6th Nov, 2022"
        }
        db = AocnIanConDB.getInstance(this)!!
        sciProDao = db.scientificProgrammeDao()
        // initViews compares against the rewritten day and date, so it must run after the mapping
        // above.
        initViews()
        // The DAO query runs on the IO dispatcher to keep it off the main thread. The list stays
        // empty until getData posts its result.
        CoroutineScope(Dispatchers.IO).launch {
            getData(sessionId, topicId)
        }
    }

    /**
     * Sets up the up arrow, derives the hall name and venue subtitle, and fills the header and
     * duration text. It also prepares the RecyclerView, which has no adapter until getData sets
     * one.
     */
    private fun initViews() {
        setSupportActionBar(binding.topicsToolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Map the hall code to its display name and the venue for that day
        when (hall) {
            "Hall A" -> {
                hall = "Main Hall"
                // The workshop day is matched by day and the other days by the rewritten date
                // string. A hall with no branch for the current date keeps an empty subtitle.
                if (day == "Workshop") {
                    subTitle = "HALL A: Ballroom 3A at JW Marriott"
                }else if (date == "3rd Nov, 2022"){
                    subTitle = "HALL A: Ballroom 1+2+3 at JW Marriott"
                }else if (date == "4th Nov, 2022"){
                    subTitle = "HALL A: Ballroom 1+2+3 at JW Marriott"
                }else if (date == "5th Nov, 2022"){
                    subTitle = "HALL A: Ballroom 1+2+3 at JW Marriott"
                }else if (date == "6th Nov, 2022"){
                    subTitle = "HALL A: Ballroom 1+2 at JW Marriott"
                }
            }
            "Hall B" -> {
                hall = "Parallel 1"
                if (day == "Workshop") {
                    subTitle = "HALL B: Ballroom 3B at JW Marriott"
                }else if (date == "4th Nov, 2022"){
                    subTitle = "HALL 1: Peacock Ballroom 1 at Pullman"
                }else if (date == "5th Nov, 2022"){
                    subTitle = "HALL 1: Peacock Ballroom 1 at Pullman"
                }else if (date == "6th Nov, 2022"){
                    subTitle = "HALL B: Ballroom 3A at JW Marriott"
                }
            }
            "Hall C" -> {
                hall = "Parallel 2"
                if (day == "Workshop") {
                    subTitle = "HALL C: Studio 3 at JW Marriott"
                }else if (date == "4th Nov, 2022"){
                    subTitle = "HALL 2: Peacock Ballroom 2 at Pullman"
                }else if (date == "5th Nov, 2022"){
                    subTitle = "HALL 2: Peacock Ballroom 2 at Pullman"
                }else if (date == "6th Nov, 2022"){
                    subTitle = "HALL C: Ballroom 3B at JW Marriott"
                }
            }
            "Hall D" -> {
                hall = "Parallel 3"
                if (day == "Workshop") {
                    subTitle = "HALL D: Studio 4 at JW Marriott"
                }else if (date == "4th Nov, 2022"){
                    subTitle = "HALL B: Studio 1 at JW Marriott"
                }else if (date == "5th Nov, 2022"){
                    subTitle = "HALL B: Studio 1 at JW Marriott"
                }else if (date == "6th Nov, 2022"){
                    subTitle = "HALL D: Studio 1 at JW Marriott"
                }
            }
            "Hall E" -> {
                hall = "Parallel 4"
                if (day == "Workshop") {
                    subTitle = "HALL E: Studio 5&6 at JW Marriott"
                }else if (date == "4th Nov, 2022"){
                    subTitle = "HALL C: Studio 3 at JW Marriott"
                }else if (date == "5th Nov, 2022"){
                    subTitle = "HALL C: Studio 3 at JW Marriott"
                }else if (date == "6th Nov, 2022"){
                    subTitle = "HALL E: Studio 3 at JW Marriott"
                }
            }
            "Hall F" -> {
                hall = "Parallel 5"
                if (day == "Workshop") {
                    subTitle = "HALL F: Studio 1 at JW Marriott"
                }else if (date == "4th Nov, 2022"){
                    subTitle = "HALL E: Studio 5+6 at JW Marriott"
                }else if (date == "5th Nov, 2022"){
                    subTitle = "HALL E: Studio 5+6 at JW Marriott"
                }else if (date == "6th Nov, 2022"){
                    subTitle = "HALL F: Studio 4 at JW Marriott"
                }
            }
            "Hall G" -> {
                hall = "Parallel 6"
                if (date == "4th Nov, 2022"){
                    subTitle = "HALL F: Studio 7 at JW Marriott"
                }else if (date == "5th Nov, 2022"){
                    subTitle = "HALL F: Studio 7 at JW Marriott"
                }else if (date == "6th Nov, 2022"){
                    subTitle = "HALL G: Studio 5+6 at JW Marriott"
                }
            }
            "Hall H" -> {
                hall = "Parallel 7"
                // Hall H uses this one subtitle whatever the day or date.
                subTitle = "HALL D: Studio 4 at JW Marriott"
            }
        }
        // With hall code Hall B and a date starting with 04, this reads Day 2 - Parallel 1 -
        // followed by the session name.
        supportActionBar!!.title = "$day - $hall - $sessionName"
        supportActionBar!!.subtitle = subTitle
        binding.sessionHeader!!.text = sessionTitle
        binding.duration!!.text = "$date, $sessionDuration"
        val manager = LinearLayoutManager(baseContext)
        binding.rvTopic!!.layoutManager = manager
        // Fixed size lets the RecyclerView skip resizing itself when adapter contents change.
        binding.rvTopic!!.setHasFixedSize(true)
        binding.rvTopic!!.itemAnimator = DefaultItemAnimator()
        val decoration = DividerItemDecoration(binding.rvTopic!!.context, manager.orientation)
        binding.rvTopic!!.addItemDecoration(decoration)
    }

    /**
     * Loads the topics and shows them. An exception from the query is caught and printed, and the
     * list is left without an adapter.
     */
    private suspend fun getData(sessionId: Int, topicId: String) {
        try {
            // A topic id takes precedence over the session id. The literal string null counts as
            // no id, so topicId null with sessionId 12 falls back to the session query.
            val list = if (topicId.isNotEmpty() && topicId != "null") {
                sciProDao.getTopicFromSpeaker(topicId)
            } else {
                sciProDao.getTopicsFromSession(sessionId)
            }
            // Views may only be touched on the main thread, so the result is posted with
            // runOnUiThread. join waits for this coroutine, which ends once the block is queued,
            // so the log below can run before the list appears.
            CoroutineScope(Dispatchers.Default).launch {
                runOnUiThread {
                    if (list.isEmpty()) {
                        binding.rvTopic!!.visibility = View.GONE
                        binding.lblEmptyView!!.visibility = View.VISIBLE
                    } else {
                        // The adapter is assigned only here, on a non-empty result. The search
                        // callbacks use it once it is set.
                        sciProgTopicRecyclerAdapter = SciProgTopicRecyclerAdapter(
                            this@ScientificProgramTopic,
                            list as ArrayList<SciProg>
                        )
                        binding.rvTopic!!.adapter = sciProgTopicRecyclerAdapter
                        binding.lblEmptyView!!.visibility = View.GONE
                        binding.rvTopic!!.visibility = View.VISIBLE
                    }
                }
            }.join()
            Log.i("TOPIC", list.size.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflates the menu, shows the search item and registers this activity as its query listener.
     * Returning true makes the menu display.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.topic_filter_menu, menu)
        val searchItem = menu?.findItem(R.id.action_search)
        searchItem?.isVisible = true
        val searchView = searchItem?.actionView as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = "search"
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up arrow is handled here; every item also reaches the superclass call below.
        if (item.itemId == android.R.id.home) {
            // When cameFrom is notif, gotoScreen gets the workshop activity on the workshop day
            // and the scientific program activity otherwise. finish runs for every up press either
            // way.
            if (cameFrom == "notif") {
                if (day == "Workshop") {
                    gotoScreen(this, WorkShopActivity::class.java)
                } else {
                    gotoScreen(this, ScientificProgram::class.java)
                }
            }
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The isInitialized check keeps the lateinit adapter from being read before getData creates
     * it. Returning true marks the submit as handled by this listener.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (::sciProgTopicRecyclerAdapter.isInitialized) sciProgTopicRecyclerAdapter.getFilter()!!.filter(query)
        return true
    }

    override fun onQueryTextChange(query: String?): Boolean {
        // Each keystroke refilters the list. Submit repeats the same filter, so both give the same
        // result. An empty session has no list to filter.
        if (::sciProgTopicRecyclerAdapter.isInitialized) sciProgTopicRecyclerAdapter.getFilter()!!.filter(query)
        return true
    }
}
