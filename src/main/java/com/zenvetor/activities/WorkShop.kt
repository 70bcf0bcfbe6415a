/*
 * Shows the pre-conference workshop sessions for one fixed date, one hall at a time, reading them
 * from a local DAO and refreshing them from a web service. A segmented group of six radio buttons
 * picks the hall, and dayListener records the choice in strHall and reloads the list through
 * updateList. The first visit, or a tap on the floating button, runs callServiceData and then
 * getData, which deletes the stored sessions, inserts the fetched ones and lists Hall A. Every
 * database call goes through dbDispatcher, so the delete, the inserts and the later read run in
 * the order they were launched. The search view filters whatever adapter the last non-empty read
 * built.
 */
package com.zenvetor.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.zenvetor.AocnIanConDB
import com.zenvetor.R
import com.zenvetor.adapter.SciProgRecyclerAdapter
import com.zenvetor.dao.ScientificProgrammeDAO
import com.zenvetor.databinding.ActivityWorkshopBinding
import com.zenvetor.models.SciProg
import com.zenvetor.utils.AppControllers
import com.zenvetor.utils.Attributes
import com.zenvetor.utils.BaseActivity
import com.zenvetor.utils.NetworkConnection
import info.hoang8f.android.segmented.SegmentedGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class WorkShop  : BaseActivity(), SearchView.OnQueryTextListener {

    /**
     * Holds the rows from the last updateList read and is replaced on each read. The same list is
     * handed to the adapter, so search filters exactly what is shown.
     */
    private var  sciProgList : List<SciProg> =   ArrayList<SciProg>()

    private  lateinit   var binding     : ActivityWorkshopBinding
    private lateinit var db: AocnIanConDB
    /**
     * Assigned in onCreate before initViews runs, because initViews may already call updateList or
     * callServiceData, and both use the DAO.
     */
    lateinit   var sciProgDAO:     ScientificProgrammeDAO
    private var bundle: Bundle? = null
    private lateinit var sgHalls : SegmentedGroup
    private lateinit var rbHall1 : RadioButton
    private lateinit var rbHall2 : RadioButton
    private lateinit var rbHall3 : RadioButton
    private lateinit var rbHall4 : RadioButton
    private lateinit var rbHall5 : RadioButton
    private lateinit var rbHall6 : RadioButton
    /**
     * A fresh SciProg is assigned on each pass of the parsing loop before its fields are filled.
     * Each queued insert therefore gets its own object, and a later entry cannot overwrite an
     * earlier one.
     */
    lateinit var sciProg: SciProg
    /**
     * Built only when a hall's read returns rows, which is why both search callbacks check
     * isInitialized first.
     */
    private lateinit  var sciProgAdapter: SciProgRecyclerAdapter
    /**
     * Every query uses this one date; only the hall part of a query changes.
     */
    private  val  strDate = "2022-11-02"
    /**
     * Tracks the label of the checked hall, starting as Hall A to match the button initViews
     * checks. The cached path in initViews reads with it.
     */
    private var strHall = "Hall A"
    /**
     * Runs the table's delete, inserts and reads one at a time, in the order they are launched.
     */
    private val dbDispatcher = Dispatchers.IO.limitedParallelism(1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews looks up the toolbar, the buttons and the
        // RecyclerView.
        binding         =   DataBindingUtil.setContentView(this@WorkShop, R.layout.activity_workshop)
        // The !! makes onCreate throw if getInstance returns null.
        db = AocnIanConDB.getInstance(this@WorkShop)!!
        sciProgDAO = db.scientificProgrammeDao()
        initViews()
        // Each tap runs a full refetch, with the delete and the inserts again.
        binding.fab.setOnClickListener{
            callServiceData()
        }

        // The flag is reset here and again in onResume, so it is false whenever this screen is
        // showing.
        Attributes.sci_login  = false
    }// end of onCreate

    private fun initViews(){
        setSupportActionBar(binding.workshopToolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle( "Pre Conference Workshop")
        supportActionBar!!.setSubtitle( "2nd Nov, 2022")
        sgHalls =   findViewById<SegmentedGroup>(R.id.sgDays)
        rbHall1 =   findViewById<RadioButton>(R.id.rbHall1)
        rbHall2 =   findViewById<RadioButton>(R.id.rbHall2)
        rbHall3 =   findViewById<RadioButton>(R.id.rbHall3)
        rbHall4 =   findViewById<RadioButton>(R.id.rbHall4)
        rbHall5 =   findViewById<RadioButton>(R.id.rbHall5)
        rbHall6 =   findViewById<RadioButton>(R.id.rbHall6)

        val llm = LinearLayoutManager(baseContext)
        binding.rvSpeakerDetails.layoutManager = llm
        binding.rvSpeakerDetails.setHasFixedSize(true)
        binding.rvSpeakerDetails.itemAnimator = DefaultItemAnimator()
        val dividerItemDecoration = DividerItemDecoration(binding.rvSpeakerDetails.context,llm.orientation)
        binding.rvSpeakerDetails.addItemDecoration(dividerItemDecoration)

        // The listener is attached before check(rbHall1), so the check reaches dayListener if it
        // changes the selection; dayListener then reads Hall A.
        sgHalls.setOnCheckedChangeListener(dayListener)
        sgHalls.check(R.id.rbHall1)
        Log.i("ckm=>oncreate","InsideOnce")
        // isInitSciProg is set true only after a successful fetch in getData. While it is false,
        // opening the screen calls the server; once it is true, the stored rows are listed.
        if (!app.isInitSciProg) {
            callServiceData()
        } else {
            updateList(strDate, strHall)
        }

    }

    /**
     * Maps each of the six button ids to a hall label, from rbHall1 as "Hall A" to rbHall6 as
     * "Hall F". For example, checking rbHall3 stores "Hall C" in strHall and reloads that hall for
     * strDate. Any other id does nothing.
     */
    private val dayListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        when (checkedId) {
            R.id.rbHall1 -> {
                ScientificProgram.showaftersearch = false
                strHall = "Hall A"
                updateList(strDate, "Hall A")
            }
            R.id.rbHall2 -> {
                ScientificProgram.showaftersearch = false
                strHall = "Hall B"
                updateList(strDate, "Hall B")
            }
            R.id.rbHall3 -> {
                ScientificProgram.showaftersearch = false
                strHall = "Hall C"
                updateList( strDate, "Hall C")
            }
            R.id.rbHall4 -> {
                ScientificProgram.showaftersearch = false
                strHall = "Hall D"
                updateList(strDate, "Hall D")
            }
            R.id.rbHall5 -> {
                ScientificProgram.showaftersearch = false
                strHall = "Hall E"
                updateList( strDate, "Hall E")
            }
            R.id.rbHall6 -> {
                ScientificProgram.showaftersearch = false
                strHall = "Hall F"
                updateList( strDate, "Hall F")
            }
            else -> ""
        }
    }// end of listener

    override fun onResume() {
        super.onResume()
        Attributes.sci_login = false
    }

    // onclick event for call service data
    private fun callServiceData() {
        // When no network is found, no request is made and the stored rows stay as they are.
        if ( NetworkConnection.isNetworkAvailable(this@WorkShop) ) {
            getData()
        } else {
            longToast("Unable to connect. Please check your internet connection!")
        }
    }

    // fetches session details and replaces the locally stored ones
    private fun getData() {

        CoroutineScope(Dispatchers.IO).launch {
            showProgDialog(this@WorkShop)
            // Any missing key or mistyped value in the response throws JSONException, which is
            // handled in the catch below. If the throw comes after the delete was launched, the
            // stored rows are still deleted, and only the entries inserted before the failing one
            // remain.
            val listener = Response.Listener<String>{
                    response ->
                Log.i("SCI_RESPONSE", response)
                try {
                    val json       = JSONObject(response)
                    // Both fields are compared as strings, and both must match; otherwise the
                    // stored rows and the list are left as they were and the server's message
                    // shows.
                    if (json.getString("message") == "Success" && json.getString("status_code") == "200"){

                        // Queued first on the single-slot dispatcher, so it runs before every
                        // insert launched in the loop below and before updateList's read.
                        CoroutineScope(dbDispatcher).launch {
                            sciProgDAO.deleteSciPro()
                        }
                        // An empty session_details array leaves the table empty, and the read that
                        // follows shows the empty label.
                        val jsonArray  =json.getJSONArray("session_details")
                        Log.i("JsonArray", "" + jsonArray.toString())
                        for (i in 0 until jsonArray.length()){
                            val jsonObject = jsonArray.getJSONObject(i)
                            sciProg   = SciProg()
                            // This is the only field read with getInt; all the others are read as
                            // strings.
                            sciProg.mainSessionId      = jsonObject.getInt("main_session_id")
                            sciProg.sessionName        = jsonObject.getString("session_name")
                            sciProg.title              = jsonObject.getString("title")
                            sciProg.type               = jsonObject.getString("type")
                            sciProg.hall               = jsonObject.getString("hall")
                            sciProg.moderator          = jsonObject.getString("moderator")
                            sciProg.chairman           = jsonObject.getString("chairman")
                            sciProg.penalist           = jsonObject.getString("penalist")
                            sciProg.rapporteur         = jsonObject.getString("rapporteur")
                            sciProg.startDate          = jsonObject.getString("start_Date")
                            sciProg.sessionStartTime   = jsonObject.getString("s_start_time")
                            sciProg.sessionEndTime     = jsonObject.getString("s_end_time")
                            sciProg.createDate         = jsonObject.getString("create_date")
                            sciProg.modifyDate         = jsonObject.getString("modify_date")
                            sciProg.currentSession     = jsonObject.getString("current_Session")
                            sciProg.active             = jsonObject.getString("is_active")
                            sciProg.conferenceType     = jsonObject.getString("conference_type")
                            sciProg.topicId            = jsonObject.getString("topic_id")
                            sciProg.topic              = jsonObject.getString("topic")
                            sciProg.speaker            = jsonObject.getString("speaker")
                            sciProg.panelList          = jsonObject.getString("panellist")
                            sciProg.mobileNo           = jsonObject.getString("mobileno")
                            sciProg.sessionId          = jsonObject.getString("session_id")
                            sciProg.startTime          = jsonObject.getString("start_time")
                            sciProg.endTime            = jsonObject.getString("end_time")
                            sciProg.questionActive     = jsonObject.getString("question_active")
                            sciProg.publicIsActive     = jsonObject.getString("public_is_active")
                            sciProg.uploadedVideo      = jsonObject.getString("uploaded_video")
                            // Each fetched row starts with favorite set to 0. Because the table
                            // was just cleared, no earlier value carries over.
                            sciProg.favorite           = 0
                            sciProg.track              = jsonObject.getString("track")
                            // sessionStartTime24 holds s_start_time and startTime24 start_time, from the
                            // same entry, in the 24-hour form that the reminders read.
                            sciProg.sessionStartTime24 = Attributes.parseTime(jsonObject.getString("s_start_time"))
                            sciProg.startTime24        = Attributes.parseTime(jsonObject.getString("start_time"))
                            // Launches one coroutine per entry. Each runs on dbDispatcher after
                            // the delete, in loop order.
                            insertData(sciProg)
                        }

                        // Checking Hall A fires dayListener only if the selection actually
                        // changes, so the list is also refreshed explicitly on the next line; its
                        // read runs after the inserts above.
                        sgHalls.check(R.id.rbHall1)
                        updateList(strDate,"Hall A")
                        // Set only on this success path, so a failed or rejected fetch makes the
                        // next visit try again.
                        app.isInitSciProg = true
                        closeProgDialog(this@WorkShop)
                    } else {
                        // The progress dialog is closed on every outcome: success, a rejected
                        // status, a JSON error and a network error.
                        closeProgDialog(this@WorkShop)
                        shortToast(json.getString("message"))
                    }
                }
                catch (e: JSONException){
                    e.printStackTrace()
                    closeProgDialog(this@WorkShop)
                    shortToast("Unable to read the programme, please try again")
                }
            }
            val errorListener = Response.ErrorListener {
                    error -> error.printStackTrace()
                closeProgDialog(this@WorkShop)
                shortToast("No Internet Connection Please try again later..")
            }
            val stringRequest = StringRequest(
                Request.Method.GET,"https://portal.example/event/server.php/api/session_details",listener, errorListener
            )
            Log.i("STRINGREQUESTURL1", "" + stringRequest.toString())
            // Each attempt waits up to 50000 ms. retry rethrows the error it receives, so a failed
            // or timed-out attempt goes straight to errorListener, whatever getCurrentRetryCount
            // returns.
            stringRequest.retryPolicy = object : RetryPolicy{
                override fun getCurrentTimeout(): Int {
                    return 50000
                }

                override fun getCurrentRetryCount(): Int {
                    return 50000
                }

                override fun retry(error: VolleyError) {
                    throw error
                }
            }
            Log.i("SCI_PROGRAM", "" + stringRequest.toString())
            AppControllers.getInstance().add(stringRequest)
        }
    }// end of session details request

    /**
     * The DAO is queried on dbDispatcher, after the writes launched before it, and the views are
     * changed only inside runOnUiThread.
     */
    private fun updateList( date: String, hall: String){
        // The tint is applied again on every reload, whether it comes from a hall change, the
        // initial load or a fetch.
        sgHalls.setTintColor(getResources().getColor(R.color.white))
        CoroutineScope(dbDispatcher).launch {
            sciProgList = sciProgDAO.getSciProData(date, hall)
            Log.i("ckm=>list", "" + sciProgList.toString())
            runOnUiThread {
                // When the hall has no rows, the label replaces the list, and the previous
                // adapter, if any, is left attached but hidden.
                if ( sciProgList.isEmpty() && sciProgList.size < 1 ) {
                    binding.lblEmptyView.visibility = View.VISIBLE
                    binding.rvSpeakerDetails.visibility= View.GONE
                } else {
                    // A new adapter is built for each non-empty read, replacing the old one, so
                    // the search callbacks filter only the current hall's sessions.
                    sciProgAdapter = SciProgRecyclerAdapter(this@WorkShop, sciProgList as ArrayList<SciProg?>)
                    binding.rvSpeakerDetails.adapter = sciProgAdapter
                    sciProgAdapter.notifyDataSetChanged()
                    binding.lblEmptyView.visibility = View.GONE
                    binding.rvSpeakerDetails.visibility= View.VISIBLE
                }

            }

        }
    }

    // handles toolbar home navigation
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Home opens MainActivity and finishes this screen, and the call to super still runs
        // afterwards.
        if (id == android.R.id.home) {
            gotoScreen(this@WorkShop, MainActivity::class.java)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    // method for create options menu
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.topic_filter_menu, menu)
        val search   =   menu?.findItem(R.id.action_search)
        search?.isVisible = true
        // The query listener is this activity, so typing and submitting both reach the filter
        // calls below.
        val searchView = search?.actionView as SearchView
        searchView.setOnQueryTextListener(this@WorkShop)
        searchView.queryHint = "search"
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting a query and changing its text both run the same adapter filter, once a hall
        // has listed sessions.
        if (::sciProgAdapter.isInitialized) sciProgAdapter.filter.filter(query)
        // Returning true marks the submit as handled.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Each keystroke filters again with the full current text; a null or empty text is passed
        // to the filter as it is.
        if (::sciProgAdapter.isInitialized) sciProgAdapter.filter.filter(newText)
        return true
    }

    /**
     * The insert is queued on dbDispatcher, so it keeps its place behind the delete and ahead of
     * any read launched later.
     */
    private fun insertData(sciProg: SciProg) {
        CoroutineScope(dbDispatcher).launch {
            sciProgDAO.insertSciPro(sciProg)
        }
    }

    // onBackPressed method
    override  fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and then explicitly opens MainActivity and finishes
        // this screen, matching the home button.
        gotoScreen(this@WorkShop, MainActivity::class.java)
        finish()
    }

    lateinit var runnable: Runnable
    var handler: Handler = Handler(Looper.getMainLooper())

}// end of class
